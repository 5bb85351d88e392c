/*
 * One point on a line path: an id, boxed Float coordinates, two lists of link ids, a vertex list,
 * a SourceBean and a selection flag. The two-argument constructor sets only x and y and leaves the
 * id, the lists and the source null. The seven-argument constructor fills everything except the
 * selection flag.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class LinePathBean implements Serializable {
    private String id;
    private Float x;
    private Float y;
    private List<String> insideLink;
    private List<String> link;
    private SourceBean Source;
    private List<Float> V;
    /**
     * No constructor sets isSelect and toString does not print it, so every new instance starts
     * unselected, and two beans that differ only in selection print the same text.
     */
    private boolean isSelect = false;

    public LinePathBean() {
    }

    public String getId() {
        return id;
    }

    public List<String> getInsideLink() {
        return insideLink;
    }

    public List<String> getLink() {
        return link;
    }

    public SourceBean getSource() {
        return Source;
    }

    public List<Float> getV() {
        return V;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsideLink(List<String> insideLink) {
        this.insideLink = insideLink;
    }

    public void setLink(List<String> link) {
        this.link = link;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSource(SourceBean source) {
        Source = source;
    }

    public void setV(List<Float> vertices) {
        V = vertices;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public void setY(Float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "LinePathBean{" +
                "id='" + id + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", insideLink=" + insideLink +
                ", link=" + link +
                ", V=" + V +
                ", Source=" + Source +
                '}';
    }

    /**
     * After this constructor runs, getId, getInsideLink, getLink, getV and getSource return null
     * until their setters are called.
     */
    public LinePathBean(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    public LinePathBean(String id, Float x, Float y, List<String> insideLink, List<String> link, List<Float> vertices, SourceBean source) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.insideLink = insideLink;
        this.link = link;
        V = vertices;
        Source = source;
    }
}
