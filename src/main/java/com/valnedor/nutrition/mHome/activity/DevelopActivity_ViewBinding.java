/*
 * Connects each @BindView field of DevelopActivity to its view and later clears them. The
 * constructor looks every id up in the given source view and casts it to the field's declared
 * type; unbind sets every field back to null and then drops the target, so a second unbind throws.
 * The quoted strings name each field for the library's error when a required view is missing or
 * has the wrong type.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

/**
 * Generic over the target, so a subclass of DevelopActivity can reuse these same bindings.
 */
public class DevelopActivity_ViewBinding<T extends DevelopActivity> implements Unbinder {
  /**
   * Held between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public DevelopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // datas binds the view with id data; it is the only field whose name differs from its id.
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    // wait is the only EditText bound here; the pay request reads its text.
    target.wait = Utils.findRequiredViewAsType(source, R.id.wait, "field 'wait'", EditText.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.addtext = null;
    target.textpeo = null;
    target.name = null;
    target.sex = null;
    target.datas = null;
    target.height = null;
    target.weight = null;
    target.textname = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.modify = null;
    target.grade = null;
    target.pay = null;
    target.wait = null;
    target.look = null;
    target.price = null;
    target.openvip = null;
    target.custsever = null;

    // Dropping the reference releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
