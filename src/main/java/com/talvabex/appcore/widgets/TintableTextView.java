/*
 * Keeps a text view's compound drawables tinted with one colour list that defaults to the text
 * colours and can come from the ttv_drawableTint attribute or from setCompoundDrawableTintList.
 * Each override that replaces drawables, and onFinishInflate, reapplies the tint through
 * applyTintToDrawables, because new drawables are not tinted. That helper uses the platform tint
 * from API 23 and wraps and tints each drawable itself below that.
 */
package com.talvabex.appcore.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.talvabex.appcore.R;

/**
 * Allows to dynamically colorize icon set by setCompoundDrawable. This widget also extend the
 * capability of standard {@link android.widget.TextView} by adding support of compound drawable
 * tint for limited API.
 * <p>
 * For API 23+ compound drawables are colorized using given state list appropriately to given state
 * (such as selected/pressed/etc.). Older API wraps and tints each compound drawable.
 *
 * Warning this widget uses different attributes than {@link android.widget.TextView} has. To colorize drawables
 * use <code>app:ttv_drawableTint</code>. By default drawables are tinted with the text colors.
 */
public class TintableTextView extends AppCompatTextView {

    /**
     * Positions in the getCompoundDrawables array, ordered left, top, right, bottom.
     */
    private static final int LEFT = 0;
    private static final int TOP = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;


    /**
     * Tint used by both paths; setCompoundDrawableTintList may replace it, null included.
     */
    private ColorStateList tintList;

    /**
     * With no attribute set only the text colour default is used; the default style attribute
     * passed here is buttonStyle.
     */
    public TintableTextView(final Context context) {
        super(context);
        init(context, null, R.attr.buttonStyle);
    }

    public TintableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.buttonStyle);
    }

    public TintableTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * A setter called during the superclass constructor finds tintList still null, as init runs
     * later; onFinishInflate tints again for inflated views.
     */
    @Override
    public void setCompoundDrawables(@Nullable Drawable left,
                                     @Nullable Drawable top,
                                     @Nullable Drawable right,
                                     @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        applyTintToDrawables();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left,
                                                        @DrawableRes int top,
                                                        @DrawableRes int right,
                                                        @DrawableRes int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        applyTintToDrawables();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left,
                                                        @Nullable Drawable top,
                                                        @Nullable Drawable right,
                                                        @Nullable Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        applyTintToDrawables();
    }

    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start,
                                             @Nullable Drawable top,
                                             @Nullable Drawable end,
                                             @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        applyTintToDrawables();
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes int start,
                                                                @DrawableRes int top,
                                                                @DrawableRes int end,
                                                                @DrawableRes int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        applyTintToDrawables();
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@Nullable Drawable start,
                                                                @Nullable Drawable top,
                                                                @Nullable Drawable end,
                                                                @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        applyTintToDrawables();
    }

    @Override
    public void setCompoundDrawableTintList(@Nullable ColorStateList tint) {
        super.setCompoundDrawableTintList(tint);
        // Kept so that drawables set afterwards get the same tint.
        this.tintList = tint;
        applyTintToDrawables();
    }

    @Override
    protected void onFinishInflate() {
        // Reapplies the tint after inflation, when init has already chosen tintList.
        super.onFinishInflate();
        applyTintToDrawables();
    }


    // Private helper methods ----------------------------------------------------------------------

    private void init(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        // Tint list default value is text colors. User can override this if needed.
        tintList = getTextColors();

        // No attribute set means the text colour default remains.
        if (attrs != null) {
            applyAttrs(context, attrs, defStyleAttr);
        }
    }

    private void applyAttrs(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Reads ttv_drawableTint from the XML or the default style attribute; the TypedArray has
        // to be recycled afterwards.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintableTextView, defStyleAttr, 0);
        final ColorStateList tint = array.getColorStateList(R.styleable.TintableTextView_ttv_drawableTint);
        // Without the attribute the text colour default is kept.
        if (tint != null) {
            tintList = tint;
        }
        array.recycle();
    }

    private void applyTintToDrawables() {
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT < 23) {
            final Drawable[] drawables = getCompoundDrawables();
            // Goes to super so that the override here does not call applyTintToDrawables again
            // without end.
            super.setCompoundDrawables(
                    colorizeIcon(drawables[LEFT]),
                    colorizeIcon(drawables[TOP]),
                    colorizeIcon(drawables[RIGHT]),
                    colorizeIcon(drawables[BOTTOM]));
        } else {
            // Goes to super so the override does not overwrite tintList and call back into this
            // method.
            super.setCompoundDrawableTintList(tintList);
        }
    }

    private Drawable colorizeIcon(final Drawable drawable) {
        // A missing drawable stays missing.
        if (drawable == null) {
            return null;
        }
        // mutate stops the tint from spreading to drawables sharing the same state; wrap adds tint
        // support on older levels.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, tintList);
        return wrappedDrawable;
    }
}
