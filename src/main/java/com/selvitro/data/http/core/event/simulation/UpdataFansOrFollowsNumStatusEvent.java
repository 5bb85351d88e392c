/*
 * Holds the changed count's type code, fixed at construction; the constructor accepts any int
 * without checking it.
 */
package com.selvitro.data.http.core.event.simulation;

/**
 * A follow changed the fans (2) or follows (3) count.
 */
public class UpdataFansOrFollowsNumStatusEvent {
    private final int type;

    public UpdataFansOrFollowsNumStatusEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
