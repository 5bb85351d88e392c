/*
 * A null id throws; a null vid or tag joins as "null".
 */
package app.circuit;

public final class StringConcatMatcher {
    /** {@code id.equals(vid + tag)}. */
    public static boolean equalsConcat(String vid, String tag, String id) {
        return id.equals(vid + tag);
    }
}
