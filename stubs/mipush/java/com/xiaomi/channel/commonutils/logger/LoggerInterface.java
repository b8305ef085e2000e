// Stand-in for the Xiaomi MiPush SDK (not served here): where an app routes the SDK's log output.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
