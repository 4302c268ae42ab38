/*
 * Request body that sends string parameters form-encoded: key=value pairs joined by &, with both
 * sides URL-encoded in UTF-8. A Builder collects the pairs, capped at MAX_PARAM_COUNT, and build
 * hands its map to the body. writeTo encodes the map, writes it to the connection stream and
 * closes that stream.
 */
package com.velletix.common.http;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class FormBody extends RequestBody2 {
    /**
     * Holds the builder's map itself, not a copy, so later changes through that Builder, or to a
     * map passed to setParams, show up in this body.
     */
    final Map<String, String> params;
    public static final int MAX_PARAM_COUNT = 1000;

    public FormBody(Builder builder) {
        params = builder.params;
    }


    private String getContentType() {
        return "";
    }

    /**
     * Example: {a="1 b", c="&"} becomes a=1+b&c=%26 (pair order follows the map's iteration); the
     * isEmpty check puts & before every pair but the first.
     */
    private String encodeParams(Map<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder params = new StringBuilder();
        for (String key : queryParams.keySet()) {
            if (!TextUtils.isEmpty(params)) {
                params.append("&");
            }
            params.append(URLEncoder.encode(key, "UTF-8"));
            params.append("=");
            params.append(URLEncoder.encode(queryParams.get(key), "UTF-8"));
        }
        return params.toString();
    }

    /**
     * Closes the stream in finally even when writing fails, so nothing can be written after the
     * body.
     */
    @Override
    public void writeTo(OutputStream os) throws IOException {
        try {
            os.write(encodeParams(params).getBytes("UTF-8"));
            os.flush();
        } finally {
            if (os != null) {
                os.close();
            }
        }
    }

    public static class Builder {
        private Map<String, String> params = new ArrayMap<>();

        public Builder() {
        }

        public Builder addParam(String name, String value) {
            // Replacing an existing name is allowed at the cap because it adds no entry; only a
            // new name arriving when 1000 entries are already held throws.
            if (params.size() >= MAX_PARAM_COUNT && !params.containsKey(name)) {
                throw new IndexOutOfBoundsException(" 请求参数过多");
            }
            Checks.check(name, value);
            params.put(name, value);
            return this;
        }

        /**
         * Replaces the collected map wholesale; a map of exactly 1000 entries passes, while 1001
         * throws.
         */
        public Builder setParams(Map<String, String> params) {
            if (params.size() > MAX_PARAM_COUNT) {
                throw new IndexOutOfBoundsException(" 请求参数过多");
            }
            this.params = params;
            return this;
        }

        public FormBody build() {
            return new FormBody(this);
        }
    }
}
