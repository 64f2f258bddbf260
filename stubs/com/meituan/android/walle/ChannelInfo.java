// Stand-in for Walle's (com.meituan.android.walle, not served) ChannelInfo: the channel written
// into the APK signing block.
package com.meituan.android.walle;

/**
 * Only the channel is kept, while Walle's ChannelInfo also holds an extra-info map.
 */
public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
