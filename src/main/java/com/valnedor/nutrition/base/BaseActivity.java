/*
 * Fixes the startup order for every activity: the layout is set, the views are bound, the status
 * bar is styled, and then the subclass hooks run. onDestroy cancels the network calls tagged with
 * this activity before the base class tears the activity down.
 */
package com.valnedor.nutrition.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.http.HttpRequestPresenter;

/**
 * 所有页面的基类。onCreate 里依次：设置布局、绑定控件、默认状态栏、statusIconCollor()、initView()、initData()，
 * 全部在 super.onCreate 返回之前完成，所以子类的这三个钩子里可以直接使用 @BindView 的控件。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content view.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // 默认白色状态栏、深色图标；需要别的样式的页面在 statusIconCollor() 里覆盖
        ImmersionBar.with(this).statusBarColor(R.color.a_fff).init();
        // Runs after ImmersionBar.init, which has already written the system UI flags. The
        // light-icon bit is added on top of those flags, and statusIconCollor then runs last so a
        // subclass can override both.
        changStatusIconCollor(true);
        statusIconCollor();
        initView();
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 设置状态栏，默认不做额外处理
     */
    protected void statusIconCollor() {
    }

    /**
     * 状态栏图标颜色：true 深色图标（浅色状态栏），false 浅色图标（深色或全屏状态栏）
     */
    protected void changStatusIconCollor(boolean dark) {
        // The light-status-bar flag exists only from Android M, so on older versions the icon
        // colour is left as the system sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clears only this one bit and keeps every other flag. For example, the
                // layout-fullscreen flags that ImmersionBar set are preserved.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Lets subclasses and presenters pass this activity wherever an Activity is expected.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // 页面关闭时取消以本页面为tag的网络请求
        if (HttpRequestPresenter.getInstance() != null) {
            // Cancels the calls whose tag is this very activity. This happens before
            // super.onDestroy, so no queued callback is delivered to a destroyed page.
            HttpRequestPresenter.getInstance().cancelRequest(this);
        }
        super.onDestroy();
    }
}
