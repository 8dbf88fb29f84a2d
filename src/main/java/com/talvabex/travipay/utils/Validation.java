package com.talvabex.travipay.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks and input filters of the registration, feedback and profile-name forms.
 */
public final class Validation {

    private Validation() {
    }

    /**
     * Lets only letters, digits and spaces into a field; other typed characters are dropped.
     */
    public static final InputFilter filterLetterOrDigit = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || c == ' ') {
                    kept.append(c);
                }
            }
            // null keeps the source as typed
            return kept.length() == end - start ? null : kept.toString();
        }
    };

    /**
     * True for a non-empty e-mail address of the platform's address pattern.
     */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
