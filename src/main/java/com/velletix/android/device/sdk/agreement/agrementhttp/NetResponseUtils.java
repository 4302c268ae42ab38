/*
 * Sends agreement-related form posts in the background. Each public method starts a new thread,
 * picks the test or production endpoint from the SDK singleton's isSelectTest flag, posts a map of
 * fields through HttpUtils.submitPostData with UTF-8, logs the reply and hands the raw string to
 * the listener. The listener is therefore called on that worker thread, not the caller's, and both
 * methods return before any response arrives.
 */
package com.velletix.android.device.sdk.agreement.agrementhttp;

import com.velletix.android.device.sdk.VelletixDeviceSDK;
import com.velletix.android.device.sdk.agreement.agrementhttp.interf.NetResponseListener;
import com.velletix.android.device.sdk.utils.Logger2;

import java.util.HashMap;
import java.util.Map;

public class NetResponseUtils {

    private static final String TAG = "NetResponseUtils";

    /**
     * 查询授权状态
     */
    public static void requestAgrementSearch(final String memberId , final String packageName , final String uuid,final String subProductType,
                                             NetResponseListener responseListener){

        // Queries the agreement status: memberId, packageName, uuid and subProductType go out as
        // member_id, package_name, function_code and sub_product_type.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url ;
               if (VelletixDeviceSDK.getInstance().isSelectTest()){
                    url = "https://test.devicesdk.example/entry/sdk/protocol";
                }else {
                   url = "https://api.devicesdk.example/entry/sdk/protocol";
               }

                Map<String, String> map = new HashMap<>();
                map.put("member_id", memberId);
                map.put("package_name", packageName);
                map.put("function_code", uuid);
                map.put("sub_product_type", subProductType);
                // Blocks only this worker thread until the post completes; whatever string comes
                // back is logged and passed on unchanged.
                String strResult = HttpUtils.submitPostData(url, map, "utf-8");

                Logger2.info("requestAgrementSearch: strResult="+strResult);
                responseBack(responseListener,strResult);


            }
        }).start();
    }

    /**
     * 保存授权信息
     */
    public static void requestSaveAgrement(final String memberId , final String productCode ,
                                           final String uuid , final String signedStatus ,
                                           final String operator, NetResponseListener responseListener){

        // Saves the agreement. The parameters map to keys differently from the search call:
        // memberId is sent as device_id, productCode as function_code and uuid as
        // sub_product_type, alongside signed_status and operator.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url ;
                if (VelletixDeviceSDK.getInstance().isSelectTest()){
                    url = "https://test.devicesdk.example/entry/sdk/pushProtocol";
                }else {
                    url = "https://api.devicesdk.example/entry/sdk/pushProtocol";
                }
                Map<String, String> map = new HashMap<>();
                map.put("device_id", memberId);
                map.put("function_code", productCode);
                map.put("signed_status", signedStatus);
                map.put("operator", operator);
                map.put("sub_product_type", uuid);
                String strResult = HttpUtils.submitPostData(url, map, "utf-8");
                Logger2.info(TAG, "requestSaveAgrement: strResult="+strResult);
                responseBack(responseListener,strResult);

            }
        }).start();

    }

    /**
     * 返回数据
     */
    private static void responseBack(NetResponseListener responseListener,String strResult){

        // With a null listener the request still runs and its result is only logged.
        if (responseListener == null){
            return;
        }
        responseListener.responseResult(strResult);
    }

}
