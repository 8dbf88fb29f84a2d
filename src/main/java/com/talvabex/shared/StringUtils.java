package com.talvabex.shared;

/**
 * String helpers of the activation screen.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Removes the leading characters found in stripChars, or leading whitespace when stripChars is
     * null: ("0911", "0") gives "911". A null str gives null.
     */
    public static String stripStart(String str, String stripChars) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        int start = 0;
        if (stripChars == null) {
            while (start < str.length() && Character.isWhitespace(str.charAt(start))) {
                start++;
            }
        } else {
            while (start < str.length() && stripChars.indexOf(str.charAt(start)) >= 0) {
                start++;
            }
        }
        return str.substring(start);
    }
}
