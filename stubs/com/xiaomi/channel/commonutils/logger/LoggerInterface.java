// Stand-in for the Xiaomi push SDK's (not served) LoggerInterface: where the SDK writes its log.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);

    default void setTag(String tag) {
    }
}
