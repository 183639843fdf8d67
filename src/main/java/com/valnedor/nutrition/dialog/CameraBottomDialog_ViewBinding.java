/*
 * Connects a CameraBottomDialog to its inflated layout. It finds the three button views, stores
 * them in the dialog's package-visible fields and routes their clicks to onViewClicked. unbind()
 * reverses this, once only.
 */
package com.valnedor.nutrition.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class CameraBottomDialog_ViewBinding<T extends CameraBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept here so unbind() can later remove its listener.
   */
  private View view2131296846;

  private View view2131296845;

  private View view2131296844;

  @UiThread
  public CameraBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the layout, quoting
    // the field and method names; castView then checks the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.m_dialog_camera_take, "field 'mDialogCameraTake' and method 'onViewClicked'");
    target.mDialogCameraTake = Utils.castView(view, R.id.m_dialog_camera_take, "field 'mDialogCameraTake'", TextView.class);
    view2131296846 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_dialog_camera_select, "field 'mDialogCameraSelect' and method 'onViewClicked'");
    target.mDialogCameraSelect = Utils.castView(view, R.id.m_dialog_camera_select, "field 'mDialogCameraSelect'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_dialog_camera_cancle, "field 'mDialogCameraCancle' and method 'onViewClicked'");
    target.mDialogCameraCancle = Utils.castView(view, R.id.m_dialog_camera_cancle, "field 'mDialogCameraCancle'", TextView.class);
    view2131296844 = view;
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
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogCameraTake = null;
    target.mDialogCameraSelect = null;
    target.mDialogCameraCancle = null;

    // Detaching the listeners drops their captured reference to the dialog, so the views no longer
    // keep it alive.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;

    this.target = null;
  }
}
