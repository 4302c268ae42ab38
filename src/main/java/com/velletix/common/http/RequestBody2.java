package com.velletix.common.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * writeTo is package-private, so subclasses must live in this package. FormBody also closes the
 * stream it is given.
 */
public abstract class RequestBody2 {
    /**
     * 将请求发出去 Writes the content of this request to {@code out}.
     */
    abstract void writeTo(OutputStream out) throws IOException;

}
