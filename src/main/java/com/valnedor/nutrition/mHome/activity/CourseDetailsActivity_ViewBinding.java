/*
 * Binds eighteen views from a CourseDetailsActivity layout into that activity's fields, and
 * unbinds them later. The constructor finds each view by id under the source view and casts it to
 * the field's declared type. unbind clears each field and then drops the target, so a binding can
 * be cleared only once.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class CourseDetailsActivity_ViewBinding<T extends CourseDetailsActivity> implements Unbinder {
  /**
   * Kept until unbind runs; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public CourseDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in Butterknife's error when the id is missing or the view's
    // type differs, so a layout without one of these views fails at bind time rather than at first
    // use.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    // The three lists and their wrapping sections are bound separately, because the activity hides
    // each wrapper when its list is empty.
    target.currrecy = Utils.findRequiredViewAsType(source, R.id.currrecy, "field 'currrecy'", RecyclerView.class);
    target.currlin = Utils.findRequiredViewAsType(source, R.id.currlin, "field 'currlin'", LinearLayout.class);
    target.peoplerecy = Utils.findRequiredViewAsType(source, R.id.peoplerecy, "field 'peoplerecy'", RecyclerView.class);
    target.peoplelin = Utils.findRequiredViewAsType(source, R.id.peoplelin, "field 'peoplelin'", LinearLayout.class);
    target.courserecy = Utils.findRequiredViewAsType(source, R.id.courserecy, "field 'courserecy'", RecyclerView.class);
    target.courselinear = Utils.findRequiredViewAsType(source, R.id.courselinear, "field 'courselinear'", LinearLayout.class);
    target.collectimg = Utils.findRequiredViewAsType(source, R.id.collectimg, "field 'collectimg'", ImageView.class);
    target.purchas = Utils.findRequiredViewAsType(source, R.id.purchas, "field 'purchas'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be freed once it no longer needs them.
    target.buck = null;
    target.share = null;
    target.img = null;
    target.author = null;
    target.name = null;
    target.price = null;
    target.oldprice = null;
    target.count = null;
    target.synopsis = null;
    target.currrecy = null;
    target.currlin = null;
    target.peoplerecy = null;
    target.peoplelin = null;
    target.courserecy = null;
    target.courselinear = null;
    target.collectimg = null;
    target.purchas = null;
    target.openvip = null;

    // Cleared last, after the fields, so only a later call hits the null check above.
    this.target = null;
  }
}
