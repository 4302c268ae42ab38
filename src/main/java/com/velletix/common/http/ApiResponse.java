/*
 * Generic envelope for a JSON API reply, mapped by Gson through @SerializedName into a code, a
 * success flag, a message and a payload of type Result. The JSON names are case-sensitive: Code,
 * Message and Data are capitalised, while success is lowercase.
 */
package com.velletix.common.http;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<Result> {

    @SerializedName("Code")
    public String code;

    public String getCode() {
        return code;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 是否成功
     */
    @SerializedName("success")
    private boolean success;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 提示信息
     */
    @SerializedName("Message")
    public String message;

    public boolean isSuccess() {
        return success;
    }

    /**
     * 返回内容
     */
    @SerializedName("Data")
    private Result data;


    public Result getData() {
        return data;
    }
}
