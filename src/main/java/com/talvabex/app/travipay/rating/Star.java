package com.talvabex.app.travipay.rating;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to assist ImageButtons which represents stars.
 */
class Star {

    private final ImageButton button;
    private final int value;

    private Star(int value, ImageButton button) {
        this.value = value;
        this.button = button;
    }

    /**
     * Sets the maximum value for this star to be considered active.
     *
     * @param maxValue the maximum rating value for which this star must be considered active.
     */
    void update(int maxValue) {
        // A star fills when its value is at or below maxValue, so maxValue 0 outlines all of them.
        final int drawable = value <= maxValue ? R.drawable.ic_star_filled : R.drawable.ic_star_outlined;
        button.setImageResource(drawable);
    }

    /**
     * Generates a list of {@link Star} instances, one for each of the image buttons provided.
     *
     * @param buttons variable list of {@link ImageButton} representing every star in ascending order.
     * @return list of {@link Star}.
     */
    @NonNull
    static List<Star> generate(@NonNull ImageButton... buttons) {
        List<Star> list = new ArrayList<>();
        // Values start at 1, so the last button gets buttons.length.
        for (int i = 0; i < buttons.length; i++) {
            // Generates a star with the given position value.
            list.add(new Star(i + 1, buttons[i]));
        }
        return list;
    }
}
