/*
 * Holds source data that inputs and path points point to: an id, a color string, an int size and a
 * vertex list. The vertex list is shared with the caller. The no-argument constructor leaves size
 * at 0 and the other fields null.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class SourceBean implements Serializable {
    private String id;
    private String color;
    /**
     * size is a primitive int, so unlike the Float coordinates elsewhere it cannot be null and
     * reads 0 when unset.
     */
    private int size;
    private List<Float> V;

    public SourceBean() {
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public List<Float> getV() {
        return V;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setV(List<Float> vertices) {
        V = vertices;
    }

    @Override
    public String toString() {
        return "SourceBean{" +
                "id='" + id + '\'' +
                ", color='" + color + '\'' +
                ", size=" + size +
                ", V=" + V +
                '}';
    }

    public SourceBean(String id, String color, int size, List<Float> vertices) {
        this.id = id;
        this.color = color;
        this.size = size;
        V = vertices;
    }
}
