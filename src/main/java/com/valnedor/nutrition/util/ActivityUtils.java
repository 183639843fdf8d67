/*
 * Opens a page without a caller-supplied Context. It uses the most recently created or resumed
 * page, falling back to the Application that init stored. The lifecycle callbacks registered in
 * init keep sTopActivity current, so init must run before startActivity.
 */
package com.valnedor.nutrition.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 不需要传Context的页面跳转；也为本包其他工具类提供应用Context。
 * MyApplication 启动时登记本进程的 Application，并记住最上层的页面。
 */
public class ActivityUtils {
    /**
     * Null until init runs; getApp returns it to the other utilities in this package.
     */
    private static Application sApp;
    /**
     * Set when a page is created or resumed, and cleared only when that same page is destroyed.
     */
    private static Activity sTopActivity;

    /**
     * 从最上层页面打开 clz；没有页面时用应用Context并加 NEW_TASK
     */
    public static void startActivity(Class<?> clz) {
        // With no page recorded, this falls back to the Application. That fallback needs init to
        // have run first.
        Context context = sTopActivity != null ? sTopActivity : getApp();
        Intent intent = new Intent(context, clz);
        // Starting a page from a non-Activity context requires NEW_TASK. Without it, Android
        // refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 记住本进程的 Application（MyApplication 启动时调用），并登记生命周期回调以记住最上层的页面
     */
    public static synchronized void init(Application app) {
        sApp = app;
        // Drops any page remembered before a repeated init.
        sTopActivity = null;
        sApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Recording the page on create lets a page count as top before it is resumed.
                sTopActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Recording on resume makes an older page the top again when the user returns to
                // it.
                sTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroying a background page leaves the top unchanged. For example, if A is open
                // and B is resumed, destroying A keeps B. If B is destroyed, the top is null until
                // A resumes, and in between startActivity uses the Application with NEW_TASK.
                if (sTopActivity == activity) {
                    sTopActivity = null;
                }
            }
        });
    }

    /**
     * Package-private, so only utilities in this package can reach the stored Application.
     */
    static Application getApp() {
        return sApp;
    }
}
