/*
 * Binds a PutSquareActivity to its inflated layout: the constructor finds seven views in the given
 * root by ID and stores each in the target's field of the same name, and unbind sets those same
 * fields back to null. The binding must be built on the UI thread once the layout exists, and
 * unbind can succeed only once.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class PutSquareActivity_ViewBinding<T extends PutSquareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PutSquareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the ID is missing or the view has another type, so no field is
    // silently left null.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls the target reference, so any repeated call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.buck = null;
    target.edit = null;
    target.recyclerView = null;
    target.tips = null;
    target.putquest = null;
    target.share = null;
    target.recycler = null;

    this.target = null;
  }
}
