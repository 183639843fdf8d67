/*
 * Connects the views of a NutritionFragment layout to the fragment's fields, and later disconnects
 * them. The constructor looks up each id in the source view tree, casts the view to the declared
 * widget type and writes it straight into the target's field. unbind then nulls those same fields
 * and drops the target. The two calls pair one-to-one: bind once after the layout is inflated and
 * unbind once when the view is torn down, because a second unbind throws.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.view.CircularProgressView;

public class NutritionFragment_ViewBinding<T extends NutritionFragment> implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. Once it is null the binding is spent,
   * and unbind checks for exactly that.
   */
  protected T target;

  /**
   * Runs on the main thread. The source must contain every listed id, because each lookup is
   * required. A missing view, or one of another type, aborts the binding and the quoted field name
   * appears in the library's error. Assignments happen in order, so any fields before a failing
   * lookup are already set.
   */
  @UiThread
  public NutritionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", ImageView.class);
    target.ssjghld = Utils.findRequiredViewAsType(source, R.id.ssjghld, "field 'ssjghld'", TextView.class);
    target.sszldyh = Utils.findRequiredViewAsType(source, R.id.sszldyh, "field 'sszldyh'", TextView.class);
    target.ssxgjkd = Utils.findRequiredViewAsType(source, R.id.ssxgjkd, "field 'ssxgjkd'", TextView.class);
    target.cjyysqfsx = Utils.findRequiredViewAsType(source, R.id.cjyysqfsx, "field 'cjyysqfsx'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", Button.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", Button.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", Button.class);
    // These four lookups cast to the app's own CircularProgressView, so the layout must declare
    // those ids with that class or a subclass of it.
    target.yyspro = Utils.findRequiredViewAsType(source, R.id.yyspro, "field 'yyspro'", CircularProgressView.class);
    target.ssxgpro = Utils.findRequiredViewAsType(source, R.id.ssxgpro, "field 'ssxgpro'", CircularProgressView.class);
    target.sszlpro = Utils.findRequiredViewAsType(source, R.id.sszlpro, "field 'sszlpro'", CircularProgressView.class);
    target.ssjgpro = Utils.findRequiredViewAsType(source, R.id.ssjgpro, "field 'ssjgpro'", CircularProgressView.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.datas, "field 'datas'", TextView.class);
    target.hld = Utils.findRequiredViewAsType(source, R.id.hld, "field 'hld'", TextView.class);
    target.dyh = Utils.findRequiredViewAsType(source, R.id.dyh, "field 'dyh'", TextView.class);
    target.jkzs = Utils.findRequiredViewAsType(source, R.id.jkzs, "field 'jkzs'", TextView.class);
    target.fxsc = Utils.findRequiredViewAsType(source, R.id.fxsc, "field 'fxsc'", TextView.class);
    target.hldtext = Utils.findRequiredViewAsType(source, R.id.hldtext, "field 'hldtext'", TextView.class);
    target.dyhtext = Utils.findRequiredViewAsType(source, R.id.dyhtext, "field 'dyhtext'", TextView.class);
    target.jkzstext = Utils.findRequiredViewAsType(source, R.id.jkzstext, "field 'jkzstext'", TextView.class);
    target.fxsctext = Utils.findRequiredViewAsType(source, R.id.fxsctext, "field 'fxsctext'", TextView.class);
    target.myposture = Utils.findRequiredViewAsType(source, R.id.myposture, "field 'myposture'", LinearLayout.class);
    target.buttontop = Utils.findRequiredViewAsType(source, R.id.buttontop, "field 'buttontop'", ImageView.class);
    target.myvistop = Utils.findRequiredViewAsType(source, R.id.myvistop, "field 'myvistop'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.goceping = Utils.findRequiredViewAsType(source, R.id.goceping, "field 'goceping'", Button.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.myvis = Utils.findRequiredViewAsType(source, R.id.myvis, "field 'myvis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a repeated call reaches this line and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These 29 assignments mirror the constructor's 29 lookups one for one. A field added to the
    // constructor must also be nulled here, or the fragment keeps holding that view.
    target.look = null;
    target.ssjghld = null;
    target.sszldyh = null;
    target.ssxgjkd = null;
    target.cjyysqfsx = null;
    target.recommend = null;
    target.article = null;
    target.doctor = null;
    target.yyspro = null;
    target.ssxgpro = null;
    target.sszlpro = null;
    target.ssjgpro = null;
    target.datas = null;
    target.hld = null;
    target.dyh = null;
    target.jkzs = null;
    target.fxsc = null;
    target.hldtext = null;
    target.dyhtext = null;
    target.jkzstext = null;
    target.fxsctext = null;
    target.myposture = null;
    target.buttontop = null;
    target.myvistop = null;
    target.button = null;
    target.linear = null;
    target.goceping = null;
    target.nodata = null;
    target.myvis = null;

    // Cleared last, after the fields, so the guard above rejects any later reuse of this binding.
    this.target = null;
  }
}
