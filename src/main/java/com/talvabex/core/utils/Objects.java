package com.talvabex.core.utils;

import androidx.annotation.Nullable;

import com.talvabex.core.utils.fn.Consumer;
import com.talvabex.core.utils.fn.Function;

/**
 * Null-safe helpers in the manner of Kotlin's ?.let and ?.
 */
public final class Objects {

    private Objects() {
        throw new AssertionError("Not instantiable");
    }

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean equals(@Nullable Object a, @Nullable Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Runs block with value unless value is null.
     */
    public static <T> void let(@Nullable T value, Consumer<T> block) {
        if (value != null) {
            block.invoke(value);
        }
    }

    /**
     * accessor applied to value, or null when value is null.
     */
    @Nullable
    public static <T, R> R safeAccess(@Nullable T value, Function<T, R> accessor) {
        return value == null ? null : accessor.invoke(value);
    }
}
