package com.velletix.common.agrement.agrementhttp.callback;

/**
 * Receives the server's raw reply, or "-1" when the request failed.
 */
public interface AgrementCallback {
    void onResult(String result);
}
