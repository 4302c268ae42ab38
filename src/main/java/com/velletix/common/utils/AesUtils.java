/*
 * Encrypts text to Base64 and back with AES in ECB mode. Each call builds a new Cipher, so the
 * class holds no state, and errors are logged and turned into null.
 */
package com.velletix.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 16-character key; the cipher text travels as Base64. Both
 * return null on failure.
 */
public class AesUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String plain, String key) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogMy.e(e);
            return null;
        }
    }

    public static String decrypt(String cipherText, String key) {
        if (StringUtils.isEmpty(cipherText)) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            LogMy.e(e);
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are used as the AES key directly, so they must be 16, 24 or 32
        // bytes long; any other length fails init, and both callers return null.
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return cipher;
    }
}
