/*
 * Returns the device model and brand strings from android.os.Build.
 */
package com.valnedor.nutrition.util;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
