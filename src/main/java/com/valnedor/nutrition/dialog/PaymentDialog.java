/*
 * Payment prompt built on BaseDialog. create inflates dialog_payment, and onCreateView pins the
 * window to the bottom edge at full width with the dialogWindowAnim animation. setData only stores
 * the callback. A confirm click reports code 1 to that callback, and the cancel icon cancels the
 * dialog.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseDialog;

public class PaymentDialog extends BaseDialog {

  @BindView(R.id.dialog_payment_confirm_btn)
  TextView dialogPaymentConfirmBtn;
  @BindView(R.id.dialog_payment_cancle_btn)
  ImageView dialogPaymentCancleBtn;
  private IDialogCallBack mCallBack;


  /**
   * Fixes the layout so callers only pass a context.
   */
  public BaseDialog create(Context context){
    return create(context, R.layout.dialog_payment);
  }

  @Override
  protected void onCreateView(Context context, Dialog me, View containerView) {
    Window window = me.getWindow();
    // getWindow can return null, and in that case the default placement and animation are kept.
    if (window != null) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.gravity = Gravity.BOTTOM;
      attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(attributes);
      window.setWindowAnimations(R.style.dialogWindowAnim);
    }
  }

  @Override
  public BaseDialog setData(String title, String content, String btnOneText, IDialogCallBack callBack) {
    mCallBack = callBack;
    return this;
  }

  @Override
  public BaseDialog setData(String title, String content, String btnOneText, String btnTwoText, IDialogCallBack callBack) {
    return null;
  }

  /**
   * These two ids match the views PaymentDialog_ViewBinding wires with debouncing listeners. Both
   * listeners route here, so dispatch is by view id.
   */
  @OnClick({R.id.dialog_payment_confirm_btn, R.id.dialog_payment_cancle_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dialog_payment_confirm_btn:
        mCallBack.onBtnClickCallBack(1);
        break;
      case R.id.dialog_payment_cancle_btn:
        cancel();
        break;
    }
  }
}
