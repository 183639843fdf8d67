/*
 * Looks up SingleDialog's five TextViews in the source view and assigns them to the dialog's
 * fields. It attaches no click listeners, because SingleDialog sets its own in onCreateView.
 * unbind nulls those fields and the target, and throws IllegalStateException if it is run twice.
 */
package com.valnedor.nutrition.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class SingleDialog_ViewBinding<T extends SingleDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SingleDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mSingleTitle = Utils.findRequiredViewAsType(source, R.id.dialog_single_title, "field 'mSingleTitle'", TextView.class);
    target.mSingleContent = Utils.findRequiredViewAsType(source, R.id.dialog_single_content, "field 'mSingleContent'", TextView.class);
    target.mSingleTextContent = Utils.findRequiredViewAsType(source, R.id.dialog_single_text, "field 'mSingleTextContent'", TextView.class);
    target.mSingleBtn = Utils.findRequiredViewAsType(source, R.id.dialog_single_btn, "field 'mSingleBtn'", TextView.class);
    target.mSingleBtnTwo = Utils.findRequiredViewAsType(source, R.id.dialog_single_btn_two, "field 'mSingleBtnTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so this check turns a second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSingleTitle = null;
    target.mSingleContent = null;
    target.mSingleTextContent = null;
    target.mSingleBtn = null;
    target.mSingleBtnTwo = null;

    this.target = null;
  }
}
