/*
 * Carries the index of the tab to select, fixed when the event is created.
 */
package com.selvitro.data.http.core.event;

/**
 * Switch the main screen to a tab (0 wiring, 1 discover).
 */
public class TabEvent {
    private final int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
