/*
 * Copies seven views of the VisionResultActivity layout into that activity's fields through Butter
 * Knife helpers, and clears them on unbind. No click listeners are attached here; the activity
 * sets its own in initView and initData. Construction and unbind pair up: unbind nulls each field
 * and then target, so a second call throws IllegalStateException.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class VisionResultActivity_ViewBinding<T extends VisionResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VisionResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the view is absent or of a different
    // type.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.putquest = Utils.findRequiredViewAsType(source, R.id.putquest, "field 'putquest'", Button.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.completeleft = Utils.findRequiredViewAsType(source, R.id.completeleft, "field 'completeleft'", LinearLayout.class);
    target.righttitle = Utils.findRequiredViewAsType(source, R.id.righttitle, "field 'righttitle'", TextView.class);
    target.rightcompltet = Utils.findRequiredViewAsType(source, R.id.rightcompltet, "field 'rightcompltet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check reject an unbind after the bindings were already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.buck = null;
    target.share = null;
    target.putquest = null;
    target.lefttitle = null;
    target.completeleft = null;
    target.righttitle = null;
    target.rightcompltet = null;

    this.target = null;
  }
}
