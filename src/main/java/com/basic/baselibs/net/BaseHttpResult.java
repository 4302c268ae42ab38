/*
 * Read-only holder for the reply envelope; BaseObserver checks isSuccess, then passes either data
 * or code and message on.
 */
package com.basic.baselibs.net;

/**
 * The app server's reply: {"success":true,"code":"...","message":"...","data":...}.
 */
public class BaseHttpResult<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
