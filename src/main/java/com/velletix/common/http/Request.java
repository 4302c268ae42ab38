/*
 * Fixed description of one HTTP request, made up of url, method, optional body and headers,
 * assembled by its Builder and read by HttpExecutor. The Builder defaults to GET with no body and
 * the form content type. build rejects a missing url and adds Content-Type only when there is a
 * body; Connection and Charset headers are added to every request.
 */
package com.velletix.common.http;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.util.Map;

public class Request {

    final String url;
    final Method method;
    final RequestBody2 body;
    final Map<String, String> headers;

    public Request(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        // The header map and body are taken from the Builder by reference, so reusing a Builder
        // after build shares its header map with the earlier Request.
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public enum Method {

        GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE");

        public String value = "";

        Method(String method) {
            this.value = method;
        }


        /**
         * Only POST and PUT count as carrying a body; HttpExecutor uses this to decide whether to
         * enable output.
         */
        public static boolean hasBody(Method method) {
            return POST.equals(method) || PUT.equals(method);
        }

        /**
         * 请求无body
         */
        public static boolean isBodyless(Method method) {
            return GET.equals(method) || DELETE.equals(method);
        }
    }

    public static final class Builder {
        public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";
        public static final String CONTENT_TYPE_JSON = "application/json;charset=UTF-8";
        String url;
        Method method = Method.GET;
        Map<String, String> headers = new ArrayMap<>();
        RequestBody2 body;
        /**
         * The default suits FormBody; a JSON body needs setContentType(CONTENT_TYPE_JSON), and an
         * empty string suppresses the header.
         */
        private String contentType = CONTENT_TYPE_FORM;


        public Builder get() {
            // Passes a null body, so get() also clears any body set by an earlier post or put.
            method(Method.GET, null);
            return this;
        }

        public Builder method(Method method, RequestBody2 body) {
            Checks.check(method, body);
            this.method = method;
            this.body = body;
            return this;
        }


        public Builder post(RequestBody2 body) {
            method(Method.POST, body);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            Checks.check(name, value);
            headers.put(name, value);
            return this;
        }

        public Builder put(RequestBody2 body) {
            method(Method.PUT, body);
            return this;
        }

        public Builder delete(RequestBody2 body) {
            method(Method.DELETE, body);
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Request build() {
            if (this.url == null) throw new IllegalStateException("访问url不能为空");
            // Example: post(body) with the default adds the form Content-Type, overwriting any
            // Content-Type given through addHeader, while get() leaves the header map untouched.
            if (body != null && !TextUtils.isEmpty(contentType)) {
                headers.put("Content-Type", contentType);
            }
            headers.put("Connection", "Keep-Alive");
            headers.put("Charset", "UTF-8");
            return new Request(this);
        }
    }
}
