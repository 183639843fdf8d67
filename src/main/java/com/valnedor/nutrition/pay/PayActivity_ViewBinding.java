/*
 * Fills PayActivity's seven annotated view fields from a root view and clears them again. The
 * constructor requires each id to be present with the named class. unbind nulls all seven fields
 * and the target, and throws if it runs a second time.
 */
package com.valnedor.nutrition.pay;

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

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Activity being bound; null marks the binding as already released.
   */
  protected T target;

  @UiThread
  public PayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field in the message.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.wxcheck = Utils.findRequiredViewAsType(source, R.id.wxcheck, "field 'wxcheck'", TextView.class);
    target.zfbcheck = Utils.findRequiredViewAsType(source, R.id.zfbcheck, "field 'zfbcheck'", TextView.class);
    target.gopay = Utils.findRequiredViewAsType(source, R.id.gopay, "field 'gopay'", Button.class);
    target.wxpay = Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'wxpay'", LinearLayout.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.wxcheck = null;
    target.zfbcheck = null;
    target.gopay = null;
    target.wxpay = null;
    target.alipay = null;

    this.target = null;
  }
}
