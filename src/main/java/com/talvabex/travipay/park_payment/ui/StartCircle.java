/*
 * Draws a round start badge: a filled disc, eight short gradient spokes at 45° steps around its
 * rim, eight small white dots set halfway between the spokes, and a white disc over the middle.
 * onSizeChanged derives the centre and the radii from the view size, and draw reads those fields,
 * so nothing visible is drawn before the first size pass. The paints are set up once in the
 * two-argument constructor, which the other constructors call; draw only swaps the spoke paint's
 * shader.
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

public class StartCircle extends View {
    private static final String TAG = StartCircle.class.getSimpleName();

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
    private int mAreaIndex = 1;
    private Matrix mtx = new Matrix();
    private Matrix lm = new Matrix();
    private final Paint paintNumberText = new Paint();
    private final Paint paintLine = new Paint();
    private final Paint paintInnerBackgroundCircle = new Paint();
    private final Paint pWhiteCircle = new Paint();
    private final Paint pMiddleLine = new Paint();
    private final Paint pMiddleCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColorInnerCricleBg = 0xff427191;
    private int mColorMiddleCircle = 0xfff0f0f0;
    /**
     * Stroke width for the spokes, sized by GuiUtils.dpToPx(2).
     */
    private float mLineWidth = GuiUtils.dpToPx(2);

    public StartCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor cannot resolve the app's colour resources, so the hex defaults on the
        // fields are kept there and the resource colours replace them only at runtime.
        if (!isInEditMode()) {
            mColorInnerCricleBg = ContextCompat.getColor(context, R.color.start_stop_circle_outer);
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

    /**
     * Calls the two-argument constructor with null attributes, so all paint setup happens in that
     * one place.
     */
    public StartCircle(Context context) {
        this(context, null);
    }

    public StartCircle(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: w = 201 gives radiusMax = 100 and xCenter = 100. The radius comes from
        // the width alone, while yCenter uses the height.
        radiusMax = w / 2;
        xCenter = w / 2;
        yCenter = h / 2;

        float radiusOuter = radiusMax * 0.95f;
        float middleRadius = radiusMax * 0.4f;
        mRectMiddleCircle = new RectF(xCenter - middleRadius, yCenter - middleRadius, xCenter + middleRadius, yCenter + middleRadius);
        radiusMiddleCircle = radiusMax * 0.75f;
        // For w = 200: the spokes and dots sit on a ring at 85 px from the centre, and the outer
        // disc reaches 100.
        radiusMiddleOuterCircle = radiusMax * 0.85f;
        radiusInnerCircle = radiusMax;
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn first so the dots, spokes and middle disc all paint over it.
        canvas.drawCircle(xCenter, yCenter, radiusInnerCircle, paintInnerBackgroundCircle);

        mtx.reset();

        // Small white dots placed halfway between the spokes
        int i, k;
        // i steps 1, 3, …, 15 while k counts 1 to 8, so the rotations are 22.5°, 67.5°, …, 337.5°.
        // That gives eight positions midway between the 45° spokes.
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
            // Start from the point directly left of the centre at the ring radius. setRotate about
            // the centre then moves it to angle i·22.5°, turning clockwise on screen because y
            // grows downwards. For w = h = 200 the point starts at (15, 100) before rotation.
            linePoints[0] = (xCenter - radiusMiddleOuterCircle);
            linePoints[1] = (yCenter);
            lm.mapPoints(linePoints);
            canvas.drawCircle(linePoints[0], linePoints[1], radiusSmallCirlce, pWhiteCircle);

        }

        float xEnd, yEnd;

        // Eight gradient spokes from the middle ring out to the edge
        for (i = 1; i <= 8; i++) {
            lm.reset();
            // Map the rim end first and save it in xEnd/yEnd, because linePoints is reused next
            // for the inner end of the same spoke.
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
            // A new gradient is needed for each spoke because the shader coordinates are absolute.
            // It runs from white at the ring to the second colour at the rim, and CLAMP holds the
            // end colours beyond those points.
            paintLine.setShader(new LinearGradient(linePoints[0], linePoints[1], xEnd, yEnd, Color.WHITE, 0xfff0f0f0, Shader.TileMode.CLAMP));
            canvas.drawLine(linePoints[0], linePoints[1], xEnd, yEnd,  paintLine);

        }

        // Drawn last with Paint's default FILL style. This white disc covers everything inside
        // 0.85·radiusMax, including the inner end of each spoke and the inner half of each dot.
        canvas.drawCircle(xCenter, yCenter, radiusMiddleOuterCircle, pWhiteCircle);
    }
}
