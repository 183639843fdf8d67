/*
 * Binds a VIP screen's views to the fields of a MynoVipActivity and routes clicks on twelve
 * LinearLayout rows to its onClick method. The constructor looks up every view in source by
 * resource id and stores it on target. For the twelve clickable rows it also keeps the view
 * locally and attaches a listener. unbind() reverses this by clearing the target's fields,
 * detaching those listeners and dropping target, so it may run only once per binding.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MynoVipActivity_ViewBinding<T extends MynoVipActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which treats null as already unbound.
   */
  protected T target;

  /**
   * Each of the twelve *ClickView fields keeps the row that got a click listener, so unbind() can
   * detach that listener after the target's own field is nulled.
   */
  private View zhanzilinClickView;

  private View zuozilinClickView;

  private View zouzilinClickView;

  private View paozilinClickView;

  private View yingyanglinClickView;

  private View gongnenglinClickView;

  private View tinenglinClickView;

  private View tizhonglinClickView;

  private View shengaolinClickView;

  private View shengzhanglinClickView;

  private View tizhilinClickView;

  private View shililinClickView;

  /**
   * Must run on the UI thread after the activity's content view exists. Any missing id or view of
   * the wrong class makes the ButterKnife lookup throw IllegalStateException, with the quoted
   * description naming the field.
   */
  @UiThread
  public MynoVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused temporary for each clickable row, holding the untyped view between lookup, cast and
    // listener setup.
    View view;
    // findRequiredViewAsType combines lookup and cast. The string only feeds the error message, so
    // renaming the field in the activity means changing it here too.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.yuer = Utils.findRequiredViewAsType(source, R.id.yuer, "field 'yuer'", TextView.class);
    target.posture = Utils.findRequiredViewAsType(source, R.id.posture, "field 'posture'", LinearLayout.class);
    target.jidu = Utils.findRequiredViewAsType(source, R.id.jidu, "field 'jidu'", TextView.class);
    target.nian = Utils.findRequiredViewAsType(source, R.id.nian, "field 'nian'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", LinearLayout.class);
    target.tizi = Utils.findRequiredViewAsType(source, R.id.tizi, "field 'tizi'", TextView.class);
    target.zhanzi = Utils.findRequiredViewAsType(source, R.id.zhanzi, "field 'zhanzi'", TextView.class);
    target.zouzi = Utils.findRequiredViewAsType(source, R.id.zouzi, "field 'zouzi'", TextView.class);
    target.paozi = Utils.findRequiredViewAsType(source, R.id.paozi, "field 'paozi'", TextView.class);
    target.yingyang = Utils.findRequiredViewAsType(source, R.id.yingyang, "field 'yingyang'", TextView.class);
    target.gongneng = Utils.findRequiredViewAsType(source, R.id.gongneng, "field 'gongneng'", TextView.class);
    target.tineng = Utils.findRequiredViewAsType(source, R.id.tineng, "field 'tineng'", TextView.class);
    target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", TextView.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", TextView.class);
    target.shenzhang = Utils.findRequiredViewAsType(source, R.id.shenzhang, "field 'shenzhang'", TextView.class);
    target.tizhi = Utils.findRequiredViewAsType(source, R.id.tizhi, "field 'tizhi'", TextView.class);
    target.shili = Utils.findRequiredViewAsType(source, R.id.shili, "field 'shili'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nianvip = Utils.findRequiredViewAsType(source, R.id.nianvip, "field 'nianvip'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", LinearLayout.class);
    // Clickable rows are looked up untyped first because the same view object is cast into the
    // target field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.zhanzilin, "field 'zhanzilin' and method 'onClick'");
    // castView checks the view against LinearLayout and throws with the given description if the
    // layout declares another type.
    target.zhanzilin = Utils.castView(view, R.id.zhanzilin, "field 'zhanzilin'", LinearLayout.class);
    // Kept so unbind() can detach the listener without going through target, whose field is nulled
    // first.
    zhanzilinClickView = view;
    // DebouncingOnClickListener from ButterKnife drops repeated clicks that arrive before the next
    // frame, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row calls the same target.onClick and passes the clicked view, so the activity
        // must tell rows apart by the view's id.
        target.onClick(v);
      }
    });
    // Same lookup, cast, store and listener pattern as the row above, repeated for each of the
    // remaining clickable rows.
    view = Utils.findRequiredView(source, R.id.zuozilin, "field 'zuozilin' and method 'onClick'");
    target.zuozilin = Utils.castView(view, R.id.zuozilin, "field 'zuozilin'", LinearLayout.class);
    zuozilinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zouzilin, "field 'zouzilin' and method 'onClick'");
    target.zouzilin = Utils.castView(view, R.id.zouzilin, "field 'zouzilin'", LinearLayout.class);
    zouzilinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paozilin, "field 'paozilin' and method 'onClick'");
    target.paozilin = Utils.castView(view, R.id.paozilin, "field 'paozilin'", LinearLayout.class);
    paozilinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingyanglin, "field 'yingyanglin' and method 'onClick'");
    target.yingyanglin = Utils.castView(view, R.id.yingyanglin, "field 'yingyanglin'", LinearLayout.class);
    yingyanglinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gongnenglin, "field 'gongnenglin' and method 'onClick'");
    target.gongnenglin = Utils.castView(view, R.id.gongnenglin, "field 'gongnenglin'", LinearLayout.class);
    gongnenglinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tinenglin, "field 'tinenglin' and method 'onClick'");
    target.tinenglin = Utils.castView(view, R.id.tinenglin, "field 'tinenglin'", LinearLayout.class);
    tinenglinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tizhonglin, "field 'tizhonglin' and method 'onClick'");
    target.tizhonglin = Utils.castView(view, R.id.tizhonglin, "field 'tizhonglin'", LinearLayout.class);
    tizhonglinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengaolin, "field 'shengaolin' and method 'onClick'");
    target.shengaolin = Utils.castView(view, R.id.shengaolin, "field 'shengaolin'", LinearLayout.class);
    shengaolinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengzhanglin, "field 'shengzhanglin' and method 'onClick'");
    target.shengzhanglin = Utils.castView(view, R.id.shengzhanglin, "field 'shengzhanglin'", LinearLayout.class);
    shengzhanglinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tizhilin, "field 'tizhilin' and method 'onClick'");
    target.tizhilin = Utils.castView(view, R.id.tizhilin, "field 'tizhilin'", LinearLayout.class);
    tizhilinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shililin, "field 'shililin' and method 'onClick'");
    target.shililin = Utils.castView(view, R.id.shililin, "field 'shililin'", LinearLayout.class);
    shililinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain TextView with no listener, so it has no matching *ClickView field.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local first so the null check and all field clears work on the same reference.
    T target = this.target;
    // A second unbind(), or one after the binding was cleared, throws here before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected along with the layout, even if the
    // activity outlives them.
    target.buck = null;
    target.share = null;
    target.yuer = null;
    target.posture = null;
    target.jidu = null;
    target.nian = null;
    target.radiogroup = null;
    target.tizi = null;
    target.zhanzi = null;
    target.zouzi = null;
    target.paozi = null;
    target.yingyang = null;
    target.gongneng = null;
    target.tineng = null;
    target.tizhong = null;
    target.shengao = null;
    target.shenzhang = null;
    target.tizhi = null;
    target.shili = null;
    target.img = null;
    target.name = null;
    target.nianvip = null;
    target.price = null;
    target.pay = null;
    target.zhanzilin = null;
    target.zuozilin = null;
    target.zouzilin = null;
    target.paozilin = null;
    target.yingyanglin = null;
    target.gongnenglin = null;
    target.tinenglin = null;
    target.tizhonglin = null;
    target.shengaolin = null;
    target.shengzhanglin = null;
    target.tizhilin = null;
    target.shililin = null;
    target.text = null;

    // Each listener is removed before its reference is dropped, so the row stops holding an
    // anonymous listener that points back to target.
    zhanzilinClickView.setOnClickListener(null);
    zhanzilinClickView = null;
    zuozilinClickView.setOnClickListener(null);
    zuozilinClickView = null;
    zouzilinClickView.setOnClickListener(null);
    zouzilinClickView = null;
    paozilinClickView.setOnClickListener(null);
    paozilinClickView = null;
    yingyanglinClickView.setOnClickListener(null);
    yingyanglinClickView = null;
    gongnenglinClickView.setOnClickListener(null);
    gongnenglinClickView = null;
    tinenglinClickView.setOnClickListener(null);
    tinenglinClickView = null;
    tizhonglinClickView.setOnClickListener(null);
    tizhonglinClickView = null;
    shengaolinClickView.setOnClickListener(null);
    shengaolinClickView = null;
    shengzhanglinClickView.setOnClickListener(null);
    shengzhanglinClickView = null;
    tizhilinClickView.setOnClickListener(null);
    tizhilinClickView = null;
    shililinClickView.setOnClickListener(null);
    shililinClickView = null;

    // Cleared last; it is the flag that makes the next unbind() throw.
    this.target = null;
  }
}
