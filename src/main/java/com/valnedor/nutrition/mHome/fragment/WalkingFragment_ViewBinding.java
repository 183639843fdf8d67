/*
 * The constructor binds the fragment's goassess field to the goassess Button in the given root
 * view, and unbind sets that field back to null. Calling unbind again after that throws
 * IllegalStateException, because target has been cleared.
 */
package com.valnedor.nutrition.mHome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class WalkingFragment_ViewBinding<T extends WalkingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WalkingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type, and names the
    // field in its message.
    target.goassess = Utils.findRequiredViewAsType(source, R.id.goassess, "field 'goassess'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goassess = null;

    this.target = null;
  }
}
