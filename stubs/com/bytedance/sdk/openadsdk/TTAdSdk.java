package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ ad SDK's entry point (com.bytedance.sdk.openadsdk, not served by any registry).
 * There is no ad network here: the SDK can be started, and every ad it is asked for fails to load.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    static boolean started;

    private TTAdSdk() {
    }

    /** Starts the SDK; loads made before this fail as "not started", later ones as "no ad". */
    public static void init(Context context) {
        // The context is ignored; only the flag that TTAdNative reads is set.
        started = true;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
