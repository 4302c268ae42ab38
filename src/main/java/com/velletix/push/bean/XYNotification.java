/*
 * Pairs a numeric id with a pushed message. Equality and hash use only the id.
 */
package com.velletix.push.bean;

/**
 * 通知返回的消息实体
 *
 */

public class XYNotification {

    private int id;

    private VelleTixPushMessage message; //每次收到推送，对应是一个 VelleTixPushMessage 对象

    public XYNotification(int id, VelleTixPushMessage message) {
        this.id = id;
        this.message = message;
    }

    public VelleTixPushMessage getMessage() {
        return message;
    }

    public void setMessage(VelleTixPushMessage message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance is never equal. Two notifications
        // with the same id but different messages are equal, so a hash set keeps only the first
        // one added.
        if (o == null || getClass() != o.getClass()) return false;
        XYNotification notification = (XYNotification) o;
        return id == notification.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
