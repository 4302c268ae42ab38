package com.velletix.searche.searchenterprise.data.bean;

/**
 * The newest released version: its number (compared with the installed one), the APK's URL, and whether the
 * update is forced.
 */
public class VersionInfoBean {
    private String versionCode;
    private String sdkUrl;
    private boolean updateFlag;

    public String getVersionCode() {
        return versionCode;
    }

    public String getSdkUrl() {
        return sdkUrl;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }
}
