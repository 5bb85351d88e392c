package app.circuit;

public final class StringConcatMatcher {
    /** {@code k1.equals(o1 + o2)}. */
    public static boolean equalsConcat(String o1, String o2, String k1) {
        return k1.equals(o1 + o2);
    }
}
