package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's mediation manager of a loaded ad (see TTAdSdk). */
public interface MediationManager {
    void destroy();
}
