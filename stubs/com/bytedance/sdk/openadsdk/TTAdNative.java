package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's loader (see TTAdSdk). With no ad network, every load ends, on the main
 * thread as the SDK's callbacks do, in its listener's failure callback.
 */
public class TTAdNative {
    public static final int NO_AD = 20001;
    public static final int NOT_STARTED = 40000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private static CSJAdError failure(AdSlot slot) {
        return TTAdSdk.started
                ? new CSJAdError(NO_AD, "no ad for " + slot.getCodeId())
                : new CSJAdError(NOT_STARTED, "ad sdk not started");
    }

    /**
     * The timeout is ignored, because the failure is posted at once.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        CSJAdError error = failure(slot);
        handler.post(() -> listener.onSplashLoadFail(error));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        CSJAdError error = failure(slot);
        handler.post(() -> listener.onError(error.getCode(), error.getMsg()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        CSJAdError error = failure(slot);
        handler.post(() -> listener.onError(error.getCode(), error.getMsg()));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
