/*
 * Binds ten views from a ConsultActivity layout into that activity's fields, and unbinds them
 * later. The constructor finds each view by id under the source view and casts it to the field's
 * type. unbind clears each field and then drops the target, so a binding can be cleared only once.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class ConsultActivity_ViewBinding<T extends ConsultActivity> implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public ConsultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into Butterknife's error when the id is absent or the view has
    // another type, so a missing view fails here at bind time.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", LinearLayout.class);
    target.only = Utils.findRequiredViewAsType(source, R.id.only, "field 'only'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.img = null;
    target.name = null;
    target.recyclerView = null;
    target.tips = null;
    target.price = null;
    target.oldprice = null;
    target.putquest = null;
    target.only = null;
    target.edit = null;

    // Cleared last, after every field, so the null check above only trips on a repeat call.
    this.target = null;
  }
}
