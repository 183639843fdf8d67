/*
 * Generated ButterKnife binder for PhysicalActivity. The constructor looks up the two image views
 * and the four group tiles in the source view, stores them in the activity's fields, and gives
 * each tile a click listener that forwards to target.onClick. The tile views are also kept in
 * private fields so unbind can detach those listeners; unbind then clears every field it set and
 * drops the target.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class PhysicalActivity_ViewBinding<T extends PhysicalActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable tile, in the order child, pipil, highschool, adult, so unbind can
   * still reach the views after the activity's fields are cleared.
   */
  private View view2131296402;

  private View view2131297059;

  private View view2131296648;

  private View view2131296298;

  @UiThread
  public PhysicalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a LinearLayout, so a layout change breaks binding at once.
    view = Utils.findRequiredView(source, R.id.child, "field 'child' and method 'onClick'");
    target.child = Utils.castView(view, R.id.child, "field 'child'", LinearLayout.class);
    view2131296402 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens one details screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pipil, "field 'pipil' and method 'onClick'");
    target.pipil = Utils.castView(view, R.id.pipil, "field 'pipil'", LinearLayout.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.highschool, "field 'highschool' and method 'onClick'");
    target.highschool = Utils.castView(view, R.id.highschool, "field 'highschool'", LinearLayout.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adult, "field 'adult' and method 'onClick'");
    target.adult = Utils.castView(view, R.id.adult, "field 'adult'", LinearLayout.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.child = null;
    target.pipil = null;
    target.highschool = null;
    target.adult = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;

    this.target = null;
  }
}
