/*
 * The top-level scene, holding a scale together with the lists of components and lines. The only
 * constructor takes all three values, so the field's initial 1 is always replaced by the argument.
 * Both lists are stored by reference.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class SceneBean implements Serializable {

    private float scale = 1;//缩放倍数
    private List<ComponentBean> comps;
    private List<LineBean> lines;

    public SceneBean(float scale, List<ComponentBean> comps, List<LineBean> lines) {
        this.scale = scale;
        this.comps = comps;
        this.lines = lines;
    }

    public List<ComponentBean> getComps() {
        return comps;
    }

    public List<LineBean> getLines() {
        return lines;
    }

    public float getScale() {
        return scale;
    }

    public void setComps(List<ComponentBean> comps) {
        this.comps = comps;
    }

    public void setLines(List<LineBean> lines) {
        this.lines = lines;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
