/*
 * Attaches MyCurricuActivity's views and click handling to a root view and detaches them in
 * unbind. Each radio button is stored both in its target field and in a private field, and gets a
 * listener that forwards to target.onClick. The private copies let unbind remove those listeners
 * after the target fields are nulled. A missing or wrongly typed view makes the constructor throw.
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

public class MyCurricuActivity_ViewBinding<T extends MyCurricuActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tizi view so unbind can clear its listener; each radio button has one such field.
   */
  private View tiziView;

  private View yingyangView;

  private View gongnengView;

  private View tinengView;

  @UiThread
  public MyCurricuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    View view;
    // The lookup and the cast are separate steps so the same view can fill the field and also take
    // the listener.
    view = Utils.findRequiredView(source, R.id.tizi, "field 'tizi' and method 'onClick'");
    target.tizi = Utils.castView(view, R.id.tizi, "field 'tizi'", RadioButton.class);
    tiziView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the task it
    // posts after a click, so a quick double tap sends one course request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingyang, "field 'yingyang' and method 'onClick'");
    target.yingyang = Utils.castView(view, R.id.yingyang, "field 'yingyang'", RadioButton.class);
    yingyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongneng, "field 'gongneng' and method 'onClick'");
    target.gongneng = Utils.castView(view, R.id.gongneng, "field 'gongneng'", RadioButton.class);
    gongnengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tineng, "field 'tineng' and method 'onClick'");
    target.tineng = Utils.castView(view, R.id.tineng, "field 'tineng'", RadioButton.class);
    tinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.tizi = null;
    target.yingyang = null;
    target.gongneng = null;
    target.tineng = null;
    target.recyclerview = null;
    target.recycler = null;

    // Listeners are removed through the private copies, because the target's fields were set to
    // null just above.
    tiziView.setOnClickListener(null);
    tiziView = null;
    yingyangView.setOnClickListener(null);
    yingyangView = null;
    gongnengView.setOnClickListener(null);
    gongnengView = null;
    tinengView.setOnClickListener(null);
    tinengView = null;

    this.target = null;
  }
}
