/*
 * Connects MySubActivity's four view fields to views under a root view, and unbind sets them back
 * to null once.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MySubActivity_ViewBinding<T extends MySubActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySubActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.putquest = null;
    target.recycler = null;
    target.buck = null;
    target.share = null;

    this.target = null;
  }
}
