/*
 * Holds the state of one placed component as a mutable serializable bean: position and size,
 * appearance fields, an int status with an open flag, counters for an interaction delay, and lists
 * for touch data, boolean pairs, a drag area and attached InputBean entries. Each accessor reads
 * or writes one field directly, so list fields are shared with the caller by reference rather than
 * copied. Nothing checks ranges, nulls or the order in which setters are called. toString joins
 * every field, printing nested lists through their own toString.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ComponentBean implements Serializable {
    private String vid;
    private String type;

    /**
     * left and top are the placement origin and w and h the extent; all four are primitive floats,
     * so a bean made by the no-argument constructor starts with 0 in each.
     */
    private float left;
    private float top;
    private float w;
    private float h;

    private String color;
    private int size;
    private String text;
    private int status;
    private int rotate;
    /**
     * The explicit false matches the primitive default, so it only documents the starting value.
     */
    private boolean isOpen = false;
    private long startTime;
    //当前交互动画已延迟时间
    private int currDelayTime;
    //完成当前交互动画总延迟时间
    private int totalDelayTime;
    /**
     * The field name starts with "is", but its accessors are isChangeStatusOfLastTime and
     * setChangeStatusOfLastTime, so tools that derive bean properties from accessors see a
     * property named changeStatusOfLastTime.
     */
    private boolean isChangeStatusOfLastTime = false;
    private boolean selected;
    /**
     * touch nests float lists; this class checks neither how many inner lists there are nor how
     * long each one is.
     */
    private List<List<Float>> touch;
    private List<Boolean> towStatus;
    private List<Float> dragArea;

    /**
     * Serializing this bean also serializes these children, which works because InputBean
     * implements Serializable and as long as the list implementation does too.
     */
    private List<InputBean> input;

    public ComponentBean() {
    }

    public String getColor() {
        return color;
    }

    public int getCurrDelayTime() {
        return currDelayTime;
    }

    public List<Float> getDragArea() {
        return dragArea;
    }

    public float getH() {
        return h;
    }

    public List<InputBean> getInput() {
        return input;
    }

    public float getLeft() {
        return left;
    }

    public int getRotate() {
        return rotate;
    }

    public int getSize() {
        return size;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public float getTop() {
        return top;
    }

    public int getTotalDelayTime() {
        return totalDelayTime;
    }

    public List<List<Float>> getTouch() {
        return touch;
    }

    public List<Boolean> getTowStatus() {
        return towStatus;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public float getW() {
        return w;
    }

    public boolean isChangeStatusOfLastTime() {
        return isChangeStatusOfLastTime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChangeStatusOfLastTime(boolean changeStatusOfLastTime) {
        isChangeStatusOfLastTime = changeStatusOfLastTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrDelayTime(int currDelayTime) {
        this.currDelayTime = currDelayTime;
    }

    public void setDragArea(List<Float> dragArea) {
        this.dragArea = dragArea;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setInput(List<InputBean> input) {
        this.input = input;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    /**
     * setOpen writes the isOpen field; together with isOpen() it forms the boolean property open.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setTotalDelayTime(int totalDelayTime) {
        this.totalDelayTime = totalDelayTime;
    }

    public void setTouch(List<List<Float>> touch) {
        this.touch = touch;
    }

    public void setTowStatus(List<Boolean> towStatus) {
        this.towStatus = towStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setW(float w) {
        this.w = w;
    }

    @Override
    public String toString() {
        // The printed label is "CompBean", not the class name, so a text search of logs for
        // ComponentBean will not find this output.
        return "CompBean{" +
                "vid='" + vid + '\'' +
                ", type='" + type + '\'' +
                ", left=" + left +
                ", top=" + top +
                ", w=" + w +
                ", h=" + h +
                ", color='" + color + '\'' +
                ", size=" + size +
                ", text='" + text + '\'' +
                ", status=" + status +
                ", rotate=" + rotate +
                ", isOpen=" + isOpen +
                ", startTime=" + startTime +
                ", currDelayTime=" + currDelayTime +
                ", totalDelayTime=" + totalDelayTime +
                ", isChangeStatusOfLastTime=" + isChangeStatusOfLastTime +
                ", selected=" + selected +
                ", touch=" + touch +
                ", towStatus=" + towStatus +
                ", dragArea=" + dragArea +
                ", input=" + input +
                '}';
    }
}
