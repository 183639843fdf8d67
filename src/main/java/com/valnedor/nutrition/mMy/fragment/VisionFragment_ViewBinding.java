/*
 * Connects VisionFragment's annotated fields to the views of an inflated layout and later detaches
 * them. The constructor looks up each of the seventeen ids in the given root view and writes the
 * typed result directly into the fragment's fields. unbind sets those same fields, and its own
 * target, back to null. The two must run in that order, once each: after unbind the target is gone
 * and any further unbind throws.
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

public class VisionFragment_ViewBinding<T extends VisionFragment> implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public VisionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in its message. The fields are assigned directly, so they must not be
    // private.
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.leftls = Utils.findRequiredViewAsType(source, R.id.leftls, "field 'leftls'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.reghtls = Utils.findRequiredViewAsType(source, R.id.reghtls, "field 'reghtls'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", Button.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", Button.class);
    target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", Button.class);
    target.goceping = Utils.findRequiredViewAsType(source, R.id.goceping, "field 'goceping'", Button.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
    target.myposture = Utils.findRequiredViewAsType(source, R.id.myposture, "field 'myposture'", LinearLayout.class);
    target.buttontop = Utils.findRequiredViewAsType(source, R.id.buttontop, "field 'buttontop'", ImageView.class);
    target.myvistop = Utils.findRequiredViewAsType(source, R.id.myvistop, "field 'myvistop'", LinearLayout.class);
    target.myvis = Utils.findRequiredViewAsType(source, R.id.myvis, "field 'myvis'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version; otherwise the fragment keeps its view
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the fragment no longer references its old views. It is also why
    // VisionFragment checks nodata for null in late callbacks.
    target.datas = null;
    target.look = null;
    target.left = null;
    target.leftls = null;
    target.right = null;
    target.reghtls = null;
    target.recommend = null;
    target.article = null;
    target.doctor = null;
    target.goceping = null;
    target.nodata = null;
    target.linear = null;
    target.button = null;
    target.myposture = null;
    target.buttontop = null;
    target.myvistop = null;
    target.myvis = null;

    this.target = null;
  }
}
