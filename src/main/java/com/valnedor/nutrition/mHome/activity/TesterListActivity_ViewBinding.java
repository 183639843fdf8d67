/*
 * Binds the four view fields of TesterListActivity to views under a given root and fails if any id
 * is missing or has the wrong type. unbind clears them all.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class TesterListActivity_ViewBinding<T extends TesterListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TesterListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.peopleadd = Utils.findRequiredViewAsType(source, R.id.peopleadd, "field 'peopleadd'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.peopleadd = null;
    target.recycler = null;
    target.ceshi = null;

    this.target = null;
  }
}
