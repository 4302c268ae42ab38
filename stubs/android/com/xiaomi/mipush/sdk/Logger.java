/*
 * Stand-in for the XiaoMi push SDK's Logger (no registry serves that SDK); a(...) installs the log hook.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    static LoggerInterface logger;

    public static void a(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
        loggerInterface.setTag("MiPush");
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
