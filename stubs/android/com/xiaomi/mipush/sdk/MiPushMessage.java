/*
 * Stand-in for the XiaoMi push SDK's MiPushMessage (no registry serves that SDK), with the single-letter
 * accessors the push SDK calls: l() pass-through flag (1 = message), g() id, j() title, c() content, m() extras.
 */
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    int passThrough;
    String messageId;
    String title;
    String description;
    Map<String, String> extra = new HashMap<>();

    public int l() {
        return passThrough;
    }

    public String g() {
        return messageId;
    }

    public String j() {
        return title;
    }

    public String c() {
        return description;
    }

    public Map<String, String> m() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{id=" + messageId + ", passThrough=" + passThrough + ", title=" + title + "}";
    }
}
