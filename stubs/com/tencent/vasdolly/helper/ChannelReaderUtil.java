package com.tencent.vasdolly.helper;

import android.content.Context;

/**
 * Stand-in for VasDolly's channel reader (not served by the registry), which reads a channel
 * written into the APK's signing block. No APK carries one here, so it finds no channel and
 * ChannelUtils keeps its default.
 */
public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
