/*
 * Provides string helpers for AES/CBC encryption and decryption with one shared IV, random AES key
 * generation and MD5 hex digests. Ciphertext and generated keys are turned into text through
 * ByteCodec. encrypt reports failure as an empty string, while decrypt and decryptPrefix report it
 * as null, so callers must check for the right one. decryptPrefix normalises a key of any length
 * to 16 characters before calling decrypt and keeps only the text before the first colon.
 */
package com.velletix.android.device.sdk.crypto;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Shared by encrypt and decrypt; its bytes must stay 16 long, the AES block size, or cipher
     * init fails and both methods return their failure value.
     */
    private static final String IV = "DEVICE-AES000000";
    public static final Charset CHARSET_UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns a fresh random 128-bit AES key as text via ByteCodec.encode.
     */
    public static String generateKey() throws NoSuchAlgorithmException {
        KeyGenerator instance = KeyGenerator.getInstance(ALGORITHM);
        instance.init(128);
        SecretKey generateKey = instance.generateKey();
        return ByteCodec.encode(generateKey.getEncoded());
    }

    public static String md5(String account) {
        // Null or empty input gives "", as does a missing MD5 provider, since hex is still empty
        // when the catch runs.
        if (TextUtils.isEmpty(account)) {
            return "";
        } else {
            MessageDigest md;
            String hex = "";

            try {
                md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(account.getBytes());
                for (byte aDigest : digest) {
                    int i = aDigest & 255;
                    String str = Integer.toHexString(i);
                    // Bytes below 16 give a single hex digit, so a leading zero keeps each byte
                    // two characters wide, e.g. 0x0A becomes "0a"; a successful digest is 32
                    // lowercase characters.
                    if (str.length() == 1) {
                        hex = hex + 0;
                    }
                    hex = hex + str;
                }
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            }

            return hex;
        }
    }

    public static String encrypt(String input, String key) {
        try {
            // Returns "" for an empty input, a null key or any failure. A null input passes this
            // check, but its getBytes call throws, and a key whose byte length is not 16, 24 or 32
            // makes init throw; both cases end in the catch.
            if (key != null && !"".equals(input)) {
                // The key's bytes are used directly as the AES key, so a 16-byte key gives
                // AES-128.
                byte[] raw1 = key.getBytes();
                SecretKeySpec skeySpec = new SecretKeySpec(raw1, "AES");
                byte[] emptyByteArr = IV.getBytes();
                IvParameterSpec emptyIv = new IvParameterSpec(emptyByteArr);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, emptyIv);
                byte[] encrypted = cipher.doFinal(input.getBytes(Charset.forName("UTF-8")));
                return ByteCodec.encode(encrypted);
            } else {
                return "";
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Round-trips a sample string through encrypt and decrypt with the same key and prints both
     * results.
     */
    public static void selfTest(String[] args) {
        String key = encrypt("123456", "YOUR_AES_KEY_16B");
        System.out.println("encrypt:" + key);
        String decrypt = decrypt(key, "YOUR_AES_KEY_16B");
        System.out.println("decrypt:" + decrypt);
    }

    public static String decrypt(String input, String key) {
        try {
            // Unlike encrypt, this reports an empty input or key, bad encoding, a wrong key or bad
            // padding as null rather than "".
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(input)) {
                byte[] raw = key.getBytes();
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                byte[] emptyByteArr = IV.getBytes();
                IvParameterSpec emptyIv = new IvParameterSpec(emptyByteArr);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, emptyIv);
                byte[] result = cipher.doFinal(ByteCodec.decode(input));
                return new String(result, Charset.forName("UTF-8"));
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    public static String decryptPrefix(String input, String key) {
        try {
            if (TextUtils.isEmpty(input) || TextUtils.isEmpty(key)) {
                return null;
            }
            // 密钥左侧补0到16位，超过16位则截取前16位
            String real_key = key;
            // Example: key "abc" becomes thirteen zeros followed by "abc"; a 20-character key
            // keeps only its first 16 characters.
            if (key.length() <= 16) {
                int l2 = 16 - key.length();
                for (int i = 0; i < l2; ++i) {
                    real_key = "0" + real_key;
                }
            } else {
                real_key = key.substring(0, 16);
            }
            String decrypt = decrypt(input, real_key);
            // A null from decrypt makes split throw, and the catch turns that into null. Plaintext
            // "abc:123" returns "abc", and text with no colon is returned whole.
            String[] split = decrypt.split(":");
            return split[0];
        } catch (Throwable ignored) {
            return null;
        }
    }
}
