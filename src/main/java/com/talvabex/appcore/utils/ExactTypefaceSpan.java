/*
 * A text span that swaps the paint's typeface for a fixed one while keeping the bold and italic of
 * the typeface it replaces. Any style bit that the old typeface had and the new one lacks is faked
 * on the paint. Both the draw and measure paths apply it the same way, so the measured width
 * matches the drawn text.
 */
package com.talvabex.appcore.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.talvabex.core.utils.Preconditions;

/**
 * Span that replaces the font without replacing the style.
 * This class intended as replacement for {@link TypefaceSpan}.
 */
public final class ExactTypefaceSpan extends TypefaceSpan {

    private static final float SKEW = -0.25f;

    private final Typeface typeface;

    public ExactTypefaceSpan(Typeface typeface) {
        // The parent receives an empty family name; only the typeface field is ever applied.
        super("");
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Preconditions.checkNotNull(ds, "Impossible state - paint is null");

        applyCustomTypeFace(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Preconditions.checkNotNull(paint, "Impossible state - paint is null");

        applyCustomTypeFace(paint, typeface);
    }

    private void applyCustomTypeFace(Paint paint, Typeface tf) {
        final Typeface oldTypeface = paint.getTypeface();
        final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        // Example: an old style of BOLD_ITALIC (3) and a new style of ITALIC (2) give fake = 3 &
        // ~2 = 1, so only fake bold is turned on.
        final int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italic for a typeface
            // without an italic style.
            paint.setTextSkewX(SKEW);
        }

        paint.setTypeface(tf);
    }
}
