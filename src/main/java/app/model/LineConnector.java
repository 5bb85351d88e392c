/*
 * Ties one line, by its id, to the path point where a segment starts and the point where it ends,
 * together with a color string and a start flag. Unlike the other beans it has no no-argument
 * constructor, so every instance gets all five values when it is created.
 */
package app.model;

import java.io.Serializable;

/**
 * 用于连接个个线段的转折点
 */
public class LineConnector implements Serializable {
    /**
     * These initializers run first and are then overwritten by the only constructor, so the
     * defaults of true and "#000000" are never what a new instance holds.
     */
    private boolean isStart = true;
    //自己所处线id
    private String lineId;
    /**
     * Both endpoints are held by reference, so moving a LinePathBean elsewhere also changes what
     * this connector sees.
     */
    private LinePathBean startLinePath;
    private LinePathBean endLinePath;
    private String colorStr = "#000000";

    public LineConnector(String lineId, boolean isStart, String colorStr, LinePathBean startLinePath, LinePathBean endLinePath) {
        this.lineId = lineId;
        this.isStart = isStart;
        this.colorStr = colorStr;
        this.startLinePath = startLinePath;
        this.endLinePath = endLinePath;
    }

    public String getColorStr() {
        return colorStr;
    }

    public LinePathBean getEndLinePath() {
        return endLinePath;
    }

    public String getLineId() {
        return lineId;
    }

    public LinePathBean getStartLinePath() {
        return startLinePath;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public void setEndLinePath(LinePathBean endLinePath) {
        this.endLinePath = endLinePath;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setStartLinePath(LinePathBean startLinePath) {
        this.startLinePath = startLinePath;
    }
}
