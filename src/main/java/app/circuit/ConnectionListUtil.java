package app.circuit;

import java.util.ArrayList;

import app.model.InputBean;

public final class ConnectionListUtil {

    /**
     * Appends one connection and returns a new empty list.
     */
    public static ArrayList addAndReset(ArrayList<InputBean> current, InputBean bean) {
        current.add(bean);
        return new ArrayList<>();
    }
}
