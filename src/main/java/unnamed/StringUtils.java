/*
 * Two pure static helpers; neither keeps any state.
 */
package unnamed;

/** Small string helpers of the app. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        // Only the first occurrence counts: substringBefore("a:b:c", ':') is "a", and a delimiter
        // at index 0 gives an empty string.
        int at = text.indexOf(delimiter);
        return at < 0 ? text : text.substring(0, at);
    }

    /** prefix + number + suffix, e.g. surround(5, "Turun ", "%") is "Turun 5%". */
    public static String surround(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
