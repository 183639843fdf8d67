/*
 * Reads the installed app's version code from the package manager, using the application context
 * from ActivityUtils.
 */
package com.valnedor.nutrition.util;

import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 当前应用的 versionCode，取不到时为 -1
     */
    public static int getAppVersionCode() {
        try {
            return ActivityUtils.getApp().getPackageManager()
                    .getPackageInfo(ActivityUtils.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the package manager cannot find the app's own package name.
            return -1;
        }
    }
}
