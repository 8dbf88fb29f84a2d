package com.talvabex.shared.utils;

/**
 * Normalises the licence plates typed into the licence plate dialog.
 */
public final class Validation {

    private Validation() {
    }

    /**
     * Keeps the letters, digits, dashes and spaces of lpn, in order: "ZG-123 AB!" gives
     * "ZG-123 AB".
     */
    public static String filterLpn(String lpn) {
        StringBuilder kept = new StringBuilder(lpn.length());
        for (int i = 0; i < lpn.length(); i++) {
            char c = lpn.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '-' || c == ' ') {
                kept.append(c);
            }
        }
        return kept.toString();
    }
}
