/*
 * Stand-in for the XiaoMi push SDK's logger hook (no registry serves that SDK): the members the push SDK calls.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
