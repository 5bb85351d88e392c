/*
 * Copies the four layout values onto a component bean through its setters, with no checks,
 * rounding or conversion.
 */
package app.circuit;

import app.model.ComponentBean;

public final class BoundsSetter {
    /**
     * Writes layout bounds onto the bean.
     */
    public static void setBounds(ComponentBean componentBean, float left, float top, float width, float height) {
        componentBean.setLeft(left);
        componentBean.setTop(top);
        componentBean.setW(width);
        componentBean.setH(height);
    }
}
