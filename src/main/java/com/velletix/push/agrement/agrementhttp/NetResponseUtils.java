/*
 * Sends the two agreement requests as UTF-8 form posts via HttpUtils, each on a new thread, and
 * hands the raw response string to an optional listener. requestAgrementSearch fetches the
 * merchant switch and agreement list; requestSaveAgrement records the user's signed status. The
 * listener is called on that worker thread, so callers must move UI work to the main thread
 * themselves.
 */
package com.velletix.push.agrement.agrementhttp;

import com.velletix.push.agrement.agrementhttp.interf.NetResponseListener;
import com.velletix.push.util.LogMy;

import java.util.HashMap;
import java.util.Map;

public class NetResponseUtils {

    /**
     * 请求协议
     * 返回商户开关信息
     *
     * @param memberId        入驻商户号
     * @param packageName     包名
     * @param functionCode    功能码
     * @param subProductType  子产品类型
     * @param responseListener 返回解析结果
     */
    public static void requestAgrementSearch(final String memberId, final String packageName, final String functionCode, final String subProductType, final NetResponseListener responseListener) {
        // Each call starts its own thread, so the network call never blocks the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("member_id", memberId);
                params.put("package_name", packageName);
                params.put("function_code", functionCode);
                params.put("sub_product_type", subProductType);
                // The raw string is passed on unchanged; the listener decides what counts as
                // failure.
                String strResult = HttpUtils.submitPostData("https://test.agreements.example/entry/sdk/protocol", params, "utf-8");
                LogMy.i("requestAgrementSearch: strResult=" + strResult);
                responseBack(responseListener, strResult);
            }
        }).start();
    }

    /**
     * 用户点击勾选，是否同意隐私协议之后，记录是否同意状态
     *
     * @param deviceId        设备ID
     * @param functionCode    功能码
     * @param subProductType  子产品类型
     * @param signedStatus    签署状态
     * @param operator        操作人，商户号
     * @param responseListener   返回保存结果
     */
    public static void requestSaveAgrement(final String deviceId, final String functionCode, final String subProductType, final String signedStatus, final String operator, final NetResponseListener responseListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("device_id", deviceId);
                params.put("function_code", functionCode);
                params.put("signed_status", signedStatus);
                params.put("operator", operator);
                params.put("sub_product_type", subProductType);
                // Sends the operator and signed status with the device and sub-product, so the
                // server can tie the signature to this device.
                String strResult = HttpUtils.submitPostData("https://test.agreements.example/entry/sdk/pushProtocol", params, "utf-8");
                LogMy.i("requestSaveAgrement: strResult=" + strResult);
                responseBack(responseListener, strResult);
            }
        }).start();
    }

    /**
     * A null listener, as AgrementSDK passes after signing, means the response is only logged.
     */
    private static void responseBack(NetResponseListener responseListener, String strResult) {
        if (responseListener == null) {
            return;
        }
        responseListener.responseResult(strResult);
    }

}
