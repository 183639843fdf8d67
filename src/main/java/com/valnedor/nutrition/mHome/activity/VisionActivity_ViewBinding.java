/*
 * ButterKnife's generated binder for VisionActivity: it fills the activity's @BindView fields from
 * a view tree and clears them again. The constructor looks up each view by id and casts it to the
 * field's type. unbind sets the same fields to null and may run only once.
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

/**
 * The type parameter lets this binder fill the same fields on any subclass of VisionActivity.
 */
public class VisionActivity_ViewBinding<T extends VisionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VisionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message. For this reason the layout must contain every one of these
    // ids.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    target.starteval = Utils.findRequiredViewAsType(source, R.id.starteval, "field 'starteval'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.leftls = Utils.findRequiredViewAsType(source, R.id.leftls, "field 'leftls'", TextView.class);
    target.reghtls = Utils.findRequiredViewAsType(source, R.id.reghtls, "field 'reghtls'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.freecount = Utils.findRequiredViewAsType(source, R.id.freecount, "field 'freecount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these view references lets the activity's views be collected after unbinding.
    target.buck = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.starteval = null;
    target.time = null;
    target.left = null;
    target.right = null;
    target.price = null;
    target.leftls = null;
    target.reghtls = null;
    target.look = null;
    target.share = null;
    target.freecount = null;

    // A null target is what the check above uses to detect a repeated unbind.
    this.target = null;
  }
}
