/*
 * Provides string-in, string-out symmetric encryption helpers over javax.crypto, each requesting
 * the "BC" provider: single DES in CBC mode with a fixed IV, triple DES in ECB mode, and AES in
 * CBC mode with hex output. The DES and 3DES paths Base64-encode ciphertext through Base64Utls and
 * decode it before decrypting, so each decrypt method accepts only what its matching encrypt
 * method produced with the same key. Checked exceptions from key setup, provider lookup, padding
 * or encoding reach the caller uncaught. Two hex helpers convert between bytes and upper-case hex
 * pairs.
 */
package com.velletix.push.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3des 加解密算法
 * 1、DESEDE key为192位即24字节
 * 2、DES key为56位即7字节
 */

public class DESCipher {

    /**
     * Key used by the one-argument DES overloads.
     */
    public static final String KEY = "REPLACE_WITH_DES_KEY";
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Eight ASCII characters make 8 UTF-8 bytes, matching the DES block size that a CBC IV must
     * have.
     */
    private static final String IV = "3456789-";

    public static String encryptDESCBC(String plainText)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptDESCBC(plainText, KEY);
    }

    /**
     * DESKeySpec takes the first 8 bytes of the UTF-8 key and throws InvalidKeyException if there
     * are fewer, so longer keys that share those 8 bytes act alike. PKCS5 padding rounds plaintext
     * up to a multiple of 8 bytes, e.g. 10 bytes become 16, before Base64 encoding.
     */
    public static String encryptDESCBC(String plainText, String key)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //DES
        DESKeySpec dks = new DESKeySpec(key.getBytes(CHARSET_NAME));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes(CHARSET_NAME));
        // Throws NoSuchProviderException if no provider named "BC" is registered.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding", "BC");
        // Decryption uses the same IV constant, which CBC needs to recover the first block.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] encryptData = cipher.doFinal(plainText.getBytes(CHARSET_NAME));
        return Base64Utls.encode(encryptData);
    }

    public static String decryptDESCBC(String encryptText)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return decryptDESCBC(encryptText, KEY);
    }

    /**
     * Mirrors encryptDESCBC: Base64 decode, the same first 8 key bytes and the same IV; a wrong
     * key usually surfaces as BadPaddingException from doFinal.
     */
    public static String decryptDESCBC(String encryptText, String key)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        //DES
        byte[] encryptData = Base64Utls.decode(encryptText);
        DESKeySpec dks = new DESKeySpec(key.getBytes(CHARSET_NAME));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes(CHARSET_NAME));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

        byte[] plainBytes = cipher.doFinal(encryptData);
        return new String(plainBytes);
    }

    public static String encryptThreeDESECB(String plainText, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Null or empty plaintext returns "" before the key is examined, so a bad key raises no
        // error for empty input.
        if (plainText == null || "".equals(plainText)) {
            return "";
        }

        //3DES
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes(CHARSET_NAME));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding", "BC");
        // ECB mode takes no IV, so only the key is passed.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptData = cipher.doFinal(plainText.getBytes());
        String es = Base64Utls.encode(encryptData);
        // Strips any CR or LF that the Base64 encoder may insert, so the result is one line.
        es = es.replaceAll("\r", "").replaceAll("\n", "");
        return es;
    }

    /**
     * Has no empty-input check, unlike encryptThreeDESECB, so "" goes straight to Base64 decoding
     * and the cipher.
     */
    public static String decryptThreeDESECB(String encryptText, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        //3DES
        byte[] encryptData = Base64Utls.decode(encryptText);
        DESedeKeySpec dks = new DESedeKeySpec(key.getBytes(CHARSET_NAME));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] plainBytes = cipher.doFinal(encryptData);
        return new String(plainBytes);
    }

    /**
     * The AES key is the platform-default bytes of seed and must be 16, 24 or 32 bytes long;
     * ivSeed must give 16 bytes. Example: 5 plaintext bytes pad to 16 and come out as 32 hex
     * characters.
     */
    public static String encrypt(String plain, String seed, String ivSeed)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
        byte[] raw = seed.getBytes();
        SecretKeySpec spec = new SecretKeySpec(raw, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(ivSeed.getBytes()));
        byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
        return parseByteToHexStr(encrypted);
    }

    public static String parseByteToHexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // The & 0xFF mask turns the signed byte into 0 to 255. Example: byte -1 becomes 255
            // and then "FF"; byte 10 gives "a", which is padded to "0A".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] parseHexStrToByte(String hexStr) {
        // An empty string gives null rather than an empty array.
        if (hexStr.length() < 1)
            return null;
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
            // Example: "1F" gives high 1 and low 15, so 1*16+15 = 31; "FF" gives 255, which the
            // byte cast stores as -1.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}
