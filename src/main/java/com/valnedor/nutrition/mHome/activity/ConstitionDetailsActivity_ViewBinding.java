/*
 * Looks up twenty-one views in ConstitionDetailsActivity's layout by id and assigns them to the
 * activity's fields. unbind nulls those same fields again. It attaches no listeners, so the
 * activity's own code must wire up any clicks. The constructor must run before any field is used,
 * and unbind may run only once afterwards.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.view.AutoPollRecyclerView;

/**
 * The generic bound lets the binding also serve subclasses of ConstitionDetailsActivity, which
 * inherit the same fields.
 */
public class ConstitionDetailsActivity_ViewBinding<T extends ConstitionDetailsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing from the source tree or the view is not of the
   * requested class. So the layout must provide all twenty-one ids with matching types.
   */
  @UiThread
  public ConstitionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    // recyclerview is cast to the custom AutoPollRecyclerView, so the layout must declare that
    // class for this id. A plain RecyclerView would fail the cast.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", AutoPollRecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    // edit is bound only as a TextView. An EditText placed in the layout also passes, because
    // EditText extends TextView.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.lineargroup = Utils.findRequiredViewAsType(source, R.id.lineargroup, "field 'lineargroup'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.custserver = Utils.findRequiredViewAsType(source, R.id.custserver, "field 'custserver'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so its code must not touch them once
    // unbind has run.
    target.buck = null;
    target.share = null;
    target.titlename = null;
    target.recyclerview = null;
    target.linear = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.tips = null;
    target.group = null;
    target.edit = null;
    target.lineargroup = null;
    target.title = null;
    target.pay = null;
    target.custserver = null;
    target.openvip = null;

    // Cleared last so that a repeated unbind fails the null check.
    this.target = null;
  }
}
