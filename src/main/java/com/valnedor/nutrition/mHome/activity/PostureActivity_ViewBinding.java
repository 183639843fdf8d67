/*
 * Binds the twenty views that PostureActivity uses by looking each one up by id in a source view
 * and assigning it to the same-named field of the target activity. unbind clears all twenty again.
 * The constructor must run before the activity touches any of these fields. unbind can be called
 * only once, because it drops its reference to the target.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class PostureActivity_ViewBinding<T extends PostureActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is what makes a second
   * unbind fail.
   */
  protected T target;

  @UiThread
  public PostureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the requested class, so
    // the layout must contain all twenty views with exactly these types.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    // Two RecyclerViews are bound, recyclerView and posturecy, from different ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    // descr is the only EditText bound here; pay and openvip are the Buttons.
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", EditText.class);
    target.xuzhi = Utils.findRequiredViewAsType(source, R.id.xuzhi, "field 'xuzhi'", TextView.class);
    target.posturecy = Utils.findRequiredViewAsType(source, R.id.posturecy, "field 'posturecy'", RecyclerView.class);
    target.postlin = Utils.findRequiredViewAsType(source, R.id.postlin, "field 'postlin'", LinearLayout.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's reference to each view, in the same order they were bound.
    target.buck = null;
    target.share = null;
    target.title = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.recyclerView = null;
    target.tips = null;
    target.pay = null;
    target.descr = null;
    target.xuzhi = null;
    target.posturecy = null;
    target.postlin = null;
    target.custsever = null;
    target.openvip = null;

    this.target = null;
  }
}
