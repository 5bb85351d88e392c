/*
 * Carries the activity that should show the interstitial ad; the reference is final and set once
 * in the constructor.
 */
package com.selvitro.data.http.core.event.ad;

import android.app.Activity;

/**
 * Ask the host screen to show an interstitial ad.
 */
public class StartInterstitialAdEvent {
    private final Activity activity;

    public StartInterstitialAdEvent(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
