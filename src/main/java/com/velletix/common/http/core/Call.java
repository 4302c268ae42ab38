package com.velletix.common.http.core;

/**
 * One prepared request; enqueue runs it on the shared pool and reports to the callback.
 */
public interface Call {
    void enqueue(Callback callback);

    void enqueue(TypedCallback callback);
}
