/*
 * Looks up nineteen views in ClinicalActivity's layout by id and stores them in the activity's
 * fields, then clears those fields again on unbind. The constructor fills every field from the
 * given root view. unbind nulls the same fields and drops the stored target, so the two calls
 * happen once each, in that order.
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

public class ClinicalActivity_ViewBinding<T extends ClinicalActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null marks the binding as already cleared,
   * and unbind checks for that.
   */
  protected T target;

  /**
   * Each lookup searches the source view tree for the id and casts the result to the given widget
   * class. If an id is missing or has another type, the library throws with the quoted field
   * description, so the layout must contain every one of these ids.
   */
  @UiThread
  public ClinicalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    // addtext and textpeo are bound as LinearLayout containers, not TextViews, so the layout must
    // declare those ids on LinearLayouts or the cast fails.
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    // edittext is the only field bound as an EditText. The others that show text are plain
    // TextViews.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.freetime = Utils.findRequiredViewAsType(source, R.id.freetime, "field 'freetime'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call left target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so that the null check and all the clearing work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views. Any later use of them in
    // the activity gets a NullPointerException, so activity code must not touch them after unbind.
    target.buck = null;
    target.share = null;
    target.look = null;
    target.recyclerView = null;
    target.tips = null;
    target.price = null;
    target.custsever = null;
    target.openvip = null;
    target.pay = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.edittext = null;
    target.freetime = null;

    // Cleared last so that a repeated unbind fails the null check above instead of nulling fields
    // again.
    this.target = null;
  }
}
