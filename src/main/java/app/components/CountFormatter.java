/*
 * Examples: 9999 stays "9999"; 15000 becomes 1.5 and prints "1.5w"; negatives fall under the
 * threshold and print in full.
 */
package app.components;

/**
 * A count as a card shows it: in full below ten thousand, else in ten-thousands with one decimal ("1.2w").
 */
public class CountFormatter {
    public static String format(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1fw", count / 10000f);
    }
}
