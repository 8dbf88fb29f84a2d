package com.talvabex.shared.utils;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * Reads values of the context's theme.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * The colour the theme gives the attribute (e.g. R.attr.colorAccent), also when it refers to a
     * colour resource; 0 when the theme does not set it.
     */
    @ColorInt
    public static int obtainColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
