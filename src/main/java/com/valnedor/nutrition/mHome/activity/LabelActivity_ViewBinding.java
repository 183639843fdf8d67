/*
 * Looks up four views by resource id in the given source hierarchy and stores them in a
 * LabelActivity's fields; unbind later clears those same fields and drops the target. Each lookup
 * throws if the id is absent or the view has another type. Unbind works once only.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.valnedor.nutrition.R;

public class LabelActivity_ViewBinding<T extends LabelActivity> implements Unbinder {
  protected T target;

  /**
   * The string argument names the field in the exception thrown when a lookup fails.
   */
  @UiThread
  public LabelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", LinearLayout.class);
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labels = null;
    target.putquest = null;
    target.buck = null;
    target.share = null;

    this.target = null;
  }
}
