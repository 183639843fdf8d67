/*
 * Connects DoctorDetailsActivity's six view fields to the views with matching ids inside a root
 * view, and releases them again on unbind. Each lookup fails with an exception if the id is
 * missing or the view has a different type.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class DoctorDetailsActivity_ViewBinding<T extends DoctorDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before the lookups, so if a lookup throws, the fields already set stay
    // set.
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because the target reference is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.name = null;
    target.img = null;
    target.time = null;
    target.title = null;
    target.putquest = null;

    // Dropping the activity reference makes any later unbind throw instead of running twice.
    this.target = null;
  }
}
