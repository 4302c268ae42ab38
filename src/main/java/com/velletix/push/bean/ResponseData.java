/*
 * Result of one network request: status code, failure message and raw body text. isOk checks only
 * the code, while isServiceOk also reads the body.
 */
package com.velletix.push.bean;

import com.velletix.push.util.LogMy;

import org.json.JSONObject;

/**
 * 网络模块，数据返回实体类
 */
public class ResponseData {
    private int code;  //服务器返回码 200 http 状态码都为200的时候，才有序后续操作
    private String netMsg; //网络请求失败的异常信息
    private String response; //拿到服务器数据返回

    public boolean isOk() { //是否请求成功，code==200 则表示网络请求成功
        return code == 200;
    }

    public boolean isServiceOk() { //是否接口请求成功，code==200 且 response 里 success返回true
        if (isOk()) {
            boolean success;
            try {
                // Any failure, such as a body that is not a JSON object or a missing success key,
                // is logged and gives false. A boolean true and the string "true" both pass,
                // because the value is compared as text.
                success = "true".equals(new JSONObject(response).get("success").toString());
            } catch (Exception e) {
                LogMy.e(e);
                return false;
            }
            return success;
        }
        return false;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNetMsg() {
        return netMsg;
    }

    public void setNetMsg(String netMsg) {
        this.netMsg = netMsg;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
