/*
 * Fills and clears the view fields of FunctionQuestActivity. The constructor looks up each view by
 * id in the given root and assigns it to the matching field, and unbind sets each of those fields
 * back to null. The description strings name the field in the exception ButterKnife throws when a
 * required view is missing or has another type.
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

/**
 * Generic over T, so the binding also serves subclasses of the activity. target stays set until
 * unbind.
 */
public class FunctionQuestActivity_ViewBinding<T extends FunctionQuestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FunctionQuestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup stands alone, and the first missing or wrongly typed view stops the constructor
    // with an exception. Fields assigned before that point stay set.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // The recycler field comes from the id expandablelistview and is cast to RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'recycler'", RecyclerView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.bmi = Utils.findRequiredViewAsType(source, R.id.bmi, "field 'bmi'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.recycler = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.custsever = null;
    target.openvip = null;
    target.pay = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.height = null;
    target.weight = null;
    target.bmi = null;
    target.price = null;
    target.look = null;

    // Clearing target is what makes any later unbind fail the check above.
    this.target = null;
  }
}
