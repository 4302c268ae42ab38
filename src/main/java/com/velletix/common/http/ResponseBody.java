/*
 * Keeps the reply bytes as given and decodes them as UTF-8 on each call to string.
 */
package com.velletix.common.http;

import java.nio.charset.Charset;

/**
 * The reply's bytes, read whole.
 */
public class ResponseBody {
    private final byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public String string() {
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
