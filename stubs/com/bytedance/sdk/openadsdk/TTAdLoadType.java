package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's load type (see TTAdSdk). */
public enum TTAdLoadType {
    LOAD
}
