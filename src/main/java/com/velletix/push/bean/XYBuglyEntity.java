/*
 * Parcelable log report made of five strings: error code, message, log time, id and type.
 * writeToParcel and the Parcel constructor go through the fields in the same order, and CREATOR
 * ties them together for Android. Every field stays null until set.
 */
package com.velletix.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日志上报模块
 */

public class XYBuglyEntity implements Parcelable {
    private String errorCode;
    private String message;
    private String logTime;
    private String xyId;
    private String type;

    public XYBuglyEntity() {

    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getXyId() {
        return xyId;
    }

    public void setXyId(String xyId) {
        this.xyId = xyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The output looks like JSON but is not: values use single quotes and nulls print as
        // 'null'. Example: errorCode E1 with nothing else set prints {errorCode='E1',
        // message='null', and so on.
        return "{" +
                "errorCode='" + errorCode + '\'' +
                ", message='" + message + '\'' +
                ", logTime='" + logTime + '\'' +
                ", xyId='" + xyId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    protected XYBuglyEntity(Parcel in) {
        errorCode = in.readString();
        message = in.readString();
        logTime = in.readString();
        xyId = in.readString();
        type = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling.
     */
    public static final Creator<XYBuglyEntity> CREATOR = new Creator<XYBuglyEntity>() {
        @Override
        public XYBuglyEntity createFromParcel(Parcel in) {
            return new XYBuglyEntity(in);
        }

        @Override
        public XYBuglyEntity[] newArray(int size) {
            return new XYBuglyEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched with the Parcel constructor.
        dest.writeString(errorCode);
        dest.writeString(message);
        dest.writeString(logTime);
        dest.writeString(xyId);
        dest.writeString(type);
    }
}
