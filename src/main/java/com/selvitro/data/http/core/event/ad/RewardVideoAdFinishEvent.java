/*
 * Reports an ended reward video ad: whether the reward counts and an int source type, both fixed
 * at construction, so the receiver can tell which request the ad answered.
 */
package com.selvitro.data.http.core.event.ad;

/**
 * A reward video ad ended; rewardValid tells whether it earned the reward.
 */
public class RewardVideoAdFinishEvent {
    private final boolean rewardValid;
    private final int sourceType;

    public RewardVideoAdFinishEvent(boolean rewardValid, int sourceType) {
        this.rewardValid = rewardValid;
        this.sourceType = sourceType;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }

    public int getSourceType() {
        return sourceType;
    }
}
