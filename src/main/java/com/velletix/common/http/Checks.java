package com.velletix.common.http;

/**
 * Argument checks of the request builders.
 */
class Checks {

    /**
     * A header or form parameter needs a name and a value.
     */
    static void check(String name, String value) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("name == null or empty");
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null for " + name);
        }
    }

    /**
     * POST and PUT need a body; GET and DELETE take none.
     */
    static void check(Request.Method method, RequestBody2 body) {
        if (method == null) {
            throw new IllegalArgumentException("method == null");
        }
        if (Request.Method.hasBody(method) && body == null) {
            throw new IllegalArgumentException(method.value + " needs a body");
        }
        if (Request.Method.isBodyless(method) && body != null) {
            throw new IllegalArgumentException(method.value + " takes no body");
        }
    }
}
