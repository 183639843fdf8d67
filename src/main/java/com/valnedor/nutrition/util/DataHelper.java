/*
 * Copies user fields from a login response into SPUtils under fixed keys.
 */
package com.valnedor.nutrition.util;

import org.json.JSONObject;

/**
 * 保存登录返回的用户信息。传入整个返回或其中的用户对象均可：有 "data" 对象时取 "data"。
 * 写入的键即全应用读取的键：sso_tk（登录凭证）、refresh_token、uid、username、avatar、mobile、vip。
 */
public class DataHelper {

    public static void saveUserInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optJSONObject gives null when 'data' is missing or is not an object, and the argument
        // itself is then read as the user.
        JSONObject user = jsonObject.optJSONObject("data");
        if (user == null) {
            user = jsonObject;
        }
        SPUtils sp = SPUtils.getInstance();
        // optString yields an empty string for a missing field, so earlier stored values are
        // overwritten with empty strings; the server's 'token' field is stored as 'sso_tk'.
        sp.put("sso_tk", user.optString("token"));
        sp.put("refresh_token", user.optString("refresh_token"));
        sp.put("uid", user.optString("uid"));
        sp.put("username", user.optString("username"));
        sp.put("avatar", user.optString("avatar"));
        sp.put("mobile", user.optString("mobile"));
        // A missing or non-numeric vip is stored as 0.
        sp.put("vip", user.optInt("vip"));
    }
}
