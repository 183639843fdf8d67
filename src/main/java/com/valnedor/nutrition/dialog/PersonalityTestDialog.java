/*
 * Standalone dialog that inflates dialog_personality_test, fills in an optional title and content,
 * and chooses between two button layouts. If a callback is given, the two-button row is shown: the
 * left button cancels and the right button reports code 2. Without a callback, a single button is
 * shown that only cancels. The class acts as the OnClickListener for all three buttons, and show
 * and cancel do nothing if no Dialog exists.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnedor.nutrition.R;

public class PersonalityTestDialog implements View.OnClickListener {
  private IDialogCallBack mCallBack;
  private Dialog mDialog;
  private TextView mTestTitle;
  private TextView mTestContent;
  private TextView mTestLeftView;
  private TextView mTestRightView;
  private LinearLayout mTestBtn;
  private TextView mUnderPayBtn;
  /**
   * The callback is assigned before initView, because initView reads mCallBack to decide which
   * button group is visible.
   */
  public PersonalityTestDialog(Context context, String title, String content, IDialogCallBack callBack) {
    mCallBack = callBack;
    View inflate = View.inflate(context, R.layout.dialog_personality_test, null);
    initView(title, content, inflate);
    if (mDialog == null) {
      mDialog = new Dialog(context, R.style.yi_dialog);
    }
    mDialog.setContentView(inflate);
    // Taps outside the dialog do not dismiss it, so the buttons are the way to close it.
    mDialog.setCanceledOnTouchOutside(false);
  }

  private void initView(String title, String content, View inflate) {
    mTestTitle = inflate.findViewById(R.id.dialog_test_tv_title);
    mTestContent = inflate.findViewById(R.id.dialog_test_tv_content);
    mTestLeftView = inflate.findViewById(R.id.dialog_test_tv_left);
    mTestRightView = inflate.findViewById(R.id.dialog_test_tv_right);
    mTestBtn = inflate.findViewById(R.id.dialog_test_ll_btn);
    mUnderPayBtn = inflate.findViewById(R.id.dialog_under_pay_tv_btn);
    if (mCallBack != null) {
      mTestBtn.setVisibility(View.VISIBLE);
      mUnderPayBtn.setVisibility(View.GONE);
    } else {
      mUnderPayBtn.setVisibility(View.VISIBLE);
      mTestBtn.setVisibility(View.GONE);
    }
    // A null or empty title or content leaves the layout's own text in place.
    if (!TextUtils.isEmpty(title)) {
      mTestTitle.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      mTestContent.setText(content);
    }
    // All three listeners are set even though only one button group is visible. The group set to
    // GONE cannot receive clicks.
    mTestLeftView.setOnClickListener(this);
    mTestRightView.setOnClickListener(this);
    mUnderPayBtn.setOnClickListener(this);
  }

  public void show() {
    if (mDialog != null) {
      mDialog.show();
    }
  }

  public void cancel() {
    if (mDialog != null) {
      mDialog.cancel();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_test_tv_left:
      case R.id.dialog_under_pay_tv_btn:
        cancel();
        break;
      // This case is reachable only when the two-button row is visible. That happens only when
      // mCallBack was non-null at construction, so the callback is present here.
      case R.id.dialog_test_tv_right:
        mCallBack.onBtnClickCallBack(2);
        break;
    }
  }
}
