/*
 * Connects WeightActivity's annotated view fields to the views in a layout root, and later clears
 * them. The constructor looks up each id in source with Utils.findRequiredViewAsType, which fails
 * with the quoted field description when a view is missing. unbind nulls every bound field and
 * then its own target, so the instance can be used for only one bind and one unbind.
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

/**
 * The type parameter lets the same binding fill the fields of WeightActivity or any subclass of
 * it.
 */
public class WeightActivity_ViewBinding<T extends WeightActivity> implements Unbinder {
  /**
   * The bound activity; it is kept until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, since it reads views from the inflated hierarchy and writes them
   * into the activity's fields.
   */
  @UiThread
  public WeightActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // The field name datas differs from its view id R.id.data; the description string names the
    // field, not the id.
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and every clearing step below use the same reference.
    T target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.name = null;
    target.sex = null;
    target.datas = null;
    target.height = null;
    target.weight = null;
    target.pay = null;
    target.look = null;
    target.custsever = null;
    target.openvip = null;

    // Cleared last, after the fields, so that any later unbind call hits the check above.
    this.target = null;
  }
}
