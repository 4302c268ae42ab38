/*
 * Parcelable pair of a success flag and a message text, so the result can travel as a broadcast
 * extra.
 */
package com.velletix.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签、别名、日志等操作的结果
 */
public class FeedMessage implements Parcelable {
    private boolean success;
    private String msg;

    public FeedMessage() {
    }

    protected FeedMessage(Parcel in) {
        // Reads the fields in the same order writeToParcel writes them, with the boolean stored as
        // one byte where any non-zero value means true. Changing the order on one side without the
        // other corrupts every later field.
        success = in.readByte() != 0;
        msg = in.readString();
    }

    public static final Creator<FeedMessage> CREATOR = new Creator<FeedMessage>() {
        @Override
        public FeedMessage createFromParcel(Parcel in) {
            return new FeedMessage(in);
        }

        @Override
        public FeedMessage[] newArray(int size) {
            return new FeedMessage[size];
        }
    };

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(msg);
    }

    @Override
    public String toString() {
        return "FeedMessage{success=" + success + ", msg='" + msg + "'}";
    }
}
