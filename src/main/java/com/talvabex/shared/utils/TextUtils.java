package com.talvabex.shared.utils;

import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the profile and activation screens.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * The text with every case-insensitive match of pattern (a regular expression) in the given
     * colour.
     */
    public static SpannableStringBuilder colorPartOfTheText(String text, String pattern, @ColorInt int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        Matcher matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }
}
