/*
 * Fills each bound view field of a DevelopFragment from an inflated root view and clears those
 * fields again on unbind. The constructor looks up seventeen ids and casts each view to its
 * field's type. unbind nulls the same seventeen fields and drops the target, so it must follow the
 * constructor and can succeed only once.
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

public class DevelopFragment_ViewBinding<T extends DevelopFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws when an id is missing from source or
   * the view is of a different class, and the quoted field name is used in that error message.
   */
  @UiThread
  public DevelopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.goceping = Utils.findRequiredViewAsType(source, R.id.goceping, "field 'goceping'", Button.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", Button.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", Button.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", Button.class);
    target.myposture = Utils.findRequiredViewAsType(source, R.id.myposture, "field 'myposture'", LinearLayout.class);
    target.buttontop = Utils.findRequiredViewAsType(source, R.id.buttontop, "field 'buttontop'", ImageView.class);
    target.myvistop = Utils.findRequiredViewAsType(source, R.id.myvistop, "field 'myvistop'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
    target.myvis = Utils.findRequiredViewAsType(source, R.id.myvis, "field 'myvis'", LinearLayout.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.bmi = Utils.findRequiredViewAsType(source, R.id.bmi, "field 'bmi'", TextView.class);
    // The id R.id.data feeds the field named datas, so the field name and the layout id differ on
    // purpose here.
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
    target.zbmi = Utils.findRequiredViewAsType(source, R.id.zbmi, "field 'zbmi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nodata = null;
    target.look = null;
    target.linear = null;
    target.goceping = null;
    target.recommend = null;
    target.article = null;
    target.doctor = null;
    target.myposture = null;
    target.buttontop = null;
    target.myvistop = null;
    target.button = null;
    target.myvis = null;
    target.height = null;
    target.weight = null;
    target.bmi = null;
    target.datas = null;
    target.zbmi = null;

    // Dropping the reference means this binding no longer holds on to the fragment after
    // unbinding.
    this.target = null;
  }
}
