/*
 * ButterKnife binder for PhysicalDetailsActivity. It looks up 25 views in the source view and
 * writes each into the matching field of the target, attaching no click handlers. The constructor
 * must receive a view tree that contains every listed id with the listed type. unbind reverses the
 * binding by nulling the same 25 fields and the stored target, so the activity must not use these
 * fields after unbind.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.view.AutoPollRecyclerView;

public class PhysicalDetailsActivity_ViewBinding<T extends PhysicalDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhysicalDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws as soon as an id is absent or the view has a
    // different class. The exception ends the constructor, so every field after the failing lookup
    // stays unset.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // The recyclerview field takes the project's AutoPollRecyclerView type, while recycler below
    // is a plain RecyclerView; each cast is checked against the exact class named in its call.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", AutoPollRecyclerView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    // pay and openvip are the only Buttons. The other views are image views, lists, TextViews or
    // LinearLayouts, as the class argument of each call states.
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.lineargroup = Utils.findRequiredViewAsType(source, R.id.lineargroup, "field 'lineargroup'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nulling order follows the binding order, which keeps the two lists easy to compare when
    // a field is added or removed.
    target.buck = null;
    target.look = null;
    target.share = null;
    target.recyclerview = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.pay = null;
    target.recycler = null;
    target.tips = null;
    target.title = null;
    target.titlename = null;
    target.linear = null;
    target.play = null;
    target.group = null;
    target.edit = null;
    target.lineargroup = null;
    target.price = null;
    target.custsever = null;
    target.openvip = null;

    this.target = null;
  }
}
