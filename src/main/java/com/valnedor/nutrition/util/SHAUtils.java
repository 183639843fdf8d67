/*
 * Hashes UTF-8 text with SHA-1 and formats digests as lowercase hex; toHex is package-visible and
 * also used by MD5Util.
 */
package com.valnedor.nutrition.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA 签名
 */
public class SHAUtils {

    /**
     * SHA-1，40位小写十六进制
     */
    public static String encryptToSHA(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            return toHex(md.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes from printing as ffffff..; each byte gives
            // exactly two digits, for example -1 gives 'ff' and 10 gives '0a'.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
