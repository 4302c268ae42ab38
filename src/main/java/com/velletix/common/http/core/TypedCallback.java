package com.velletix.common.http.core;

import com.velletix.common.http.Request;

import java.io.IOException;

/**
 * Gets the reply parsed into T, the type argument the implementing class gives. Runs on a pool
 * thread.
 */
public interface TypedCallback<T> {
    void onSuccess(T response);

    void onFailure(Request request, IOException e);
}
