/*
 * Builds the agreement query and the signing-status save as form bodies, sending each null
 * argument as an empty string, and posts them to fixed AgreementConstants addresses through one
 * shared HttpClient. post resolves the address, enqueues the call and forwards either the reply
 * body or the failure marker to the callback.
 */
package com.velletix.common.agrement.agrementhttp;

import com.velletix.common.agrement.agrementhttp.callback.AgrementCallback;
import com.velletix.common.agrement.text.AgreementConstants;
import com.velletix.common.http.FormBody;
import com.velletix.common.http.HttpClient;
import com.velletix.common.http.Request;
import com.velletix.common.http.Response;
import com.velletix.common.http.core.Callback;
import com.velletix.common.utils.LogMy;
import com.velletix.common.utils.NetUtils;

import java.io.IOException;

/**
 * The agreement server's two form POSTs, sent through the SDK's HttpClient. The callback runs on
 * a pool thread with the raw reply, or FAILURE_RESULT when the request failed.
 */
public class AgrementRequest {
    /**
     * One client, built when the class loads and shared by both requests and every call.
     */
    private static final HttpClient CLIENT = new HttpClient.Builder().build();

    /**
     * 查询协议
     */
    public static void requestAgrementSearch(String memberId, String packageName, String functionCode,
                                             String subProductType, AgrementCallback callback) {
        FormBody body = new FormBody.Builder()
                .addParam("member_id", nonNull(memberId))
                .addParam("package_name", nonNull(packageName))
                .addParam("function_code", nonNull(functionCode))
                .addParam("sub_product_type", nonNull(subProductType))
                .build();
        post(AgreementConstants.ENTRY_PROTOCOL_URL, body, callback);
    }

    /**
     * 保存签署状态
     */
    public static void requestSaveAgrement(String deviceId, String functionCode, String subProductType,
                                           String signedStatus, String operator, AgrementCallback callback) {
        FormBody body = new FormBody.Builder()
                .addParam("device_id", nonNull(deviceId))
                .addParam("function_code", nonNull(functionCode))
                .addParam("signed_status", nonNull(signedStatus))
                .addParam("operator", nonNull(operator))
                .addParam("sub_product_type", nonNull(subProductType))
                .build();
        post(AgreementConstants.PUSH_PROTOCOL_URL, body, callback);
    }

    private static void post(String url, FormBody body, final AgrementCallback callback) {
        // The address goes through NetUtils.serverUrl on each request, when it is sent rather than
        // when the class loads.
        Request request = new Request.Builder().setUrl(NetUtils.serverUrl(url)).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onSuccess(Response response) {
                // The status code is only logged, not checked, so the callback gets the body
                // whatever the code.
                LogMy.i("agreement reply: " + response.getCode());
                // With a null callback the request is still sent, but nobody receives the reply or
                // the failure.
                if (callback != null) {
                    callback.onResult(response.getBody().string());
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogMy.e(e);
                if (callback != null) {
                    callback.onResult(AgreementConstants.FAILURE_RESULT);
                }
            }
        });
    }

    /**
     * Keeps every form value non-null, so a missing argument is sent as an empty parameter.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
