/*
 * Stand-in for the vivo push SDK's notification message (no registry serves that SDK): the getters the push SDK calls.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String msgId;
    private final String title;
    private final String content;

    public UPSNotificationMessage(String msgId, String title, String content) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
