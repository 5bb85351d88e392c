/*
 * Pairs a fragment tag with a new sort type, both final, so a receiver can tell which tab the
 * change is meant for.
 */
package com.selvitro.data.http.core.event;

/**
 * The sort order of a discover tab changed.
 */
public class FilterEvent {
    private final String fragmentTag;
    private final int sortType;

    public FilterEvent(String fragmentTag, int sortType) {
        this.fragmentTag = fragmentTag;
        this.sortType = sortType;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public int getSortType() {
        return sortType;
    }
}
