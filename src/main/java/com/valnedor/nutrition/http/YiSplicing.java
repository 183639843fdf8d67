/*
 * Builds request query strings and parameter signatures. httpParams() refreshes the static nonce
 * and timestamp, and commonParams() packs those with a client id, the stored token and the app
 * version. signForParams merges the common parameters into the caller's map, sorts the keys, joins
 * the non-empty pairs and hashes the result through SHAUtils. origForParams and httpParams(map)
 * join a map without hashing; the first uses collator order and keeps a trailing "&".
 */
package com.valnedor.nutrition.http;

import android.text.TextUtils;

import com.valnedor.nutrition.util.AppUtils;
import com.valnedor.nutrition.util.SHAUtils;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.TimeUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class YiSplicing {
    /**
     * Nonce from TimeUtils.randomnum(), set only in httpParams(). Until that runs it is null, and
     * the join loops skip null values, so no nonce pair appears.
     */
    private static String ran;
    /**
     * Timestamp string that is set in the same call as ran, so one signature always uses a
     * matching nonce and timestamp pair.
     */
    private static String random;

    /**
     * 公共参数
     */
    public static Map<String, String> commonParams() {
        Map<String, String> commonParam = new HashMap<>();
        commonParam.put("nonce", ran);
        commonParam.put("timestamp", random);
        commonParam.put("client_id", "YOUR_CLIENT_ID");
        // Token choice: sso_tk if it is non-empty, otherwise refresh_token, otherwise no token key
        // at all.
        String sso_tk = SPUtils.getInstance().getString("sso_tk", "");
        String refresh_token = SPUtils.getInstance().getString("refresh_token", "");
        if (!TextUtils.isEmpty(sso_tk)) {
            commonParam.put("token", sso_tk);
        } else if(!TextUtils.isEmpty(refresh_token)){
            commonParam.put("token", refresh_token);
        }
        commonParam.put("verison", String.valueOf(AppUtils.getAppVersionCode()));
        return commonParam;
    }

    /**
     * 加入公共参数后，对所有参数进行拼接并做SHA签名
     *
     * @param param 参数
     */
    public static String signForParams(HashMap<String, String> param) {
        // putAll writes the common parameters into the caller's own map, so after the call that
        // map also holds nonce, timestamp, client_id, verison and possibly token. Common values
        // overwrite caller keys with the same name.
        param.putAll(commonParams());
        if (param.size() == 0) {
            return "";
        }
        StringBuilder requestData = new StringBuilder();
        List<String> keys = new ArrayList<>(param.keySet());
        // Keys are sorted in natural String order. For example, {id=5} plus the common keys sorts
        // as client_id, id, nonce, timestamp, token, verison, which gives
        // client_id=...&id=5&nonce=... with empty or null values left out.
        Collections.sort(keys);
        try {//拼接key=value
            for (String key : keys) {
                String value = param.get(key);
                if (value != null && !value.equals("")) {
                    requestData.append(key).append("=").append(value).append("&");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The trailing "&" is cut by keeping everything before the last "&", and the joined string
        // is then hashed.
        return SHAUtils.encryptToSHA(requestData.toString().substring(0, requestData.lastIndexOf("&")));
    }


    public static String origForParams(HashMap<String, String> param) {
        if (param.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<String> keys = new ArrayList<>(param.keySet());
        // Sorts with a Chinese-locale Collator instead of natural order. For {b=2, a=1} the result
        // is "a=1&b=2&"; unlike the other joins, the trailing "&" is kept.
        Collections.sort(keys, Collator.getInstance(Locale.CHINA));
        try {
            for (String key : keys) {
                String value = param.get(key);
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key).append("=").append(value).append("&");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" when every value was null or empty.
        if (sb.length() > 0) {
            return String.valueOf(sb);
        }
        return "";
    }

    /**
     * 生成nonce和timestamp，并拼接token参数
     */
    public static String httpParams() {
        // Each call makes a new nonce and timestamp that later commonParams() calls reuse, so call
        // this before signing.
        ran = TimeUtils.randomnum();
        random = TimeUtils.dateToStamp(TimeUtils.randomTime());
        Map<String, String> mLoginUser = new HashMap<>();
        String sso_tk = SPUtils.getInstance().getString("sso_tk", "");
        if (!TextUtils.isEmpty(sso_tk)) {
            mLoginUser.put("token", sso_tk);
        }

        // Only the token can be present here, so the result is either "" or a single pair such as
        // token=abc.
        if (mLoginUser.size() == 0) {
            return "";
        }
        StringBuilder requestData = new StringBuilder();
        List<String> keys = new ArrayList<>(mLoginUser.keySet());
        Collections.sort(keys);
        try {
            for (String key : keys) {
                String value = mLoginUser.get(key);
                if (value != null && !value.equals("")) {
                    requestData.append(key).append("=").append(value).append("&");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestData.toString().substring(0, requestData.lastIndexOf("&"));
    }

    /**
     * 拼接请求参数
     *
     * @param map
     */
    public static String httpParams(HashMap<String, String> map) {
        // Returns sorted key=value pairs joined by "&" with no trailing "&". If the map is
        // non-empty but every value is null or empty, the result is "".
        if (map.size() == 0) {
            return "";
        }
        StringBuilder requestData = new StringBuilder();
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        try {
            for (String key : keys) {
                String value = map.get(key);
                if (value != null && !value.equals("")) {
                    requestData.append(key).append("=").append(value).append("&");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestData.length() == 0) {
            return "";
        }
        return requestData.toString().substring(0, requestData.lastIndexOf("&"));
    }

}
