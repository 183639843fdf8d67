/*
 * Binds ConstitionActivity's eight view fields and sends clicks on six of them (the category rows)
 * to the activity's onClick. unbind undoes both steps. It gives buck and look no listener; the
 * activity attaches those itself in initView. Each clickable view is also kept in a private field,
 * so unbind can remove its listener after the activity's own field has been nulled.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class ConstitionActivity_ViewBinding<T extends ConstitionActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Each of these six fields holds a row view whose click listener unbind must remove.
   */
  private View childView;

  private View pupilView;

  private View physacalView;

  private View highschoolView;

  private View collegeView;

  private View adultView;

  /**
   * target is final so that the anonymous listeners can capture it and call its onClick.
   */
  @UiThread
  public ConstitionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
    // One local is reused for all six lookups. Each view is stored in its own field before the
    // local is overwritten.
    View view;
    // Looks up the view and casts it in two steps, because the same uncast view is both stored for
    // unbind and given the listener. The description names the field and the method so that error
    // messages mention both.
    view = Utils.findRequiredView(source, R.id.child, "field 'child' and method 'onClick'");
    target.child = Utils.castView(view, R.id.child, "field 'child'", LinearLayout.class);
    childView = view;
    // DebouncingOnClickListener ignores a repeat click until the main looper re-enables clicks, so
    // a quick double tap starts the details screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pupil, "field 'pupil' and method 'onClick'");
    target.pupil = Utils.castView(view, R.id.pupil, "field 'pupil'", LinearLayout.class);
    pupilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.physacal, "field 'physacal' and method 'onClick'");
    target.physacal = Utils.castView(view, R.id.physacal, "field 'physacal'", LinearLayout.class);
    physacalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.highschool, "field 'highschool' and method 'onClick'");
    target.highschool = Utils.castView(view, R.id.highschool, "field 'highschool'", LinearLayout.class);
    highschoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.college, "field 'college' and method 'onClick'");
    target.college = Utils.castView(view, R.id.college, "field 'college'", LinearLayout.class);
    collegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adult, "field 'adult' and method 'onClick'");
    target.adult = Utils.castView(view, R.id.adult, "field 'adult'", LinearLayout.class);
    adultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it nulls the fields and then detaches the six listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.look = null;
    target.child = null;
    target.pupil = null;
    target.physacal = null;
    target.highschool = null;
    target.college = null;
    target.adult = null;

    // Setting each listener to null stops the view from keeping the anonymous listener alive, and
    // with it the captured activity. The stored view reference is then dropped too.
    childView.setOnClickListener(null);
    childView = null;
    pupilView.setOnClickListener(null);
    pupilView = null;
    physacalView.setOnClickListener(null);
    physacalView = null;
    highschoolView.setOnClickListener(null);
    highschoolView = null;
    collegeView.setOnClickListener(null);
    collegeView = null;
    adultView.setOnClickListener(null);
    adultView = null;

    // Cleared last so that a repeated unbind fails the null check.
    this.target = null;
  }
}
