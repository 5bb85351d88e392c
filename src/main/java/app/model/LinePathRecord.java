/*
 * Pairs a line id with the list of path points that the field name marks as the "before" state.
 * The constructor and the setter keep the given list by reference, so the stored state stays fixed
 * only if the caller does not change that list afterwards.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class LinePathRecord implements Serializable {
    private String lineId;
    private List<LinePathBean> beforeLinePathBeanList;

    public LinePathRecord(String lineId, List<LinePathBean> beforeLinePathBeanList) {
        this.lineId = lineId;
        this.beforeLinePathBeanList = beforeLinePathBeanList;
    }

    public List<LinePathBean> getBeforeLinePathBeanList() {
        return beforeLinePathBeanList;
    }

    public String getLineId() {
        return lineId;
    }

    public void setBeforeLinePathBeanList(List<LinePathBean> beforeLinePathBeanList) {
        this.beforeLinePathBeanList = beforeLinePathBeanList;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }
}
