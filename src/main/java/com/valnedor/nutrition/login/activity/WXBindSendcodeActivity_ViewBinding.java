/*
 * ButterKnife binding for the send-code screen. The constructor looks up each required view by id
 * in the source view and stores it into the screen's fields. The title back image and the resend
 * text get debounced click listeners that forward to onViewClicked. The binding keeps references
 * to those two views so unbind can remove their listeners. unbind then clears every field and the
 * target.
 */
package com.valnedor.nutrition.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class WXBindSendcodeActivity_ViewBinding<T extends WXBindSendcodeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View mTitleLeftImageView;

  private View mSendcodeGetagginView;

  @UiThread
  public WXBindSendcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the id is missing or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.m_title_left_image, "field 'mTitleLeftImage' and method 'onViewClicked'");
    target.mTitleLeftImage = Utils.castView(view, R.id.m_title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    mTitleLeftImageView = view;
    // A debouncing listener ignores repeated taps that arrive in quick succession, so
    // onViewClicked is not called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleCenterText = Utils.findRequiredViewAsType(source, R.id.m_title_center_text, "field 'mTitleCenterText'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.m_title_view, "field 'mTitleView'", RelativeLayout.class);
    target.mSendcodeTitle1 = Utils.findRequiredViewAsType(source, R.id.m_sendcode_title1, "field 'mSendcodeTitle1'", TextView.class);
    target.mSendcodeTitle2 = Utils.findRequiredViewAsType(source, R.id.m_sendcode_title2, "field 'mSendcodeTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_sendcode_getaggin, "field 'mSendcodeGetaggin' and method 'onViewClicked'");
    target.mSendcodeGetaggin = Utils.castView(view, R.id.m_sendcode_getaggin, "field 'mSendcodeGetaggin'", TextView.class);
    mSendcodeGetagginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast check is done for this id.
    target.mBindSendcodeLine = Utils.findRequiredView(source, R.id.m_bind_sendcode_line, "field 'mBindSendcodeLine'");
    target.mBindSendcodeEt = Utils.findRequiredViewAsType(source, R.id.m_bind_sendcode_et, "field 'mBindSendcodeEt'", EditText.class);
    target.mBindSendcodeText = Utils.findRequiredViewAsType(source, R.id.m_bind_sendcode_text, "field 'mBindSendcodeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of hitting a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleCenterText = null;
    target.mTitleView = null;
    target.mSendcodeTitle1 = null;
    target.mSendcodeTitle2 = null;
    target.mSendcodeGetaggin = null;
    target.mBindSendcodeLine = null;
    target.mBindSendcodeEt = null;
    target.mBindSendcodeText = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the screen.
    mTitleLeftImageView.setOnClickListener(null);
    mTitleLeftImageView = null;
    mSendcodeGetagginView.setOnClickListener(null);
    mSendcodeGetagginView = null;

    this.target = null;
  }
}
