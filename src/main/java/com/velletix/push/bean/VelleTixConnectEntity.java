/*
 * Mutable holder of ids, an address string, an offline flag and a token as returned by the
 * service. It has plain accessors and no validation, so any string stays null until set.
 */
package com.velletix.push.bean;

/**
 * 接口返回参数
 *
 */

public class VelleTixConnectEntity {
    private String xyId;
    private String ipPort;
    private String regId;
    private boolean isOffLine;
    private String token;

    public String getXyId() {
        return xyId;
    }

    public void setXyId(String xyId) {
        this.xyId = xyId;
    }

    public String getIpPort() {
        return ipPort;
    }

    public void setIpPort(String ipPort) {
        this.ipPort = ipPort;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean isOffLine) {
        this.isOffLine = isOffLine;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, and the token is printed in full.
        return "VelleTixConnectEntity{" +
                "xyId='" + xyId + '\'' +
                ", ipPort='" + ipPort + '\'' +
                ", regId='" + regId + '\'' +
                ", isOffLine=" + isOffLine +
                ", token='" + token + '\'' +
                '}';
    }
}
