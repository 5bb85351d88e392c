package app.circuit;

import java.util.List;

public final class StringListAppender {
    /** Adds {@code vid + tag} to the list, without a separator. */
    public static void addConcat(String vid, String tag, final List<String> links) {
        links.add(vid + tag);
    }
}
