/*
 * No-op TypedCallback that lets a caller override only onSuccess or only onFailure.
 */
package com.velletix.common.http;

import com.velletix.common.http.core.TypedCallback;

import java.io.IOException;

public class SimpleCallback<T> implements TypedCallback<T> {

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onFailure(Request request, IOException e) {

    }
}
