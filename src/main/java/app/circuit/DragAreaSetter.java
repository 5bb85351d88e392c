package app.circuit;

import java.util.ArrayList;

import app.model.ComponentBean;

public final class DragAreaSetter {
    /**
     * Writes a drag rectangle onto the bean and returns a new empty list.
     */
    public static ArrayList setDragArea(float x1, float y1, float x2, float y2, ComponentBean temporary) {
        temporary.setDragArea(ComponentFactory.makeDragArea(x1, y1, x2, y2));
        return new ArrayList();
    }
}
