/*
 * Carries the activity that should host the reward video ad, set once in the constructor and held
 * as a final reference.
 */
package com.selvitro.data.http.core.event.ad;

import android.app.Activity;

/**
 * Ask the host screen to load a reward video ad.
 */
public class InitRewardVideoAdEvent {
    private final Activity activity;

    public InitRewardVideoAdEvent(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
