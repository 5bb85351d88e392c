/*
 * Caches the distribution channel read by VasDolly's ChannelReaderUtil, falling back to "default"
 * when none is found.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

public class ChannelUtils {
    public static final String DEFAULT_CHANNEL = "default";
    private static String channel;

    public static String getChannel(Context context) {
        // Once set, the cached value is returned, so the reader runs at most once unless
        // setChannel(null) clears it.
        if (channel != null) return channel;
        if (channel == null || channel.length() <= 0) {
            channel = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(context);
        }
        if (TextUtils.isEmpty(channel)) {
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }

    public static void setChannel(String channel) {
        ChannelUtils.channel = channel;
    }
}
