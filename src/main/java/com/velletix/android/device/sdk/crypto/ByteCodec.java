package com.velletix.android.device.sdk.crypto;

import android.util.Base64;

/**
 * Bytes as text for the encrypted messages: Base64 without line breaks.
 */
public class ByteCodec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
