/*
 * Connects FunctionActivity's four views by id, casts each one to its field type, and gives each a
 * DebouncingOnClickListener that forwards to target.onClick, which suppresses rapid repeat clicks.
 * Each view is also kept in its own field so unbind can detach the listeners as well as clear the
 * activity's fields.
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

public class FunctionActivity_ViewBinding<T extends FunctionActivity> implements Unbinder {
  protected T target;

  private View buckView;

  private View shareView;

  private View photoView;

  private View questView;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public FunctionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the raw view can be kept for detaching its listener
    // later; the message names both the field and the click method for error reports.
    view = Utils.findRequiredView(source, R.id.buck, "field 'buck' and method 'onClick'");
    target.buck = Utils.castView(view, R.id.buck, "field 'buck'", ImageView.class);
    buckView = view;
    // The click goes to the same onClick switch the activity uses, which picks the branch by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", LinearLayout.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quest, "field 'quest' and method 'onClick'");
    target.quest = Utils.castView(view, R.id.quest, "field 'quest'", LinearLayout.class);
    questView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.photo = null;
    target.quest = null;

    // Removing each listener stops the views from reaching the activity through it, and clearing
    // the saved view drops that reference too.
    buckView.setOnClickListener(null);
    buckView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    questView.setOnClickListener(null);
    questView = null;

    // After this, a second unbind call throws instead of running again.
    this.target = null;
  }
}
