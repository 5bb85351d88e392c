/*
 * Has the same fields and accessors as LinePathRecord: a line id and a list of path points, both
 * settable, with the list kept by reference. The two are separate types, so one cannot be passed
 * where the other is expected.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class LinePathSnapshot implements Serializable {
    private String lineId;
    private List<LinePathBean> beforeLinePathBeanList;

    public LinePathSnapshot(String lineId, List<LinePathBean> beforeLinePathBeanList) {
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
