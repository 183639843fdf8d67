/*
 * Connects eighteen view fields of FunctionPhotoActivity to the views with matching ids in a root
 * view: two ImageViews, a RecyclerView, nine TextViews, three Buttons, two LinearLayouts and an
 * EditText. No click handlers are attached here. unbind sets every one of these fields back to
 * null and then drops the activity reference.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

/**
 * The type bound on T lets the same binding serve FunctionPhotoActivity or any subclass of it.
 */
public class FunctionPhotoActivity_ViewBinding<T extends FunctionPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FunctionPhotoActivity_ViewBinding(T target, View source) {
    // The target is stored before the lookups, so a lookup that throws leaves the earlier fields
    // already set.
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or the view is not of
    // the requested type.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.addtext = Utils.findRequiredViewAsType(source, R.id.addtext, "field 'addtext'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.textsex = Utils.findRequiredViewAsType(source, R.id.textsex, "field 'textsex'", TextView.class);
    target.textage = Utils.findRequiredViewAsType(source, R.id.textage, "field 'textage'", TextView.class);
    target.textheight = Utils.findRequiredViewAsType(source, R.id.textheight, "field 'textheight'", TextView.class);
    target.textweight = Utils.findRequiredViewAsType(source, R.id.textweight, "field 'textweight'", TextView.class);
    target.textpeo = Utils.findRequiredViewAsType(source, R.id.textpeo, "field 'textpeo'", LinearLayout.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    // edittext is the only input view bound here; the others are display views, containers or
    // buttons.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eighteen fields are cleared, so the activity no longer holds the views after unbinding.
    target.buck = null;
    target.share = null;
    target.recyclerView = null;
    target.tips = null;
    target.look = null;
    target.price = null;
    target.addtext = null;
    target.textname = null;
    target.modify = null;
    target.textsex = null;
    target.textage = null;
    target.textheight = null;
    target.textweight = null;
    target.textpeo = null;
    target.custsever = null;
    target.openvip = null;
    target.pay = null;
    target.edittext = null;

    // Clearing the target is the marker that the guard above checks.
    this.target = null;
  }
}
