/*
 * Connects CourseOrderActivity's annotated view fields to real views and later releases them. The
 * constructor looks up each id in the source view, casts it to the declared type and assigns it
 * straight into the activity's fields. findRequiredViewAsType throws if a view is missing or has
 * the wrong type, and the quoted field name goes into the error message. unbind sets those same
 * fields to null and then clears the stored target, so a second call fails.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class CourseOrderActivity_ViewBinding<T extends CourseOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.name, "field 'names'", TextView.class);
    target.orderprice = Utils.findRequiredViewAsType(source, R.id.orderprice, "field 'orderprice'", TextView.class);
    target.wxcheck = Utils.findRequiredViewAsType(source, R.id.wxcheck, "field 'wxcheck'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout id price is bound to the field payprice, and the quoted text names the field for
    // error messages.
    target.payprice = Utils.findRequiredViewAsType(source, R.id.price, "field 'payprice'", Button.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.ordername = Utils.findRequiredViewAsType(source, R.id.ordername, "field 'ordername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a repeated call throws here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.names = null;
    target.orderprice = null;
    target.wxcheck = null;
    target.title = null;
    target.payprice = null;
    target.pay = null;
    target.img = null;
    target.ordername = null;

    // Clearing the reference marks the bindings as released and lets the next unbind call hit the
    // guard above.
    this.target = null;
  }
}
