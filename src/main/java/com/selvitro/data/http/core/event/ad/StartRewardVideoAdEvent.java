/*
 * Asks for a reward video ad on the given activity and names the action the reward is for by an
 * int operation type; both values are final and set once.
 */
package com.selvitro.data.http.core.event.ad;

import android.app.Activity;

/**
 * Ask the host screen to show a reward video ad for an operation.
 */
public class StartRewardVideoAdEvent {
    private final Activity activity;
    private final int operationType;

    public StartRewardVideoAdEvent(Activity activity, int operationType) {
        this.activity = activity;
        this.operationType = operationType;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getOperationType() {
        return operationType;
    }
}
