package app.circuit;

import java.util.List;

public final class StringListAppender {
    /** Adds {@code o1 + o2} to the list, without a separator. */
    public static void addConcat(String o1, String o2, final List<String> linLineKeys) {
        linLineKeys.add(o1 + o2);
    }
}
