/*
 * Links a LoadingDialog to its layout by finding the image and text views and assigning its
 * fields. No click listeners are involved, so unbinding only clears those two fields.
 */
package com.valnedor.nutrition.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type, naming the field in the message.
    target.dialogProgressbarLoadingImage = Utils.findRequiredViewAsType(source, R.id.dialog_progressbar_loading_image, "field 'dialogProgressbarLoadingImage'", ImageView.class);
    target.dialogProgressbarLoadingText = Utils.findRequiredViewAsType(source, R.id.dialog_progressbar_loading_text, "field 'dialogProgressbarLoadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogProgressbarLoadingImage = null;
    target.dialogProgressbarLoadingText = null;

    this.target = null;
  }
}
