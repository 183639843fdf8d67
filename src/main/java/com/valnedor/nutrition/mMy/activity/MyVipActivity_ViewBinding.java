/*
 * Binds MyVipActivity's layout views to the activity's fields and routes clicks on twelve row
 * layouts to the activity's single onClick method, using Butter Knife's Unbinder contract. The
 * constructor looks up every view by resource id in the source view, fails if any is absent or of
 * the wrong type, and stores the twelve clickable views so their listeners can be removed later.
 * unbind undoes all of it: it nulls the 49 target fields, detaches the listeners and clears the
 * target. The two must be called in that order, once each, because a second unbind or an unbind
 * after clearing throws.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

/**
 * T is bounded by MyVipActivity, so the same binding also serves any subclass that inherits these
 * fields and the onClick method.
 */
public class MyVipActivity_ViewBinding<T extends com.valnedor.nutrition.mMy.activity.MyVipActivity> implements Unbinder {
    /**
     * These twelve fields hold each clickable view separately from the target's own fields, so
     * unbind can still reach them after it has nulled target.zhanzilin and the rest.
     */
    private View zhanzilinClick;
    private View zuozilinClick;
    private View zouzilinClick;
    private View paozilinClick;
    private View yingyanglinClick;
    private View gongnenglinClick;
    private View tinenglinClick;
    private View tizhonglinClick;
    private View shengaolinClick;
    private View shengzhanglinClick;
    private View tizhilinClick;
    private View shililinClick;
    /**
     * The bound activity; it is non-null from construction until unbind finishes, and its nullness
     * is the only record of whether unbind has already run.
     */
    protected T target;

