/*
 * Sets the AdvertActivity splashContainer field from the source view, and clears it along with the
 * target on unbind.
 */
package com.valnedor.nutrition.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class AdvertActivity_ViewBinding<T extends AdvertActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvertActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must contain the splash_container id as a FrameLayout, because the required
    // lookup fails otherwise.
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashContainer = null;

    this.target = null;
  }
}
