// Stand-in for the UMeng share SDK's ContextUtil: gives the application context of the running app.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
