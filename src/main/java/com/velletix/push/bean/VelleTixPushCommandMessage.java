/*
 * Parcelable command result: channel, type, result code, token, extra message and error text.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. Because parcels are untagged, adding, removing or reordering a field on one
 * side only shifts every later value.
 */
package com.velletix.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velletix.push.interfaces.VelleTixPushCode;

public class VelleTixPushCommandMessage implements Parcelable, VelleTixPushCode {

    private String channel;
    private int type;
    private int resultCode;
    private String token;
    private String extraMsg;
    private String error;

    public VelleTixPushCommandMessage() {
    }

    /**
     * Reads must mirror writeToParcel exactly: string, int, int, then three strings.
     */
    protected VelleTixPushCommandMessage(Parcel in) {
        channel = in.readString();
        type = in.readInt();
        resultCode = in.readInt();
        token = in.readString();
        extraMsg = in.readString();
        error = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VelleTixPushCommandMessage> CREATOR = new Creator<VelleTixPushCommandMessage>() {
        @Override
        public VelleTixPushCommandMessage createFromParcel(Parcel in) {
            return new VelleTixPushCommandMessage(in);
        }

        @Override
        public VelleTixPushCommandMessage[] newArray(int size) {
            return new VelleTixPushCommandMessage[size];
        }
    };

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Prints type as a raw number, not as its name. The label is VelleTixPushCommand, without
     * Message.
     */
    @Override
    public String toString() {
        return "VelleTixPushCommand{" +
                "channel='" + channel + '\'' +
                ", type=" + type +
                ", resultCode=" + resultCode +
                ", token='" + token + '\'' +
                ", extraMsg='" + extraMsg + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    /**
     * Maps a command code to its name. Example: 2011 gives TYPE_SET_TAG, while an unlisted code
     * such as 2003 gives null.
     */
    private String getTypeText(int type) {
        String result = null;
        switch (type) {
            case 2001:
                result = "TYPE_REGISTER";
                break;
            case 2002:
                result = "TYPE_UNREGISTER";
                break;
            case 2011:
                result = "TYPE_SET_TAG";
                break;
            case 2012:
                result = "TYPE_DEL_TAG";
                break;
            case 2013:
                result = "TYPE_QUERY_TAG";
                break;
            case 2021:
                result = "TYPE_SET_ALIAS";
                break;
            case 2022:
                result = "TYPE_DEL_ALIAS";
                break;
            case 2027:
                result = "TYPE_AND_OR_DEL_TAG";
                break;
        }
        return result;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(channel);
        dest.writeInt(type);
        dest.writeInt(resultCode);
        dest.writeString(token);
        dest.writeString(extraMsg);
        dest.writeString(error);
    }

}
