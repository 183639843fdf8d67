/*
 * Connects DoctorListActivity's buck and recycler fields to the views with those ids under source,
 * and unbind clears them again. The constructor throws when a view is missing or of the wrong
 * class. unbind nulls both fields and its target, so a second call throws IllegalStateException.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class DoctorListActivity_ViewBinding<T extends DoctorListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.recycler = null;

    this.target = null;
  }
}
