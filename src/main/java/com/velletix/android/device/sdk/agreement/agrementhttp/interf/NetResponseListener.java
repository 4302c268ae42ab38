package com.velletix.android.device.sdk.agreement.agrementhttp.interf;

/**
 * Receives the agreement server's raw reply, or "-1" when the request failed.
 */
public interface NetResponseListener {
    void responseResult(String result);
}
