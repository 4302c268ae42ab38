/*
 * Builds Call objects that share one fixed set of timeouts. The Builder starts each timeout at 10
 * * 1000, that is 10000 milliseconds. Config copies the three values once, so changing the Builder
 * after build does not affect a client already made.
 */
package com.velletix.common.http;

import com.velletix.common.http.core.Call;

public class HttpClient {

    private Config config;

    public HttpClient(Builder builder) {
        config = new Config(builder);
    }

    public static final class Builder {

        private int connectTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        private int writeTimeout = 10 * 1000;

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

    }

    /**
     * Every call made here shares the same Config instance; nothing is sent until the call is
     * enqueued.
     */
    public Call newCall(Request request) {
        return new HttpCall(config, request);
    }

    static class Config {

        final int connectTimeout;
        final int readTimeout;
        final int writeTimeout;

        public Config(Builder builder) {
            this.connectTimeout = builder.connectTimeout;
            this.readTimeout = builder.readTimeout;
            this.writeTimeout = builder.writeTimeout;
        }
    }
}
