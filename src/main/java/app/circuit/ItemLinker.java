package app.circuit;

import java.util.List;

import app.model.ComponentBean;

public final class ItemLinker {
    /**
     * Sets the inputs on {@code last}, adds {@code componentBean} to the list and returns a new
     * {@link ComponentBean} of the given type.
     */
    public static ComponentBean linkNewItem(ComponentBean last, List inputs, List items, ComponentBean componentBean, String nextType) {
        last.setInput(inputs);
        items.add(componentBean);
        ComponentBean c = new ComponentBean();
        c.setType(nextType);
        return c;
    }
}
