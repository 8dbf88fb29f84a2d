/*
 * Reads typed values from one style resource that is chosen when the adapter is built. The
 * constructor takes the first of styleAttributes that resolves in the theme and requires it to
 * reference a style; if none resolves, it falls back to defaultStyleRes. Every getter goes through
 * getTypedValue, which looks up one attribute in that style and returns its raw data word.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;

class StyleAdapter {

    private Context context;

    private Integer styleRes;

    StyleAdapter(Context context, int defaultStyleRes, int... styleAttributes) {
        this.context = context;

        for (final int styleAttribute: styleAttributes) {
            TypedValue typedValue = new TypedValue();

            Resources.Theme theme = context.getTheme();
            boolean resolved = theme.resolveAttribute(styleAttribute, typedValue, true);

            if (resolved) {
                if (typedValue.type != TypedValue.TYPE_REFERENCE) {
                    throw new UnsupportedOperationException(String.format("Failed to resolve attribute %d. Expected value of type reference.", styleAttribute));
                }

                // The first resolved attribute wins, so later attributes in the list are never
                // checked.
                styleRes = typedValue.resourceId;
                break;
            }
        }

        if (styleRes == null) {
            styleRes = defaultStyleRes;
        }
    }

    Boolean getBoolean(int resId) {
        return getTypedValue(resId) != 0;
    }

    Integer getInteger(int resId) {
        return getTypedValue(resId);
    }

    Integer getColor(int resId) {
        return getTypedValue(resId);
    }

    Float getDimension(int resId) {
        int value = getTypedValue(resId);

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // complexToDimension turns the packed dimension into pixels, and dividing by density
        // converts it back to dp. For example, 16dp at density 2.0 gives 32px, which becomes 16.
        return TypedValue.complexToDimension(value, metrics) / metrics.density;
    }

    private int getTypedValue(int resId) {
        final TypedValue typedValue = new TypedValue();

        final TypedArray ta = context.getTheme().obtainStyledAttributes(this.styleRes, new int[] { resId });
        try {
            if (!ta.getValue(0, typedValue)) {
                throw new IllegalArgumentException(String.format("Failed to resolve attribute %d.", resId));
            }
        } finally {
            ta.recycle();
        }

        return typedValue.data;
    }

}
