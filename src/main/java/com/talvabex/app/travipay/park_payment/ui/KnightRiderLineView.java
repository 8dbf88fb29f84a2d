/*
 * Draws an endless progress strip: a background rectangle fills the padded area while a narrower
 * point rectangle slides back and forth across it. onSizeChanged sets the strip bounds and places
 * the point at the left edge, moving right. Each onDraw paints both rectangles, moves the point by
 * ptSpeed pixels through recalculatePoint and calls invalidate, so the view keeps redrawing for as
 * long as it is shown. init reads the colours and point width from XML attributes, with theme
 * error colours as fallbacks.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;

import timber.log.Timber;

public class KnightRiderLineView extends View {

    /**
     * Compile-time switch; while it is false, onDraw never calls logValues.
     */
    private static final boolean DEBUGGABLE = false;
    private int bgLeft;
    private int bgTop;
    private int bgRight;
    private int bgBottom;

    private int ptLeft;
    private int ptTop;
    private int ptRight;
    private int ptBottom;

    /**
     * Stays 0 when the view is built without attributes, because init reads the width only from
     * the typed array; the point then has no width.
     */
    private int ptWidth;
    private boolean ptDirection;

    /**
     * Reused output array for GuiUtils.resolveMeasureSpec, with width in slot 0 and height in slot
     * 1, so measuring allocates nothing.
     */
    private final int[] resolvedMeasuredSpec = new int[2];

    private final Paint bgRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ptRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ptSpeed = 8;

    public KnightRiderLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired width is the larger of the horizontal padding and the minimum width. The
        // desired height is the vertical padding plus 4dp for the strip itself.
        GuiUtils.resolveMeasureSpec(
                widthMeasureSpec,
                heightMeasureSpec,
                getPaddingLeft() + getPaddingRight() > getMinimumWidth() ? getPaddingLeft() + getPaddingRight() : getMinimumWidth(),
                getPaddingBottom() + getPaddingTop() + GuiUtils.dpToPx(4),
                resolvedMeasuredSpec
        );
        setMeasuredDimension(resolvedMeasuredSpec[0], resolvedMeasuredSpec[1]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bgLeft = getPaddingLeft();
        bgTop = getPaddingTop();
        bgRight = w - getPaddingRight();
        bgBottom = h - getPaddingBottom();

        // Each size change restarts the point at the strip's left edge, moving right, spanning the
        // full strip height.
        ptDirection = true;
        ptLeft = bgLeft;
        ptTop = bgTop;
        ptRight = ptLeft + ptWidth;
        ptBottom = bgBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (DEBUGGABLE) logValues();

        //Background rect
        canvas.drawRect(bgLeft, bgTop, bgRight, bgBottom, bgRectPaint);
        //Point rect
        canvas.drawRect(ptLeft, ptTop, ptRight, ptBottom, ptRectPaint);

        recalculatePoint();

        invalidate();
    }

    private void recalculatePoint() {
        // Moving right, the point turns once its right edge reaches the strip's right edge. Moving
        // left, it turns only once its right edge reaches the strip's left edge, so it slides
        // fully past that side first. Example with padding 0, width 100, ptWidth 24 and speed 8:
        // going right, ptRight runs 24, 32 … 104 and then turns. Going left, it turns at ptRight
        // 0, with ptLeft at -24.
        if (ptDirection) {
            ptLeft += ptSpeed;
            ptRight += ptSpeed;
            if (ptRight >= bgRight)
                ptDirection = false;
        } else {
            ptLeft -= ptSpeed;
            ptRight -= ptSpeed;
            if (ptRight <= bgLeft)
                ptDirection = true;
        }
    }

    private void init(Context context, AttributeSet attrs) {

        int backgroundDefaultColor = ThemeUtils.getAttributeColor(context, R.attr.colorErrorLight);
        int pointDefaultColor = ThemeUtils.getAttributeColor(context, R.attr.colorError);

        if (attrs != null) {
            // Attribute values override the theme fallbacks; the typed array is recycled once all
            // three values are read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KnightRiderLineView, 0, 0);
            backgroundDefaultColor = ta.getColor(R.styleable.KnightRiderLineView_backgroundColor, backgroundDefaultColor);
            pointDefaultColor = ta.getColor(R.styleable.KnightRiderLineView_pointColor, pointDefaultColor);
            ptWidth = ta.getDimensionPixelSize(R.styleable.KnightRiderLineView_pointWidth, GuiUtils.dpToPx(8));
            ta.recycle();
        }

        bgRectPaint.setColor(backgroundDefaultColor);
        ptRectPaint.setColor(pointDefaultColor);
    }

    private void logValues() {
        Timber.d("bgLeft -> %d", bgLeft);
        Timber.d("bgTop -> %d", bgTop);
        Timber.d("bgRight -> %d", bgRight);
        Timber.d("bgBottom -> %d", bgBottom);
        Timber.d("ptLeft -> %d", ptLeft);
        Timber.d("ptTop -> %d", ptTop);
        Timber.d("ptRight -> %d", ptRight);
        Timber.d("ptBottom -> %d", ptBottom);
        Timber.d("ptWidth -> %d", ptWidth);
        Timber.d("ptDirection -> %b", ptDirection);
    }
}
