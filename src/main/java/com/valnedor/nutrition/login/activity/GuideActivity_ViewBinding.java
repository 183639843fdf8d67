/*
 * Binds GuideActivity's pager, indicator row and four dot images. It looks up each one in source
 * by resource id, checks its type and assigns it to the matching field of target. unbind sets all
 * six fields back to null and drops the target. A second unbind therefore finds no target and
 * throws IllegalStateException.
 */
package com.valnedor.nutrition.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guideViewPager'", ViewPager.class);
    target.mGuideViewLineLayout = Utils.findRequiredViewAsType(source, R.id.guide_view_line_layout, "field 'mGuideViewLineLayout'", LinearLayout.class);
    target.mViewLineOne = Utils.findRequiredViewAsType(source, R.id.view_line_one, "field 'mViewLineOne'", ImageView.class);
    target.mViewLineTwo = Utils.findRequiredViewAsType(source, R.id.view_line_two, "field 'mViewLineTwo'", ImageView.class);
    target.mViewLineThree = Utils.findRequiredViewAsType(source, R.id.view_line_three, "field 'mViewLineThree'", ImageView.class);
    target.mViewLineFour = Utils.findRequiredViewAsType(source, R.id.view_line_four, "field 'mViewLineFour'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideViewPager = null;
    target.mGuideViewLineLayout = null;
    target.mViewLineOne = null;
    target.mViewLineTwo = null;
    target.mViewLineThree = null;
    target.mViewLineFour = null;

    // Clearing target is what makes any later unbind call fail at the null check above.
    this.target = null;
  }
}
