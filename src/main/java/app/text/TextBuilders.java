/*
 * The builder is mutable and handed to the caller, who appends to it.
 */
package app.text;

/**
 * Starts a StringBuilder with a prefix, e.g. a vid prefix "Lamp#" to which a number is appended.
 */
public final class TextBuilders {
    public static StringBuilder startingWith(String prefix) {
        return new StringBuilder(prefix);
    }
}
