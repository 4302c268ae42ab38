/*
 * SDK failure kinds, each carrying a fixed numeric code: 1, 2 or 3.
 */
package com.velletix.push.base;

public enum ExceptionType {
    SDK_OPEN_FAIL(1), SDK_HAS_STARTED(2), SDK_LACK_PARAMETERS(3);

    ExceptionType(int code) {
        this.code = code;
    }

    int code;

    public final int getCode() {
        return code;
    }
}
