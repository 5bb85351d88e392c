/*
 * Carries two sets of ids, given once through the constructor, with getters but no setters. The
 * sets are held by reference, so callers can still add or remove ids after construction.
 */
package app.model;

import java.io.Serializable;
import java.util.Set;

/**
 * 代表本次更新的所有需要更新的控件id和控制器id
 */
public class UpdateIds implements Serializable {
    private Set<String> allUpdateCompVids;
    private Set<String> allUpdateInputeIds;

    public UpdateIds(Set<String> allUpdateCompVids, Set<String> allUpdateInputeIds) {
        this.allUpdateCompVids = allUpdateCompVids;
        this.allUpdateInputeIds = allUpdateInputeIds;
    }

    public Set<String> getAllUpdateCompVids() {
        return allUpdateCompVids;
    }

    public Set<String> getAllUpdateInputeIds() {
        return allUpdateInputeIds;
    }
}
