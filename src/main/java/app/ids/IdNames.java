/*
 * The tag must carry its own leading separator, as nothing is inserted between the parts.
 */
package app.ids;

/**
 * Builds terminal ids: a part's vid followed by the terminal tag, e.g. "Lamp#1" + "&i0".
 */
public final class IdNames {
    public static String suffixed(String vid, String tag) {
        return vid + tag;
    }
}
