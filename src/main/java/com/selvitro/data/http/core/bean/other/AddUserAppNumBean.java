/*
 * Carries only the VIP end time as a long count of seconds, so multiply by 1000 before handing it
 * to millisecond APIs.
 */
package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * VIP state after a reward (vip_end_time in seconds).
 */
public class AddUserAppNumBean implements Serializable {
    private long vip_end_time;

    public long getVip_end_time() {
        return vip_end_time;
    }
}
