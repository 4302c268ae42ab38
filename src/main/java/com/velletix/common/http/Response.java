/*
 * Fixed result of an HTTP exchange holding the status code, reason message and body, assembled
 * through a package-private Builder used by HttpExecutor.
 */
package com.velletix.common.http;

public class Response {
    final ResponseBody body;
    final String message;
    final int code;

    public Response(Response.Builder builder) {
        this.body = builder.body;
        this.message = builder.message;
        this.code = builder.code;
    }


    public ResponseBody getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Package-private, so only code in com.velletix.common.http can create a Response through it.
     */
    static class Builder {


        private ResponseBody body;
        private String message;

        private int code;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setBody(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder() {
        }

        /**
         * Both message and body must be set; code has no check, so an unset code stays 0.
         */
        public Response build() {
            if (message == null) {
                throw new NullPointerException("response message == null");
            }
            if (body == null) {
                throw new NullPointerException("response body == null");
            }
            return new Response(this);
        }
    }
}
