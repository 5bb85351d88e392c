/*
 * Wraps a StringBuilder; each append returns the same builder so calls chain, and toString takes a
 * snapshot of the text so far.
 */
package builder;

/**
 * Text built piece by piece: {@code TextBuilder.of("粉丝").append(3).toString()} gives "粉丝3".
 */
public class TextBuilder {
    private final StringBuilder text;

    private TextBuilder(String start) {
        text = new StringBuilder(start);
    }

    public static TextBuilder of(String start) {
        return new TextBuilder(start);
    }

    /**
     * Uses StringBuilder.append(Object), so numbers print as digits and null prints as "null".
     */
    public TextBuilder append(Object part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
