/*
 * Describes one input attached to a component: an id, an optional anchor point, a vertex list, two
 * lists of ids for links, and a SourceBean. The coordinates are boxed Float, so unlike
 * ComponentBean's floats they can be null when unset. All lists and the source are stored by
 * reference.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class InputBean implements Serializable {
    private String id;
    private Float x;
    private Float y;
    /**
     * V and Source begin with capitals, but the accessors getV and getSource still expose them as
     * the properties V and source.
     */
    private List<Float> V;
    private List<String> insideLink;
    private List<String> link;
    private SourceBean Source;

    public InputBean() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setInsideLink(List<String> insideLink) {
        this.insideLink = insideLink;
    }

    public void setLink(List<String> link) {
        this.link = link;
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
        return "InputBean{" +
                "id='" + id + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", V=" + V +
                ", insideLink=" + insideLink +
                ", link=" + link +
                ", Source=" + Source +
                '}';
    }

    /**
     * vertices is a raw List, so any element type compiles here; an element that is not a Float
     * only fails later, when code reads it through getV as a Float.
     */
    public InputBean(String id, Float x, Float y, List vertices, List<String> insideLink, List<String> link, SourceBean source) {
        this.id = id;
        this.x = x;
        this.y = y;
        V = vertices;
        this.insideLink = insideLink;
        this.link = link;
        Source = source;
    }
}
