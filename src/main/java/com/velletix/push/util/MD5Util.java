/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex. If the digest fails, it
 * returns the decimal String.hashCode instead.
 */
package com.velletix.push.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    /**
     * 32 位小写十六进制 MD5
     */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and formatting with %02x gives two digits per byte, so 0x0a
                // becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogMy.e(e);
            return String.valueOf(str.hashCode());
        }
    }
}
