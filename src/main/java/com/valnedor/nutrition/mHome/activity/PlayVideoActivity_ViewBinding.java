/*
 * Looks up PlayVideoActivity's back, share and surface views by id in a source view and stores
 * them in the activity's fields. unbind clears those fields and can run only once, because it also
 * drops its target.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class PlayVideoActivity_ViewBinding<T extends PlayVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.surface = null;

    this.target = null;
  }
}
