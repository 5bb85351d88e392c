package app.components;

import java.util.Locale;

/**
 * A collect count as shown on a card: as is below ten thousand, else in tens of thousands ("1.2w").
 */
public class CountFormatter {

    public static String format(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1fw", count / 10000f);
    }
}
