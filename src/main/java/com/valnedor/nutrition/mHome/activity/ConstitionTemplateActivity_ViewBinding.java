/*
 * Binds the activity's four views: the constructor looks up each id in the source view and casts
 * it to the field's type. Utils.findRequiredViewAsType throws when a view is missing. unbind
 * clears those fields and the stored target.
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

public class ConstitionTemplateActivity_ViewBinding<T extends ConstitionTemplateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConstitionTemplateActivity_ViewBinding(T target, View source) {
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
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.recycler = null;
    target.putquest = null;

    this.target = null;
  }
}
