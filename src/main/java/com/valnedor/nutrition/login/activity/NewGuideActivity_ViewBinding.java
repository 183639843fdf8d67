/*
 * Sets the NewGuideActivity guideViewPager field from the source view, and clears it along with
 * the target on unbind.
 */
package com.valnedor.nutrition.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class NewGuideActivity_ViewBinding<T extends NewGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must contain the new_guide_view_pager id as a ViewPager, because the required
    // lookup fails otherwise.
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.new_guide_view_pager, "field 'guideViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.guideViewPager = null;

    this.target = null;
  }
}
