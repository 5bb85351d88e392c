/*
 * A line is an id plus an ordered list of LinePathBean points. The constructor and setPath both
 * keep the caller's list itself, so later edits to that list show through getPath.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class LineBean implements Serializable {
    private String id;
    private List<LinePathBean> path;

    public LineBean() {
    }

    public String getId() {
        return id;
    }

    public List<LinePathBean> getPath() {
        return path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(List<LinePathBean> path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "LineBean{" +
                "id='" + id + '\'' +
                ", path=" + path +
                '}';
    }

    public LineBean(String id, List<LinePathBean> path) {
        this.id = id;
        this.path = path;
    }
}
