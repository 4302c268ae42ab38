/*
 * Checked SDK exception that may carry an ExceptionType.
 */
package com.velletix.push.base;

/**
 * 异常收集
 */

public class XYPushException extends Exception {
    private ExceptionType exceptionType;

    public XYPushException(String detailMessage, Throwable throwable, ExceptionType exceptionType) {
        super(detailMessage, throwable);
        this.exceptionType = exceptionType;
    }

    /**
     * Leaves exceptionType null, so callers of getExceptionType must handle null.
     */
    public XYPushException(String detailMessage) {
        super(detailMessage);
    }

    public XYPushException(String detailMessage, ExceptionType exceptionType) {
        super(detailMessage);
        this.exceptionType = exceptionType;
    }

    public ExceptionType getExceptionType() {
        return exceptionType;
    }
}
