/*
 * Connects MyOrderDetailsActivity's six view fields to views found under a root view, and unbind
 * sets them back to null. One instance serves one target, and unbind may run only once.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.type, "field 'types'", TextView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.name, "field 'names'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared below, so a second unbind fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.datas = null;
    target.price = null;
    target.types = null;
    target.names = null;

    this.target = null;
  }
}
