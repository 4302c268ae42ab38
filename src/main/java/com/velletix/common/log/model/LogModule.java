/*
 * Models a log upload payload: one BaseInfoBean that describes the app and device, and a list of
 * DetailDataBean entries, one for each log record. Both nested classes are plain holders of
 * strings with getters and setters. Every field starts null, and no setter checks its value, so
 * callers must fill in whatever the receiver requires.
 */
package com.velletix.common.log.model;

import java.util.List;

/**
 * @description model
 */

public class LogModule {


    /**
     * Stays null until setBaseInfo is called.
     */
    private BaseInfoBean baseInfo;
    /**
     * The setter stores the list reference itself, so later changes to the caller's list show up
     * here.
     */
    private List<DetailDataBean> detailData;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<DetailDataBean> getDetailData() {
        return detailData;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setDetailData(List<DetailDataBean> detailData) {
        this.detailData = detailData;
    }

    /**
     * Describes where the logs come from: the app name and id, the merchant number, the system
     * type, the device brand, the OS version, the CPU model and the kind of network connection,
     * all as free text.
     */
    public static class BaseInfoBean {
        /**
         * appName : app名
         * appID : appID
         * memberID : 商户号
         * systemType : IOS/android/pc等
         * deviceType : 手机品牌
         * deviceVersion : 手机操作系统版本
         * cpuType : cpu型号
         * networkType : 联网方式
         */

        private String appName;
        private String appID;
        private String memberID;
        private String systemType;
        private String deviceType;
        private String deviceVersion;
        private String cpuType;
        private String networkType;

        public String getAppName() {
            return appName;
        }

        public String getAppID() {
            return appID;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getSystemType() {
            return systemType;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public String getCpuType() {
            return cpuType;
        }

        public String getNetworkType() {
            return networkType;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppID(String appID) {
            this.appID = appID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public void setSystemType(String systemType) {
            this.systemType = systemType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setCpuType(String cpuType) {
            this.cpuType = cpuType;
        }

        public void setNetworkType(String networkType) {
            this.networkType = networkType;
        }
    }

    /**
     * A single log record: which enterprise it belongs to (bindID and its version), its level, the
     * tag plus message text, and when it happened.
     */
    public static class DetailDataBean {


        /**
         * bindID : bindID 标识日志属于哪个企业
         * bindIDVersion : bindIDVersion
         * logType : A/I/D/W/E/V
         * logDetail : TAG+信息
         * occurrenceTime : 发生时间
         */

        private String bindID;
        private String bindIDVersion;
        /**
         * The field comments list A, I, D, W, E or V as its values, but setLogType accepts any
         * string.
         */
        private String logType;
        private String logDetail;
        /**
         * The time is kept as a string, so neither this class nor its setter enforces any format
         * or time zone.
         */
        private String occurrenceTime;

        public String getBindID() {
            return bindID;
        }

        public String getBindIDVersion() {
            return bindIDVersion;
        }

        public String getLogType() {
            return logType;
        }

        public String getLogDetail() {
            return logDetail;
        }

        public String getOccurrenceTime() {
            return occurrenceTime;
        }

        public void setBindID(String bindID) {
            this.bindID = bindID;
        }

        public void setBindIDVersion(String bindIDVersion) {
            this.bindIDVersion = bindIDVersion;
        }

        public void setLogType(String logType) {
            this.logType = logType;
        }

        public void setLogDetail(String logDetail) {
            this.logDetail = logDetail;
        }

        public void setOccurrenceTime(String occurrenceTime) {
            this.occurrenceTime = occurrenceTime;
        }
    }
}
