/*
 * Callback pair reporting a request's result or its error, each with the url.
 */
package com.velletix.push.agrement.interfaces;

public interface PrivacyProtocolCallback  {

    void onSuccess(String url, String result);
    void onError(String url, String error);
}