    /**
     * Must run on the UI thread with a source view that contains every id below; view lookups are
     * not thread-safe and a single missing id aborts the whole binding.
     */
    @UiThread
    public MyVipActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source, casts the result to the given
        // class, and throws IllegalStateException if the view is absent or of the wrong type. The
        // quoted description only feeds that error message.
        target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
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
        target.yuer = Utils.findRequiredViewAsType(source, R.id.yuer, "field 'yuer'", TextView.class);
        target.posture = Utils.findRequiredViewAsType(source, R.id.posture, "field 'posture'", LinearLayout.class);
        target.jidu = Utils.findRequiredViewAsType(source, R.id.jidu, "field 'jidu'", TextView.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", LinearLayout.class);
        target.nian = Utils.findRequiredViewAsType(source, R.id.nian, "field 'nian'", TextView.class);
        target.nianvip = Utils.findRequiredViewAsType(source, R.id.nianvip, "field 'nianvip'", LinearLayout.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
        target.vips = Utils.findRequiredViewAsType(source, R.id.vips, "field 'vips'", TextView.class);
        // One local is reused for each clickable view because the view is needed twice: once cast
        // for the field and once as the host of the listener.
        View view;
        // The lookup uses findRequiredView plus castView, not a single typed lookup, so the
        // untyped reference can be kept for listener removal while the field still gets a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.zhanzilin, "field 'zhanzilin' and method 'onClick'");
        target.zhanzilin = Utils.castView(view, R.id.zhanzilin, "field 'zhanzilin'", LinearLayout.class);
        // Keeping this reference is what lets unbind call setOnClickListener(null) on the exact
        // view that received the listener.
        zhanzilinClick = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled in the same main-thread pass, so fast double taps on two rows do not
        // both reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve rows forward to the same target.onClick, so the activity must tell
                // them apart by v's id; adding a row means adding a matching case there as well as
                // a block here.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zuozilin, "field 'zuozilin' and method 'onClick'");
        target.zuozilin = Utils.castView(view, R.id.zuozilin, "field 'zuozilin'", LinearLayout.class);
        zuozilinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zouzilin, "field 'zouzilin' and method 'onClick'");
        target.zouzilin = Utils.castView(view, R.id.zouzilin, "field 'zouzilin'", LinearLayout.class);
        zouzilinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.paozilin, "field 'paozilin' and method 'onClick'");
        target.paozilin = Utils.castView(view, R.id.paozilin, "field 'paozilin'", LinearLayout.class);
        paozilinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yingyanglin, "field 'yingyanglin' and method 'onClick'");
        target.yingyanglin = Utils.castView(view, R.id.yingyanglin, "field 'yingyanglin'", LinearLayout.class);
        yingyanglinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gongnenglin, "field 'gongnenglin' and method 'onClick'");
        target.gongnenglin = Utils.castView(view, R.id.gongnenglin, "field 'gongnenglin'", LinearLayout.class);
        gongnenglinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tinenglin, "field 'tinenglin' and method 'onClick'");
        target.tinenglin = Utils.castView(view, R.id.tinenglin, "field 'tinenglin'", LinearLayout.class);
        tinenglinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tizhonglin, "field 'tizhonglin' and method 'onClick'");
        target.tizhonglin = Utils.castView(view, R.id.tizhonglin, "field 'tizhonglin'", LinearLayout.class);
        tizhonglinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shengaolin, "field 'shengaolin' and method 'onClick'");
        target.shengaolin = Utils.castView(view, R.id.shengaolin, "field 'shengaolin'", LinearLayout.class);
        shengaolinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shengzhanglin, "field 'shengzhanglin' and method 'onClick'");
        target.shengzhanglin = Utils.castView(view, R.id.shengzhanglin, "field 'shengzhanglin'", LinearLayout.class);
        shengzhanglinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tizhilin, "field 'tizhilin' and method 'onClick'");
        target.tizhilin = Utils.castView(view, R.id.tizhilin, "field 'tizhilin'", LinearLayout.class);
        tizhilinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shililin, "field 'shililin' and method 'onClick'");
        target.shililin = Utils.castView(view, R.id.shililin, "field 'shililin'", LinearLayout.class);
        shililinClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are bound after the listeners, so a missing id from here on throws after all
        // twelve click listeners have already been attached.
        target.zhanzitext = Utils.findRequiredViewAsType(source, R.id.zhanzitext, "field 'zhanzitext'", TextView.class);
        target.zuozitext = Utils.findRequiredViewAsType(source, R.id.zuozitext, "field 'zuozitext'", TextView.class);
        target.zouzitext = Utils.findRequiredViewAsType(source, R.id.zouzitext, "field 'zouzitext'", TextView.class);
        target.paozitext = Utils.findRequiredViewAsType(source, R.id.paozitext, "field 'paozitext'", TextView.class);
        target.yingyangtext = Utils.findRequiredViewAsType(source, R.id.yingyangtext, "field 'yingyangtext'", TextView.class);
        target.gongnengtext = Utils.findRequiredViewAsType(source, R.id.gongnengtext, "field 'gongnengtext'", TextView.class);
        target.tinengtext = Utils.findRequiredViewAsType(source, R.id.tinengtext, "field 'tinengtext'", TextView.class);
        target.tizhongtext = Utils.findRequiredViewAsType(source, R.id.tizhongtext, "field 'tizhongtext'", TextView.class);
        target.shengaotext = Utils.findRequiredViewAsType(source, R.id.shengaotext, "field 'shengaotext'", TextView.class);
        target.shenzhangtext = Utils.findRequiredViewAsType(source, R.id.shenzhangtext, "field 'shenzhangtext'", TextView.class);
        target.tizhitext = Utils.findRequiredViewAsType(source, R.id.tizhitext, "field 'tizhitext'", TextView.class);
        target.shilitext = Utils.findRequiredViewAsType(source, R.id.shilitext, "field 'shilitext'", TextView.class);
        // The target field text is bound last, and unbind clears it last among the target fields.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local lets the null check and the field clears below work on
        // one reference while this.target is cleared only at the very end.
        T target = this.target;
        // A second call, or a call after the target was cleared, fails here before any field is
        // touched, so nothing is half-cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling each field releases the activity's references to the view tree so the views can
        // be collected after the activity is destroyed; code in the activity that reads these
        // fields after unbind sees null.
        target.buck = null;
        target.share = null;
        target.img = null;
        target.name = null;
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
        target.yuer = null;
        target.posture = null;
        target.jidu = null;
        target.radiogroup = null;
        target.nian = null;
        target.nianvip = null;
        target.pay = null;
        target.vips = null;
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
        target.zhanzitext = null;
        target.zuozitext = null;
        target.zouzitext = null;
        target.paozitext = null;
        target.yingyangtext = null;
        target.gongnengtext = null;
        target.tinengtext = null;
        target.tizhongtext = null;
        target.shengaotext = null;
        target.shenzhangtext = null;
        target.tizhitext = null;
        target.shilitext = null;
        target.text = null;

        // Each anonymous listener captures target, so a view that kept its listener would keep the
        // activity reachable. Removing the listener first and then dropping the stored view breaks
        // that chain.
        zhanzilinClick.setOnClickListener(null);
        zhanzilinClick = null;
        zuozilinClick.setOnClickListener(null);
        zuozilinClick = null;
        zouzilinClick.setOnClickListener(null);
        zouzilinClick = null;
        paozilinClick.setOnClickListener(null);
        paozilinClick = null;
        yingyanglinClick.setOnClickListener(null);
        yingyanglinClick = null;
        gongnenglinClick.setOnClickListener(null);
        gongnenglinClick = null;
        tinenglinClick.setOnClickListener(null);
        tinenglinClick = null;
        tizhonglinClick.setOnClickListener(null);
        tizhonglinClick = null;
        shengaolinClick.setOnClickListener(null);
        shengaolinClick = null;
        shengzhanglinClick.setOnClickListener(null);
        shengzhanglinClick = null;
        tizhilinClick.setOnClickListener(null);
        tizhilinClick = null;
        shililinClick.setOnClickListener(null);
        shililinClick = null;

        // Clearing the target last marks the binding as used up; any later unbind call hits the
        // IllegalStateException check above.
        this.target = null;
    }
}
