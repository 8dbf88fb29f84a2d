/*
 * Static guards that throw IllegalArgumentException for bad arguments and NullPointerException for
 * nulls. Most return the checked value, so a check can sit inline in an assignment.
 */
package com.talvabex.core.utils;

import androidx.annotation.Nullable;

/**
 * Argument and state checks that fail fast with an exception naming the problem.
 */
public final class Preconditions {

    private Preconditions() {
        // The constructor always throws, so not even reflection can make an instance.
        throw new AssertionError("Not instantiable");
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * @param errorMessage shown through String.valueOf when the check fails
     */
    public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Checks lower <= value <= upper, both bounds inclusive.
     */
    public static int checkArgumentInRange(int value, int lower, int upper, String valueName) {
        // Example: value 10 with lower 0 and upper 9 throws "count is out of range of [0, 9]
        // (value: 10)", while 9 itself passes.
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(
                    String.format("%s is out of range of [%d, %d] (value: %d)", valueName, lower, upper, value));
        }
        return value;
    }

    public static long checkArgumentInRange(long value, long lower, long upper, String valueName) {
        // The same check for long values; %d formats long arguments too, so the message matches
        // the int version.
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(
                    String.format("%s is out of range of [%d, %d] (value: %d)", valueName, lower, upper, value));
        }
        return value;
    }

    /**
     * Checks that the array and each of its elements are non-null.
     */
    public static <T> T[] checkArrayElementsNotNull(T[] value, String valueName) {
        // A null array is reported before any element. The loop then names the first null index,
        // for example "items[2] must not be null".
        if (value == null) {
            throw new NullPointerException(valueName + " must not be null");
        }
        for (int i = 0; i < value.length; ++i) {
            if (value[i] == null) {
                throw new NullPointerException(String.format("%s[%d] must not be null", valueName, i));
            }
        }
        return value;
    }
}
