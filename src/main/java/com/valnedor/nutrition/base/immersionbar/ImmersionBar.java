/*
 * Collects status-bar options through chained setters and applies them all to the activity's
 * window when init is called. It does nothing below Lollipop. The chosen colour, the transparent
 * or full-screen layout flags, and the status-bar-height offsets for a title bar or a placeholder
 * view are all applied in one pass.
 */
package com.valnedor.nutrition.base.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置：链式记下要做的事，init() 时直接作用到 Activity 的 Window 上。
 * statusBarColor 传颜色资源id，statusBarColorInt 传颜色值；
 * titleBar/statusBarView/transparentBar 让内容延伸到状态栏下面，并把标题栏/占位View下移一个状态栏高度。
 */
public class ImmersionBar {
    private final Activity mActivity;
    /**
     * Boxed so that null means no colour was chosen; init then falls back to a transparent bar or
     * leaves the colour alone.
     */
    private Integer mStatusBarColor;
    private boolean mTransparent;
    private boolean mFullScreen;
    private View mTitleBar;
    private View mStatusBarView;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColor 颜色资源id，如 R.color.a_fff
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        // The resource is turned into a colour value at once, so the activity must already have
        // its resources when this is called.
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    /**
     * @param statusBarColor 颜色值，如 0xff195092
     */
    public ImmersionBar statusBarColorInt(int statusBarColor) {
        mStatusBarColor = statusBarColor;
        return this;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public ImmersionBar transparentBar() {
        mTransparent = true;
        return this;
    }

    /**
     * 内容同时延伸到导航栏下
     */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    /**
     * 标题栏顶到状态栏下面，给它加上状态栏高度的上边距
     */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    /**
     * 以该View作为状态栏占位：高度设为状态栏高度
     */
    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    /**
     * Each call reapplies everything, including the padding and height additions, so it should run
     * once per title bar.
     */
    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        // The translucent flag is cleared and bar backgrounds are turned on, because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Any one of the three options makes content lay out under the status bar. That is why the
        // title bar and the placeholder view then need the bar height added.
        boolean underStatusBar = mTransparent || mTitleBar != null || mStatusBarView != null;
        if (underStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        decorView.setSystemUiVisibility(flags);
        // An explicit colour wins even when content sits under the bar. Only when no colour was
        // set is an under-bar layout made transparent.
        if (mStatusBarColor != null) {
            window.setStatusBarColor(mStatusBarColor);
        } else if (underStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        int statusBarHeight = getStatusBarHeight();
        if (mTitleBar != null) {
            // Adds the bar height on top of the existing top padding. For example, a top padding
            // of 10px with a 72px bar becomes 82px.
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
            ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
            // Only a fixed pixel height grows, for example from 144 to 216 with a 72px bar.
            // wrap_content and match_parent are negative values, so they are left as they are and
            // grow through the padding alone.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                mTitleBar.setLayoutParams(lp);
            }
        }
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            if (lp != null) {
                // Unlike the title bar, the placeholder's height is replaced with the bar height
                // rather than added to.
                lp.height = statusBarHeight;
                mStatusBarView.setLayoutParams(lp);
            }
        }
    }

    private int getStatusBarHeight() {
        // Reads the platform's own status_bar_height dimension. If the platform does not define
        // it, the result is 0 and no offset is applied.
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
