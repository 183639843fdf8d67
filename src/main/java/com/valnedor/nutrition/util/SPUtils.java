/*
 * Thin wrapper over one private SharedPreferences file. getInstance builds a new wrapper on every
 * call around the application context, but all wrappers share the same underlying preferences and
 * data. Writes go through apply, except the String overload with isCommit true; getters take a
 * default, and getString without one falls back to an empty string.
 */
package com.valnedor.nutrition.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences 封装，全应用共用一个文件
 */
public class SPUtils {
    private static final String SP_NAME = "spUtils";
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 本进程应用的偏好文件（系统按文件名缓存同一个 SharedPreferences）
     */
    public static SPUtils getInstance() {
        return new SPUtils(ActivityUtils.getApp());
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    /**
     * @param isCommit true 同步写入，false 异步写入
     */
    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        if (isCommit) {
            // commit blocks until the write finishes and returns a success flag, which is ignored
            // here; apply returns at once and writes in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The set passed in is not modified afterwards, since SharedPreferences may keep a reference
     * to it.
     */
    public void put(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 返回一份可修改的副本（SharedPreferences 返回的集合不能直接改），没有时为空集合
     */
    public Set<String> getStringSet(String key) {
        // Wrapping in a new HashSet also turns the empty default into a modifiable set.
        return new HashSet<>(sp.getStringSet(key, Collections.<String>emptySet()));
    }
}
