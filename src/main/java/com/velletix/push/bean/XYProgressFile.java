/*
 * Parcelable record of seven strings: package name, save time, user name and token, connection
 * info, client id and device id. The Parcel constructor and writeToParcel go through the fields in
 * one fixed order, and CREATOR lets Android rebuild instances from that stream. All fields are
 * strings, including the time, and no accessor validates or converts anything.
 */
package com.velletix.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储进程间共享数据实体
 */

public class XYProgressFile implements Parcelable {
    private String packageName;     // 包名
    private String saveTime;        // 存储时间戳
    private String userName;    // 用户名
    private String userToken;   // 用户token
    private String ipPort;      // 连接信息
    private String clientid;    // 客户端id
    private String equipId;     // 设备绑定id

    /**
     * All seven fields stay null until their setters are called, and null strings survive a parcel
     * round trip as null.
     */
    public XYProgressFile() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; changing either side alone shifts every
     * later value into the wrong field.
     */
    protected XYProgressFile(Parcel in) {
        packageName = in.readString();
        saveTime = in.readString();
        userName = in.readString();
        userToken = in.readString();
        ipPort = in.readString();
        clientid = in.readString();
        equipId = in.readString();
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getIpPort() {
        return ipPort;
    }

    public void setIpPort(String ipPort) {
        this.ipPort = ipPort;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    @Override
    public String toString() {
        // Prints every field in full, including userToken; null fields appear as 'null'.
        return "XYProgressFile{" +
                "packageName='" + packageName + '\'' +
                ", saveTime='" + saveTime + '\'' +
                ", userName='" + userName + '\'' +
                ", userToken='" + userToken + '\'' +
                ", ipPort='" + ipPort + '\'' +
                ", clientid='" + clientid + '\'' +
                ", equipId='" + equipId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(packageName);
        dest.writeString(saveTime);
        dest.writeString(userName);
        dest.writeString(userToken);
        dest.writeString(ipPort);
        dest.writeString(clientid);
        dest.writeString(equipId);
    }

    /**
     * Android looks up this static field by name to create instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<XYProgressFile> CREATOR = new Creator<XYProgressFile>() {
        @Override
        public XYProgressFile createFromParcel(Parcel in) {
            return new XYProgressFile(in);
        }

        @Override
        public XYProgressFile[] newArray(int size) {
            return new XYProgressFile[size];
        }
    };
}
