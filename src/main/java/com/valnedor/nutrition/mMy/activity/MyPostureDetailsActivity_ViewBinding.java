/*
 * Connects MyPostureDetailsActivity's view fields to views under a root view and routes clicks on
 * the three radio buttons to the activity's onClick. The three button views are kept so that
 * unbind can detach their listeners before clearing every field.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.view.MultiLineRadioGroup;

public class MyPostureDetailsActivity_ViewBinding<T extends MyPostureDetailsActivity> implements Unbinder {
  protected T target;

  private View posturePressView;

  private View nutritionPressView;

  private View functionPressView;

  @UiThread
  public MyPostureDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.posture, "field 'posture' and method 'onClick'");
    target.posture = Utils.castView(view, R.id.posture, "field 'posture'", RadioButton.class);
    posturePressView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame, so a
    // quick double tap on a tab starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nutrition, "field 'nutrition' and method 'onClick'");
    target.nutrition = Utils.castView(view, R.id.nutrition, "field 'nutrition'", RadioButton.class);
    nutritionPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.function, "field 'function' and method 'onClick'");
    target.function = Utils.castView(view, R.id.function, "field 'function'", RadioButton.class);
    functionPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", MultiLineRadioGroup.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind, which would otherwise dereference the press views that are already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.posture = null;
    target.nutrition = null;
    target.function = null;
    target.radiogroup = null;
    target.recyclerview = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    posturePressView.setOnClickListener(null);
    posturePressView = null;
    nutritionPressView.setOnClickListener(null);
    nutritionPressView = null;
    functionPressView.setOnClickListener(null);
    functionPressView = null;

    this.target = null;
  }
}
