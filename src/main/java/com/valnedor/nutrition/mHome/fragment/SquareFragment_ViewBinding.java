/*
 * Binds and clears SquareFragment's two view fields. The constructor looks up each required view
 * in source by id and casts it to its field type. unbind sets both fields to null and drops the
 * target, so it can run only once.
 */
package com.valnedor.nutrition.mHome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class SquareFragment_ViewBinding<T extends SquareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SquareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.squre = Utils.findRequiredViewAsType(source, R.id.squre, "field 'squre'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.squre = null;

    this.target = null;
  }
}
