/*
 * Produces random numbers and time strings for request signing; each call builds its own
 * SimpleDateFormat, so the methods can be used from any thread.
 */
package com.valnedor.nutrition.util;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 签名用的随机数和时间戳
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 8位随机数字串
     */
    public static String randomnum() {
        // nextInt(90000000) gives 0 to 89999999, so the result lies between 10000000 and 99999999
        // and always has 8 digits.
        return String.valueOf(10000000 + RANDOM.nextInt(90000000));
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String randomTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒时间戳；格式不对时返回空串
     */
    public static String dateToStamp(String time) {
        try {
            // Parsed in the device time zone; a null time throws NullPointerException instead of
            // returning an empty string.
            return String.valueOf(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime());
        } catch (ParseException e) {
            return "";
        }
    }
}
