/*
 * Lazily creates one shared TTAdManager; synchronized so concurrent first calls cannot create two
 * instances.
 */
package com.valnedor.nutrition.util;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * 穿山甲广告管理对象，全应用共用一个
 */
public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static synchronized TTAdManager get() {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
