/*
 * Keeps only the digits and parses them: "v1.0.2" gives 102, and "abc" leaves "" and reads 0, as
 * does a digit run too long for an int.
 */
package app.components;

/**
 * Reads a circuit's version ("102", or "1.0.2") as the number the app compares with its own 102;
 * a missing or unreadable version reads as 0.
 */
public class ParseUtil {
    public static int parseVersion(String version) {
        if (version == null) {
            return 0;
        }
        try {
            return Integer.parseInt(version.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
