package com.velletix.common.http.core;

import com.velletix.common.http.Request;
import com.velletix.common.http.Response;

import java.io.IOException;

/**
 * Gets the raw Response, or the IOException that ended the call. Runs on a pool thread.
 */
public interface Callback {
    void onSuccess(Response response);

    void onFailure(Request request, IOException e);
}
