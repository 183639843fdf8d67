/*
 * Connects NutritionAnswerActivity's thirteen @BindView fields to views found in a source view,
 * and clears them on unbind. The fields are assigned directly, so they must stay non-private in
 * that class. Field and id names mostly match, but remarks is bound to R.id.remark and
 * progressBarH to R.id.progress_bar_h.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class NutritionAnswerActivity_ViewBinding<T extends NutritionAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails, naming the quoted field, if its id is missing from the source view or holds
   * another view type, so the layout must contain all thirteen ids with these types.
   */
  @UiThread
  public NutritionAnswerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lastquest = Utils.findRequiredViewAsType(source, R.id.lastquest, "field 'lastquest'", Button.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarks'", TextView.class);
    target.custsever = Utils.findRequiredViewAsType(source, R.id.custsever, "field 'custsever'", TextView.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", Button.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
    target.ceping = Utils.findRequiredViewAsType(source, R.id.ceping, "field 'ceping'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, the activity's view fields read as null.
    target.buck = null;
    target.share = null;
    target.name = null;
    target.title = null;
    target.lastquest = null;
    target.progressBarH = null;
    target.count = null;
    target.recycler = null;
    target.remarks = null;
    target.custsever = null;
    target.openvip = null;
    target.pay = null;
    target.ceping = null;

    this.target = null;
  }
}
