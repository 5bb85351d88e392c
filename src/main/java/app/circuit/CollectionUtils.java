/*
 * Returns a new mutable ArrayList on every call, never a shared instance.
 */
package app.circuit;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    /** A new empty list. */
    public static <T> List<T> create() {
        return new ArrayList<>();
    }
}
