/*
 * MD5 of the text's UTF-8 bytes, formatted as lowercase hex through SHAUtils.toHex.
 */
package com.valnedor.nutrition.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 */
public class MD5Util {

    /**
     * 32位小写MD5
     */
    public static String encrypt(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return SHAUtils.toHex(md.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice; a null
            // text throws NullPointerException before this point.
            throw new IllegalStateException(e);
        }
    }
}
