/*
 * Binds PaymentDialog's confirm TextView and cancel ImageView from the source view. Each gets a
 * debouncing click listener that calls the dialog's onViewClicked. The two views are also kept
 * privately so unbind can detach the listeners. unbind nulls the dialog's fields and this target,
 * and throws if it is called a second time.
 */
package com.valnedor.nutrition.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class PaymentDialog_ViewBinding<T extends PaymentDialog> implements Unbinder {
  protected T target;

  private View view2131296521;

  private View view2131296520;

  @UiThread
  public PaymentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_payment_confirm_btn, "field 'dialogPaymentConfirmBtn' and method 'onViewClicked'");
    target.dialogPaymentConfirmBtn = Utils.castView(view, R.id.dialog_payment_confirm_btn, "field 'dialogPaymentConfirmBtn'", TextView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_payment_cancle_btn, "field 'dialogPaymentCancleBtn' and method 'onViewClicked'");
    target.dialogPaymentCancleBtn = Utils.castView(view, R.id.dialog_payment_cancle_btn, "field 'dialogPaymentCancleBtn'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check detect a repeated unbind before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogPaymentConfirmBtn = null;
    target.dialogPaymentCancleBtn = null;

    // Detaching the listeners breaks the reference from each view back to the dialog through the
    // anonymous listener, which captures target.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
