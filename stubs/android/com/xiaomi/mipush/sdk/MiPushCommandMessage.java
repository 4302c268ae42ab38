/*
 * Stand-in for the XiaoMi push SDK's MiPushCommandMessage (no registry serves that SDK): a() command,
 * b() arguments, c() result code (0 = ok), d() reason.
 */
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {
    String command;
    List<String> arguments = new ArrayList<>();
    long resultCode;
    String reason;

    public String a() {
        return command;
    }

    public List<String> b() {
        return arguments;
    }

    public long c() {
        return resultCode;
    }

    public String d() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + arguments + ", resultCode=" + resultCode + "}";
    }
}
