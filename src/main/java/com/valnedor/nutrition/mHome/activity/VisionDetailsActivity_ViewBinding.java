/*
 * Wires the views of a VisionDetailsActivity layout into that activity's fields and click handling
 * through Butter Knife helpers. The constructor looks up eleven views under source and stores them
 * on target. It gives each of the four photo buttons a debouncing click listener that forwards to
 * target.onClick with the clicked view. Those four button views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind is meant to run once after
 * construction: it nulls every bound field on the target and then clears target, so a second call
 * throws.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class VisionDetailsActivity_ViewBinding<T extends VisionDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the topphoto button so unbind can remove its listener; the three view fields below do
   * the same for leftphoto, rightphoto and bottomphoto.
   */
  private View view2131231331;

  private View view2131231202;

  private View view2131231339;

  private View view2131231069;

  @UiThread
  public VisionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button: found first as a plain View so the same reference can be cast into
    // the target field, saved for unbind and given a listener.
    View view;
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both uses.
    view = Utils.findRequiredView(source, R.id.topphoto, "field 'topphoto' and method 'onClick'");
    target.topphoto = Utils.castView(view, R.id.topphoto, "field 'topphoto'", Button.class);
    view2131231331 = view;
    // All four buttons call the same target.onClick, passing the clicked view v as the only way to
    // know which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftphoto, "field 'leftphoto' and method 'onClick'");
    target.leftphoto = Utils.castView(view, R.id.leftphoto, "field 'leftphoto'", Button.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightphoto, "field 'rightphoto' and method 'onClick'");
    target.rightphoto = Utils.castView(view, R.id.rightphoto, "field 'rightphoto'", Button.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomphoto, "field 'bottomphoto' and method 'onClick'");
    target.bottomphoto = Utils.castView(view, R.id.bottomphoto, "field 'bottomphoto'", Button.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lefteye = Utils.findRequiredViewAsType(source, R.id.lefteye, "field 'lefteye'", ImageView.class);
    target.righteye = Utils.findRequiredViewAsType(source, R.id.righteye, "field 'righteye'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and the clearing below work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.buck = null;
    target.share = null;
    target.success = null;
    target.error = null;
    target.topphoto = null;
    target.leftphoto = null;
    target.img = null;
    target.rightphoto = null;
    target.bottomphoto = null;
    target.lefteye = null;
    target.righteye = null;

    // Listeners are detached before the saved views are dropped, so the anonymous listeners, which
    // capture target, no longer tie these views to the activity.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;

    this.target = null;
  }
}
