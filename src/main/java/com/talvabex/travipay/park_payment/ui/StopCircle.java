/*
 * Draws a round stop badge in the stop colour, with the same layout as the start badge. The layout
 * is a filled disc, gradient spokes every 45° from a ring out to the rim, eight white dots midway
 * between them, and a white middle disc. Sizes are fixed in onSizeChanged from the view dimensions
 * and reused by each draw call. Paints are configured once in the two-argument constructor; during
 * drawing only the spoke paint's shader changes.
 */
package com.talvabex.travipay.park_payment.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.talvabex.travipay.R;
import com.talvabex.travipay.utils.GuiUtils;

public class StopCircle extends View {
    private static final String TAG = StopCircle.class.getSimpleName();

    private float xCenter;
    private float yCenter;
    private float radiusMiddleCircle;
    private float radiusMiddleOuterCircle;
    private float radiusMax;
    private float radiusInnerCircle;
    private float radiusText;
    private float radiusSmallCirlce;
    float[] linePoints = new float[2];
    RectF mRectMiddleCircle;
    /**
     * Sets the number of spokes, but the angle step in the spoke loop is a fixed 45°. Only a value
     * of 8 fills exactly one turn; other values would overlap spokes or leave a gap.
     */
    private final int MAX_AREAS_PER_CIRCLE = 8;
    private int mAreaIndex = 1;
    private Matrix mtx = new Matrix();
    private Matrix lm = new Matrix();
    private final Paint paintNumberText = new Paint();
    private final Paint paintLine = new Paint();
    private final Paint paintInnerBackgroundCircle = new Paint();
    private final Paint pWhiteCircle = new Paint();
    private final Paint pMiddleLine = new Paint();
    private final Paint pMiddleCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColorInnerCricleBg = 0xffAE3E30;
    private int mColorMiddleCircle = 0xfff0f0f0;
    /**
     * Spoke stroke width, sized by GuiUtils.dpToPx(2).
     */
    private float mLineWidth = GuiUtils.dpToPx(2);

    public StopCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Outside the layout editor the resource colours replace the hex defaults. In the editor
        // those defaults are what gets drawn.
        if (!isInEditMode()) {
            mColorInnerCricleBg = ContextCompat.getColor(context, R.color.start_stop_circle_outer_stop);
            mColorMiddleCircle = ContextCompat.getColor(context, R.color.start_stop_middle_circle);
            mAreaIndex = 1;
        } else {
            mAreaIndex = 2;
        }

        pMiddleCircle.setColor(mColorMiddleCircle);

        paintInnerBackgroundCircle.setAntiAlias(true);
        paintInnerBackgroundCircle.setColor(mColorInnerCricleBg);

        paintLine.setColor(Color.WHITE);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setAntiAlias(true);
        paintLine.setStrokeWidth(mLineWidth);

        pMiddleLine.setAntiAlias(true);
        pMiddleLine.setStrokeWidth(GuiUtils.dpToPx(1));
        pMiddleLine.setColor(0xFFAAAAAA);

        pMiddleLine.setStyle(Paint.Style.FILL);

        radiusSmallCirlce = GuiUtils.dpToPx(4);
        pWhiteCircle.setAntiAlias(true);
        pWhiteCircle.setColor(Color.WHITE);
    }

    public StopCircle(Context context) {
        this(context, null);
    }

    /**
     * Forwards to the two-argument constructor; defStyle plays no part in the setup.
     */
    public StopCircle(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // w and h are ints, so odd sizes round down: w = 301 gives radiusMax = 150. Only the width
        // sets the radius.
        radiusMax = w / 2;
        xCenter = w / 2;
        yCenter = h / 2;

        float radiusOuter = radiusMax * 0.95f;
        float middleRadius = radiusMax * 0.4f;
        mRectMiddleCircle = new RectF(xCenter - middleRadius, yCenter - middleRadius, xCenter + middleRadius, yCenter + middleRadius);
        radiusMiddleCircle = radiusMax * 0.75f;
        radiusMiddleOuterCircle = radiusMax * 0.85f;
        // The outer disc uses the full half-width; the ring holding the dots and spoke starts lies
        // at 85% of it.
        radiusInnerCircle = radiusMax;
    }

    private int[] values = new int[]{0};

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The background disc goes down first; every later shape is painted on top of it.
        canvas.drawCircle(xCenter, yCenter, radiusInnerCircle, paintInnerBackgroundCircle);

        mtx.reset();

        // Small white dots placed halfway between the spokes
        int i, k;
        // Eight passes with i = 1, 3, …, 15, so the dots land at 22.5° + n·45°, each one between
        // two spokes.
        for (i = 1, k = 1; i <= 16; i += 2, k++) {
            lm.reset();
            lm.setRotate(22.5f * i, xCenter, yCenter);
            linePoints[0] = (xCenter - radiusText);
            linePoints[1] = (yCenter);

            if(k>4){
                linePoints[0]= linePoints[0] - paintNumberText.getTextSize()/2;
            }
            if (k > 2 && k < 7)
                linePoints[1] += -GuiUtils.dpToPx(4);
            else
                linePoints[1] += GuiUtils.dpToPx(4);
            lm.mapPoints(linePoints);


            if (k <= mAreaIndex) {
                paintNumberText.setColor(Color.WHITE);
            } else {
                paintNumberText.setColor(0xFF000000);
            }

            lm.reset();
            lm.setRotate(22.5f * i, xCenter, yCenter);
            // The dot centre starts left of the centre on the 85% ring, then the matrix rotates it
            // clockwise by i·22.5° about the centre.
            linePoints[0] = (xCenter - radiusMiddleOuterCircle);
            linePoints[1] = (yCenter);
            lm.mapPoints(linePoints);
            canvas.drawCircle(linePoints[0], linePoints[1], radiusSmallCirlce, pWhiteCircle);

        }

        float xEnd, yEnd;

        // Gradient spokes from the middle ring out to the edge
        for (i = 1; i <= MAX_AREAS_PER_CIRCLE; i++) {
            lm.reset();
            // Spoke i points at (i − 1)·45°, that is 0°, 45°, …, 315°. The rim point is mapped
            // first and kept in xEnd/yEnd before linePoints is reused for the ring point.
            lm.setRotate((i-1)*45, xCenter, yCenter);
            linePoints[0] = (xCenter - radiusInnerCircle);
            linePoints[1] = (yCenter);

            lm.mapPoints(linePoints);

            xEnd = linePoints[0];
            yEnd = linePoints[1];

            lm.reset();
            lm.setRotate((i-1)*45, xCenter, yCenter);
            linePoints[0] = (xCenter - radiusMiddleOuterCircle);
            linePoints[1] = (yCenter);

            lm.mapPoints(linePoints);
            // Built per spoke because shader coordinates are absolute. The stroke fades from white
            // at the ring to the second colour at the rim.
            paintLine.setShader(new LinearGradient(linePoints[0], linePoints[1], xEnd, yEnd, Color.WHITE, 0xfff0f0f0, Shader.TileMode.CLAMP));
            canvas.drawLine(linePoints[0], linePoints[1], xEnd, yEnd,  paintLine);

        }

        // This filled white disc is painted over the centre. It hides the inner half of every dot
        // and the inner end of every spoke.
        canvas.drawCircle(xCenter, yCenter, radiusMiddleOuterCircle, pWhiteCircle);
    }
}
