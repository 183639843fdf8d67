/*
 * Fills each bound view field of a ConstitionFragment from an inflated root view and later clears
 * those fields. The constructor looks up fourteen ids and casts each view to its field's type.
 * unbind nulls the same fourteen fields and drops the target, so it must follow the constructor
 * and can succeed only once.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class ConstitionFragment_ViewBinding<T extends ConstitionFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from source or
   * the view is not of the given class, and the quoted field name is used in that error message.
   */
  @UiThread
  public ConstitionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", ImageView.class);
    target.goceping = Utils.findRequiredViewAsType(source, R.id.goceping, "field 'goceping'", Button.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", Button.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", Button.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", Button.class);
    target.myposture = Utils.findRequiredViewAsType(source, R.id.myposture, "field 'myposture'", LinearLayout.class);
    target.buttontop = Utils.findRequiredViewAsType(source, R.id.buttontop, "field 'buttontop'", ImageView.class);
    target.myvistop = Utils.findRequiredViewAsType(source, R.id.myvistop, "field 'myvistop'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
    target.myvis = Utils.findRequiredViewAsType(source, R.id.myvis, "field 'myvis'", LinearLayout.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.datas, "field 'datas'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second call reaches this check and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.look = null;
    target.goceping = null;
    target.nodata = null;
    target.linear = null;
    target.recommend = null;
    target.article = null;
    target.doctor = null;
    target.myposture = null;
    target.buttontop = null;
    target.myvistop = null;
    target.button = null;
    target.myvis = null;
    target.datas = null;
    target.recycler = null;

    // Dropping the reference means this binding no longer holds on to the fragment.
    this.target = null;
  }
}
