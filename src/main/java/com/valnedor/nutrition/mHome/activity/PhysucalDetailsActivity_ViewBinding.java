/*
 * ButterKnife binder for PhysucalDetailsActivity. It finds the back and share image views, the
 * item grid and the submit button by id and stores them in the activity's fields; unbind nulls
 * those four fields and the target.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class PhysucalDetailsActivity_ViewBinding<T extends PhysucalDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhysucalDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.recycler = null;
    target.putquest = null;

    this.target = null;
  }
}
