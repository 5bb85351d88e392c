package app.circuit;

import app.model.ComponentBean;

public final class ItemStateSetter {
    /**
     * Writes status, rotation, selection, and id onto the bean.
     */
    public static void setState(ComponentBean componentBean, int status, int rotate, boolean selected, String id) {
        componentBean.setStatus(status);
        componentBean.setRotate(rotate);
        componentBean.setSelected(selected);
        componentBean.setVid(id);
    }
}
