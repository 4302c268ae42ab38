/*
 * Plain mutable holder of a channel code and a device id string. Both start as null and are never
 * checked.
 */
package com.velletix.push.bean;

/**
 * 第三方通道及其 token
 */
public class ThirdChannelEntity {
    private String channelCode;
    private String deviceId;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
