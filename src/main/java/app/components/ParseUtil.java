package app.components;

/**
 * Reads a circuit's version ("1.0.2" or "102") as the number 102, the form the lists compare with
 * the newest version this app can show; anything without digits reads as 0.
 */
public class ParseUtil {

    public static int parseVersion(String version) {
        String digits = version == null ? "" : version.replaceAll("\\D", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String version) {
        return parseVersion(version);
    }

    public static int parseInt(String version) {
        return parseVersion(version);
    }
}
