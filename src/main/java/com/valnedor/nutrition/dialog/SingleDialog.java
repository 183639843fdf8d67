/*
 * Message dialog with one or two buttons, built on BaseDialog. create picks one of two layouts
 * from its layout argument. onCreateView wires the first button to report 1 and the second to
 * report 2 through the callback that setData stores. Both setData variants choose between a
 * title-plus-content pair and a single text view depending on whether a title is given. They
 * differ only in whether the second button is shown and labelled.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseDialog;

public class SingleDialog extends BaseDialog {

  @BindView(R.id.dialog_single_title)
  TextView mSingleTitle;
  @BindView(R.id.dialog_single_content)
  TextView mSingleContent;
  @BindView(R.id.dialog_single_btn)
  TextView mSingleBtn;
  @BindView(R.id.dialog_single_btn_two)
  TextView mSingleBtnTwo;
  @BindView(R.id.dialog_single_text)
  TextView mSingleTextContent;
  private IDialogCallBack mCallBack;

  /**
   * The listeners read mCallBack at click time, not when they are attached, so setData may supply
   * the callback after onCreateView has run.
   */
  @Override
  protected void onCreateView(Context context, Dialog me, View containerView) {
    mSingleBtnTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mCallBack.onBtnClickCallBack(2);
      }
    });
    mSingleBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mCallBack.onBtnClickCallBack(1);
      }
    });
  }

  @Override
  public BaseDialog create(Context mContext, int layout) {
    if (layout == 0) {
      return super.create(mContext, R.layout.dialog_single);
    } else {
      return super.create(mContext, R.layout.dialog_singles);
    }
  }

  @Override
  public BaseDialog setData(String title, String content, String btnText, IDialogCallBack callBack) {
    // With a null or empty title, for example setData(null, "Saved", "OK", cb), the title and
    // content views are hidden and "Saved" goes into mSingleTextContent instead.
    if (TextUtils.isEmpty(title)) {
      mSingleTitle.setVisibility(View.GONE);
      mSingleContent.setVisibility(View.GONE);
      mSingleTextContent.setVisibility(View.VISIBLE);
      mSingleTextContent.setText(content);
    } else {
      mSingleTitle.setVisibility(View.VISIBLE);
      mSingleContent.setVisibility(View.VISIBLE);
      mSingleTextContent.setVisibility(View.GONE);
      mSingleTitle.setText(title);
      mSingleContent.setText(content);
    }
    // Hidden explicitly because an earlier two-button setData call on the same dialog may have
    // made it visible.
    mSingleBtnTwo.setVisibility(View.GONE);
    mSingleBtn.setText(btnText);
    mCallBack = callBack;
    return this;
  }

  @Override
  public BaseDialog setData(String title, String content, String btnText, String btnTwoText, IDialogCallBack callBack) {
    if (TextUtils.isEmpty(title)) {
      mSingleTitle.setVisibility(View.GONE);
      mSingleContent.setVisibility(View.GONE);
      mSingleTextContent.setVisibility(View.VISIBLE);
      mSingleTextContent.setText(content);
    } else {
      mSingleTitle.setVisibility(View.VISIBLE);
      mSingleContent.setVisibility(View.VISIBLE);
      mSingleTextContent.setVisibility(View.GONE);
      mSingleTitle.setText(title);
      mSingleContent.setText(content);
    }
    // Each call resets visibility for both text layouts and both buttons. This keeps a reused
    // dialog consistent when switching between the one-button and two-button forms.
    mSingleBtnTwo.setVisibility(View.VISIBLE);
    mSingleBtn.setText(btnText);
    mSingleBtnTwo.setText(btnTwoText);
    mCallBack = callBack;
    return this;
  }
}
