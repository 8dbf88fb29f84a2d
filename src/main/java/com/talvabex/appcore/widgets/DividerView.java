package com.talvabex.appcore.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talvabex.appcore.R;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.utils.Preconditions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Implementation of a dividerView.
 * <ul>
 * <li>The divider width can be set through the {@link #setDividerWidth(int)}
 * ({@link #setDividerWidthDimension} as well) methods or through the
 * {@link R.styleable#DividerView_dv_width dv_width} attribute.</li>
 * <li>The orientation can be set through the {@link #setOrientation(int)} method or through the
 * {@link R.styleable#DividerView_dv_orientation dv_orientation} attribute</li>
 * </ul>
 */
public class DividerView extends View {

    /**
     * Restricts orientation arguments to HORIZONTAL or VERTICAL.
     */
    @IntDef({
                    HORIZONTAL,
                    VERTICAL
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationDef {
    }

    /**
     * setOrientation checks these as a range, so they must stay contiguous, with HORIZONTAL lowest
     * and VERTICAL highest.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * The paint used to paint the divider.
     *
     * @see #init(Context, AttributeSet, int)
     * @see #onDraw(Canvas)
     * @see #setDividerColor(int)
     * @see #setDividerColorResource(int)
     */
    private final Paint dividerPaint;
    /**
     * The divider width [0, {@link Integer#MAX_VALUE}].
     * <p>
     * {@link #HORIZONTAL HORIZONTAL}    height <br>
     * {@link #VERTICAL   VERTICAL}      width
     *
     * @see #init(Context, AttributeSet, int)
     * @see #onMeasure(int, int)
     * @see #onDraw(Canvas)
     * @see #setDividerWidth(int)
     * @see #setDividerWidthDimension(int)
     */
    private       int    dividerWidth;
    private       int    orientation;
    /**
     * Reused output buffer for resolveMeasureSpec so that onMeasure does not allocate. Index 0
     * holds the width and index 1 the height.
     */
    private final int[]  resolvedMeasuredSpec;

    /**
     * Constructor to be used when this view is created programmatically.
     *
     * @param context a valid {@link Context}
     */
    public DividerView(Context context) {
        super(context);

        resolvedMeasuredSpec = new int[2];
        // Must exist before init, which sets its colour.
        dividerPaint         = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context, null, R.attr.dividerViewStyle);
    }

    /**
     * Constructor that is called when inflating this view from XML. This is called when a view is being constructed
     * from an XML file.
     *
     * @param context a valid {@link Context}
     * @param attrs   the attributes from the XML
     */
    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        resolvedMeasuredSpec = new int[2];
        dividerPaint         = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context, attrs, R.attr.dividerViewStyle);
    }

    /**
     * Constructor just like {@link #DividerView(Context, AttributeSet)}.
     *
     * @param context      a valid {@link Context}
     * @param attrs        the attributes from the XML
     * @param defStyleAttr defines a default style
     * @see #DividerView(Context, AttributeSet)
     */
    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        resolvedMeasuredSpec = new int[2];
        dividerPaint         = new Paint(Paint.ANTI_ALIAS_FLAG);

        init(context, attrs, defStyleAttr);
    }

    /**
     * Sets the divider width.
     *
     * @param dividerWidth the width. See {@link #dividerWidth}
     */
    public void setDividerWidth(int dividerWidth) {
        // Negative widths are rejected; 0 is allowed and draws nothing.
        Preconditions.checkArgumentInRange(dividerWidth, 0, Integer.MAX_VALUE, "dividerWidth");
        this.dividerWidth = dividerWidth;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the divider width using a dimension resource.
     *
     * @param id the dimension resource id
     * @see #setDividerWidth
     */
    public void setDividerWidthDimension(@DimenRes int id) {
        // The dimension is converted to whole pixels before the range check.
        final int width = getContext().getResources()
                                      .getDimensionPixelSize(id);
        setDividerWidth(width);
    }

    /**
     * Sets the color to paint the divider.
     *
     * @param color the color to paint the divider
     */
    public void setDividerColor(@ColorInt int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets the color to paint the divider.
     *
     * @param colorId the color resource to paint the divider
     */
    public void setDividerColorResource(@ColorRes int colorId) {
        setDividerColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Retrieves the divider orientation.
     *
     * @return the value from {@link OrientationDef}
     */
    public @OrientationDef
    int getOrientation() {
        return orientation;
    }

    /**
     * Sets the divider orientation.
     *
     * @param orientation the orientation value from {@link OrientationDef}
     */
    public void setOrientation(@OrientationDef int orientation) {
        // Only 0 and 1 pass; any other value throws.
        Preconditions.checkArgumentInRange(orientation, HORIZONTAL, VERTICAL, "orientation");
        this.orientation = orientation;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The larger of the horizontal padding sum and the minimum width. Example: padding 4 + 4
        // with a minimum width of 0 gives 8.
        final int desiredWidth  = getPaddingLeft() + getPaddingRight() > getMinimumWidth() ?
                getPaddingLeft() + getPaddingRight() :
                getMinimumWidth();
        final int desiredHeight = getPaddingBottom() + getPaddingTop() > getMinimumHeight() ?
                getPaddingBottom() + getPaddingTop() :
                getMinimumHeight();

        final int dynamicWidth;
        // The thickness axis is padding plus the divider width. Example: VERTICAL with left and
        // right padding of 4 and a width of 2 gives a measured width of 10.
        if (HORIZONTAL != orientation) {
            dynamicWidth = getPaddingLeft() + dividerWidth + getPaddingRight();
        }
        else {
            dynamicWidth = desiredWidth;
        }

        final int dynamicHeight;
        if (VERTICAL != orientation) {
            dynamicHeight = getPaddingTop() + dividerWidth + getPaddingBottom();
        }
        else {
            dynamicHeight = desiredHeight;
        }

        GuiUtils.resolveMeasureSpec(widthMeasureSpec,
                                    heightMeasureSpec,
                                    dynamicWidth,
                                    dynamicHeight,
                                    resolvedMeasuredSpec);

        // Only the length axis follows the parent's spec. The thickness axis takes the computed
        // size whatever the spec allows.
        final int measuredWidth  = HORIZONTAL == orientation ? resolvedMeasuredSpec[0] : dynamicWidth;
        final int measuredHeight = VERTICAL == orientation ? resolvedMeasuredSpec[1] : dynamicHeight;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without a canvas.
        if (canvas == null) {
            return;
        }

        // Draw the line
        if (VERTICAL == orientation) {
            // The vertical line starts at the left padding and spans the full height between the
            // top and bottom paddings.
            final int left   = getPaddingLeft();
            final int right  = left + dividerWidth;
            final int top    = getPaddingTop();
            final int bottom = getHeight() - getPaddingBottom();

            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
        else {
            // Any orientation other than VERTICAL draws a horizontal line at the top padding,
            // spanning the width between the paddings.
            final int top    = getPaddingTop();
            final int right  = getWidth() - getPaddingRight();
            final int bottom = top + dividerWidth;
            final int left   = getPaddingLeft();

            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    /**
     * Initializes the {@link #dividerWidth} and {@link #dividerPaint}.
     *
     * @param context      a valid {@link Context}
     * @param attrs        the attributes from the XML
     * @param defStyleAttr defines a default style
     * @see #DividerView(Context, AttributeSet)
     * @see #dividerWidth
     * @see #dividerPaint
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Theme values are the defaults; XML attributes, when present, override them.
        int dividerColor = ThemeUtils.getAttributeColor(getContext(), R.attr.colorDivider);
        orientation  = HORIZONTAL;
        dividerWidth = ThemeUtils.getAttributeDimension(context, R.attr.dividerWidth);

        // This is set from the theme width before XML attributes are read, so dv_width does not
        // change it. In VERTICAL it also feeds the desired height in onMeasure.
        setMinimumHeight(dividerWidth);

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView, defStyleAttr, 0);
            dividerColor = a.getColor(R.styleable.DividerView_dv_color, dividerColor);
            orientation  = a.getInteger(R.styleable.DividerView_dv_orientation, HORIZONTAL);
            // When dv_width is absent, the theme width is looked up again as the fallback.
            dividerWidth = a.getDimensionPixelSize(R.styleable.DividerView_dv_width,
                                                   ThemeUtils.getAttributeDimension(context, R.attr.dividerWidth));
            // The TypedArray is recycled only after every attribute has been read from it.
            a.recycle();
        }

        // Paint dividerPaint
        dividerPaint.setColor(dividerColor);
    }

}
