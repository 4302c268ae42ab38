/*
 * Carries one push notification's data as mutable fields with plain getters and setters, and moves
 * it between Android components through Parcel. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two lists must stay aligned field by field. Every field is a String except
 * messageId (a long), extra (a string map) and packageNameList (a string list), which use
 * writeLong, writeMap and writeList and their matching reads. toString renders all fields as one
 * line of text.
 */
package com.velletix.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VelleTixPushMessage implements Parcelable {

    private String text;

    private String url;

    private String activity;

    private String displayType;

    private String packageName;

    private String channelOrderNo;
    private String message;

    private String ticker;

    private String title;

    private String content;

    private String icon;

    private String img;

    private String reminderSound;

    private String customCss;

    private String isVibrate;

    private String isLights;

    private String isSound;

    private String afterOpen;

    private String afterOpenUrl;

    private String afterOpenActivity;

    private String custom;
    /* 自定义的键值对 */
    private HashMap<String, String> extra = new HashMap<String, String>();
    /* 日志 */
    private String log;

    private String memberOrderNo;

    /**
     * The only primitive field. It stays 0 until setMessageId is called.
     */
    private long messageId;

    private String triggerConfirmTag;
    private String triggerCancelTag;

    private String channelType;

    private String openText;

    private String largeIcon;

    private List<String> packageNameList = new ArrayList<String>();

    public VelleTixPushMessage() {
    }


    /**
     * Rebuilds a message from a Parcel filled by writeToParcel. Each read consumes the next value,
     * so the order here must mirror writeToParcel exactly. Otherwise values shift into the wrong
     * fields, and a type mismatch, such as reading the long as a String, throws off every read
     * after it. Adding a field means inserting its read and its write at the same position in both
     * methods.
     */
    protected VelleTixPushMessage(Parcel in) {
        text = in.readString();
        url = in.readString();
        activity = in.readString();
        displayType = in.readString();
        packageName = in.readString();
        channelOrderNo = in.readString();
        message = in.readString();
        ticker = in.readString();
        title = in.readString();
        content = in.readString();
        icon = in.readString();
        img = in.readString();
        reminderSound = in.readString();
        customCss = in.readString();
        isVibrate = in.readString();
        isLights = in.readString();
        isSound = in.readString();
        afterOpen = in.readString();
        afterOpenUrl = in.readString();
        afterOpenActivity = in.readString();
        custom = in.readString();
        // Replaces the empty map created at the field declaration with a new map read from the
        // parcel, taken from the slot between custom and log.
        extra = in.readHashMap(HashMap.class.getClassLoader());
        log = in.readString();
        memberOrderNo = in.readString();
        // Read with readLong to match writeLong, sitting between memberOrderNo and
        // triggerConfirmTag in the parcel.
        messageId = in.readLong();
        triggerConfirmTag = in.readString();
        triggerCancelTag = in.readString();
        channelType = in.readString();
        openText = in.readString();
        largeIcon = in.readString();
        // Builds a new list from the parcel. If a null list was written, readArrayList gives back
        // null rather than an empty list.
        packageNameList = in.readArrayList(String.class.getClassLoader());
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public void setChannelOrderNo(String channelOrderNo) {
        this.channelOrderNo = channelOrderNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getReminderSound() {
        return reminderSound;
    }

    public void setReminderSound(String reminderSound) {
        this.reminderSound = reminderSound;
    }

    public String getCustomCss() {
        return customCss;
    }

    public void setCustomCss(String customCss) {
        this.customCss = customCss;
    }

    public String getIsVibrate() {
        return isVibrate;
    }

    public void setIsVibrate(String isVibrate) {
        this.isVibrate = isVibrate;
    }

    public String getIsLights() {
        return isLights;
    }

    public void setIsLights(String isLights) {
        this.isLights = isLights;
    }

    public String getIsSound() {
        return isSound;
    }

    public void setIsSound(String isSound) {
        this.isSound = isSound;
    }

    public String getAfterOpen() {
        return afterOpen;
    }

    public void setAfterOpen(String afterOpen) {
        this.afterOpen = afterOpen;
    }

    public String getAfterOpenUrl() {
        return afterOpenUrl;
    }

    public void setAfterOpenUrl(String afterOpenUrl) {
        this.afterOpenUrl = afterOpenUrl;
    }

    public String getAfterOpenActivity() {
        return afterOpenActivity;
    }

    public void setAfterOpenActivity(String afterOpenActivity) {
        this.afterOpenActivity = afterOpenActivity;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Returns the live map, not a copy, so callers that put or remove entries change this message
     * directly.
     */
    public HashMap<String, String> getExtra() {
        return extra;
    }

    /**
     * Copies entries into the existing map instead of keeping the caller's map, so this setter
     * never makes the field null, and a null argument just leaves the map empty. Because the map
     * is cleared before copying, passing in the map returned by getExtra() also ends with an empty
     * map.
     */
    public void setExtra(HashMap<String, String> extra) {
        this.extra.clear();
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getMemberOrderNo() {
        return memberOrderNo;
    }

    public void setMemberOrderNo(String memberOrderNo) {
        this.memberOrderNo = memberOrderNo;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getTriggerConfirmTag() {
        return triggerConfirmTag;
    }

    public void setTriggerConfirmTag(String triggerConfirmTag) {
        this.triggerConfirmTag = triggerConfirmTag;
    }

    public String getTriggerCancelTag() {
        return triggerCancelTag;
    }

    public void setTriggerCancelTag(String triggerCancelTag) {
        this.triggerCancelTag = triggerCancelTag;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getOpenText() {
        return openText;
    }

    public void setOpenText(String openText) {
        this.openText = openText;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    /**
     * Returns the stored list itself, so edits made through it show up in this message and in the
     * next writeToParcel.
     */
    public List<String> getPackageNameList() {
        return packageNameList;
    }

    /**
     * Keeps the caller's list by reference, unlike setExtra. A null argument therefore makes the
     * field null, and later changes to the caller's list are seen here.
     */
    public void setPackageNameList(List<String> packageNameList) {
        this.packageNameList = packageNameList;
    }

    /**
     * Zero means the parcel holds no file descriptors, which matches writeToParcel writing only
     * strings, a long, a map and a list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(activity);
        dest.writeString(displayType);
        dest.writeString(packageName);
        dest.writeString(channelOrderNo);
        dest.writeString(message);
        dest.writeString(ticker);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(icon);
        dest.writeString(img);
        dest.writeString(reminderSound);
        dest.writeString(customCss);
        dest.writeString(isVibrate);
        dest.writeString(isLights);
        dest.writeString(isSound);
        dest.writeString(afterOpen);
        dest.writeString(afterOpenUrl);
        dest.writeString(afterOpenActivity);
        dest.writeString(custom);
        // Placed between custom and log. The constructor reads it back with readHashMap at that
        // same spot.
        dest.writeMap(extra);
        dest.writeString(log);
        dest.writeString(memberOrderNo);
        // Written with writeLong so the constructor's readLong at the matching position takes
        // exactly this value.
        dest.writeLong(messageId);
        dest.writeString(triggerConfirmTag);
        dest.writeString(triggerCancelTag);
        dest.writeString(channelType);
        dest.writeString(openText);
        dest.writeString(largeIcon);
        dest.writeList(packageNameList);
    }

    /**
     * Parcelable requires this field: Parcel and Bundle look it up by name to rebuild messages, so
     * it must stay public static and keep the name CREATOR.
     */
    public final static Parcelable.Creator<VelleTixPushMessage> CREATOR = new Parcelable.Creator<VelleTixPushMessage>() {

        @Override
        public VelleTixPushMessage createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all of the field reading.
            return new VelleTixPushMessage(source);
        }

        @Override
        public VelleTixPushMessage[] newArray(int size) {
            return new VelleTixPushMessage[size];
        }

    };


    /**
     * Lists every field in declaration order. String fields appear in single quotes, so an unset
     * one shows as 'null'. messageId, extra and packageNameList are printed unquoted, using their
     * own values or toString.
     */
    @Override
    public String toString() {
        return "{" +
                "text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", activity='" + activity + '\'' +
                ", displayType='" + displayType + '\'' +
                ", packageName='" + packageName + '\'' +
                ", channelOrderNo='" + channelOrderNo + '\'' +
                ", message='" + message + '\'' +
                ", ticker='" + ticker + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", icon='" + icon + '\'' +
                ", img='" + img + '\'' +
                ", reminderSound='" + reminderSound + '\'' +
                ", customCss='" + customCss + '\'' +
                ", isVibrate='" + isVibrate + '\'' +
                ", isLights='" + isLights + '\'' +
                ", isSound='" + isSound + '\'' +
                ", afterOpen='" + afterOpen + '\'' +
                ", afterOpenUrl='" + afterOpenUrl + '\'' +
                ", afterOpenActivity='" + afterOpenActivity + '\'' +
                ", custom='" + custom + '\'' +
                ", extra=" + extra +
                ", log='" + log + '\'' +
                ", memberOrderNo='" + memberOrderNo + '\'' +
                ", messageId=" + messageId +
                ", triggerConfirmTag='" + triggerConfirmTag + '\'' +
                ", triggerCancelTag='" + triggerCancelTag + '\'' +
                ", channelType='" + channelType + '\'' +
                ", openText='" + openText + '\'' +
                ", largeIcon='" + largeIcon + '\'' +
                ", packageNameList=" + packageNameList +
                '}';
    }


}
