/*
 * Shows short toasts with the application context, posting to the main thread when called from
 * another thread.
 */
package com.valnedor.nutrition.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 短提示，任何线程都可调用
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(final String text) {
        // On the main thread the toast is shown directly; from any other thread the same call is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ActivityUtils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ActivityUtils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
