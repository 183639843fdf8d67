/*
 * Static input checks against anchored regular expressions; the empty test runs first, so null
 * never reaches matches.
 */
package com.valnedor.nutrition.util;

import android.text.TextUtils;

/**
 * 输入校验
 */
public class BodyReaderUtil {

    /**
     * 中国大陆手机号：1开头的11位数字
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码格式是否不对：正确的是6-16位，只含字母和数字
     */
    public static boolean isError(String password) {
        // True means invalid, so null or empty input gives true.
        return TextUtils.isEmpty(password) || !password.matches("^[A-Za-z0-9]{6,16}$");
    }
}
