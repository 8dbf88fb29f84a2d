package com.talvabex.appcore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import timber.log.Timber;

public final class ThemeUtils {
    private ThemeUtils() { /* do nothing */ }

    /**
     * @param context        The current context.
     * @param attrColorResId The attribute color resource id.
     * @return The resolved color.
     */
    @ColorInt
    public static int getAttributeColor(Context context, int attrColorResId) {
        // A context that is not a theme wrapper, such as the application context, is wrapped with
        // the application's manifest theme so theme attributes can resolve.
        if (!(context instanceof ContextThemeWrapper)) {
            Timber.v("Provided context is not an activity, fallback to application theme");
            context = new ContextThemeWrapper(context, context.getApplicationInfo().theme);
        }

        final TypedValue value = new TypedValue();

        // A fresh TypedValue has data 0, so no explicit style is passed and the attribute is
        // looked up in the context's theme.
        final TypedArray typedArray = context.obtainStyledAttributes(value.data, new int[]{attrColorResId});

        // Opaque black is the default when the attribute is unresolved. An attribute that really
        // resolves to black also triggers the warning below.
        int attributeColor = typedArray.getColor(0, 0xFF_00_00_00);

        if (attributeColor == Color.BLACK) {
            Timber.w(new IllegalArgumentException("Provided context has no color value for the provided attribute."));
        }

        // TypedArray instances are pooled and must be recycled after reading.
        typedArray.recycle();

        return attributeColor;
    }

    /**
     * @param context        The current context.
     * @param attrColorResId The attribute color resource id.
     * @param fallback       Fallback value in case the attribute color cannot be resolved.
     * @return The resolved color.
     */
    @ColorInt
    public static int getAttributeColor(@NonNull Context context,
                                        @AttrRes int attrColorResId,
                                        @ColorRes int fallback) {
        if (!(context instanceof ContextThemeWrapper)) {
            Timber.v("Provided context is not an activity, fallback to application theme");
            context = new ContextThemeWrapper(context, context.getApplicationInfo().theme);
        }

        final TypedValue value = new TypedValue();

        final TypedArray typedArray = context.obtainStyledAttributes(value.data, new int[]{attrColorResId});

        // The fallback colour resource is looked up even when the attribute resolves.
        int attributeColor = typedArray.getColor(0, ContextCompat.getColor(context, fallback));

        typedArray.recycle();

        return attributeColor;
    }

    /**
     * @param context             The current activity.
     * @param attrDrawableResId   The attribute drawable resource id.
     * @return The resource this attribute resolves, or {@code 0} if there is no activity.
     */
    @DrawableRes
    public static int getAttributeResourceId(@NonNull Context context,
                                             @AttrRes int attrDrawableResId) {
        // Resolved only against the activity's theme; any other context gives 0.
        final AppCompatActivity activity = ActivityUtils.getBaseActivity(context);

        if (activity == null) {
            return 0;
        }

        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = activity.getTheme();

        // The boolean result is not checked. An unresolved attribute, or one holding a plain value
        // rather than a resource reference, leaves resourceId at 0.
        theme.resolveAttribute(attrDrawableResId, typedValue, true);

        return typedValue.resourceId;
    }

    /**
     * @param context              The current activity.
     * @param attrDimensionResId   The attribute dimensions resource id.
     * @return The resolved dimension.
     */
    @Px
    public static int getAttributeDimension(Context context, @AttrRes int attrDimensionResId) {
        if (!(context instanceof ContextThemeWrapper)) {
            Timber.v("Provided context is not an activity, fallback to application theme");
            context = new ContextThemeWrapper(context, context.getApplicationInfo().theme);
        }

        final TypedValue value = new TypedValue();

        final int[] attribute = new int[]{attrDimensionResId};
        final TypedArray array = context.obtainStyledAttributes(value.data, attribute);

        // Gives 0 when unresolved. The dimension is converted to whole pixels.
        int attributeDimension = array.getDimensionPixelSize(0, 0);

        array.recycle();

        return attributeDimension;
    }
}
