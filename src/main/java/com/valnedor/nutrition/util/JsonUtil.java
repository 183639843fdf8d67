/*
 * Converts string lists to and from JSON with Gson, creating a new Gson for each call.
 */
package com.valnedor.nutrition.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串列表与JSON互转
 */
public class JsonUtil {

    public static String ListToJsonString(List<String> list) {
        return new Gson().toJson(list);
    }

    /**
     * 解析不了时返回空列表
     */
    public static List<String> JsonToListString(String json) {
        List<String> list = null;
        try {
            // TypeToken keeps the generic list type for Gson; null, empty or literal null JSON
            // yields null, which becomes an empty list below.
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (RuntimeException e) {
            LogUtils.e(e.getMessage());
        }
        return list != null ? list : new ArrayList<String>();
    }
}
