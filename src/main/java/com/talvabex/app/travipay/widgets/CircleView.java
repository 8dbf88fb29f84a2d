/*
 * Draws a circular duration picker and turns drags and taps around it into a selected step. The
 * ring is split into eight 45° segments running clockwise from the left. mAreaIndex is a 1-based
 * index into the values array of minutes, and every eight steps form one level, so stepping past
 * segment eight moves to the next level and relabels the ring. onTouchEvent maps the touch angle
 * from getDegreesFromCoords to a segment and moves the selection by at most one step per drag
 * event, or to a tapped segment. It then schedules a short vibration, a debounced
 * TimeCircleCallback and a redraw, and draw paints the ring, the current level's labels, the step
 * arrows and the centre with the selected duration and price.
 */
package com.talvabex.app.travipay.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;

import timber.log.Timber;

public class CircleView extends View implements Runnable, GestureDetector.OnGestureListener {

    private static final String TAG = "CircleView";


    /**
     * Delay in milliseconds between the last selection change and the callback; each new change
     * restarts it in registerCallbackDelay, so a drag reports only where it settles.
     */
    private final int TIME_CHANGED_CALLBACK_DELAY = 500;

    /**
     * Number of segments per ring and per level in the touch logic and in offset; draw and
     * drawTriangle use the literals 8 and 45 directly, so changing this value alone changes how
     * touches map to steps but not what is painted.
     */
    private final int MAX_AREAS_PER_CIRCLE = 8;
    /**
     * Count of selectable steps, kept equal to values.length by the constructor and setValues;
     * checkIndex clamps mAreaIndex to 1..MAX_STEPS.
     */
    private int MAX_STEPS = 32;

    /**
     * Scratch point reused for every matrix mapping in draw and drawTriangle, so a mapped point
     * must be read out before the next mapping overwrites it.
     */
    float[] linePoints = new float[2];

    /**
     * 1-based selected step: values[mAreaIndex-1] is the shown duration, (mAreaIndex-1)/8 the
     * zero-based level and (mAreaIndex-1)%8 the segment within it; step 11, for example, is
     * segment 3 of level 2.
     */
    private int mAreaIndex = 1;

    private Matrix mtx = new Matrix();

    private final Paint paintNumberText = new Paint(), paintLine = new Paint(), paintInnerBackgroundCircle = new Paint(), paintInnerSelectedCircle = new Paint(), paintTriangles = new Paint(), paintInnerCircle = new Paint();
    private final Paint  pOuterCircle = new Paint(), pWhiteCircle = new Paint(), pMiddleLine = new Paint(), pTextTimeCenter = new Paint(),  pTextPrice = new Paint(), pTextCurrency = new Paint(), pTextNoPrice = new Paint();
    private final Paint pMiddleCircle = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mCircleTextColor = 0xFFFFFFFF;
    private int mColorInnerCircleSelected = 0xFF28445A;
    private int mColorInnerCircle = 0xFF335E7B;
    private int mColorOuterCricleBg = 0xfff0f0f0;
    private int mColorInnerCricleBg = 0xFFD7E1E7;
    private int mColorMiddleCircle = 0xfff0f0f0;
    private int mColorOutOfWorkingHours = 0xFF1F990C;

    /**
     * Stroke width of the white separator lines; drawTriangle shifts arrows by half of it.
     */
    private float mLineWidth = GuiUtils.dpToPx(2);

    /**
     * The single default entry keeps draw's values[mAreaIndex-1] lookup in range before setValues
     * is called.
     */
    private int[] values = new int[] {0};

    private float price = 0;

    private Handler handler = new Handler();

    /**
     * Three x,y pairs of the arrow being drawn: base point on the middle-outer ring, base point on
     * the inner ring, then the apex.
     */
    float[] verts = new float[6];

    private RectF mCircleRect;

    RectF mRectMiddleCircle;


    float textSize = GuiUtils.dpToPx(10);

    float timeTextSize = GuiUtils.dpToPx(20);

    /**
     * Set in onSizeChanged and read by draw and touch handling, so they are zero until the first
     * layout.
     */
    private float radiusMax;
    private float radiusText;
    private float xCenter;
    private float yCenter;
    private float degress = 0;

    private boolean hasPrice = false;
    private boolean isOutOfWorkingHours = false;

    private Vibrator vibrator;

    /**
     * Colour of the forward arrow when the next step starts a new level, read from the theme's
     * colorError.
     */
    private int mColorRedTriangle;
    private float radiusSmallCirlce;
    private float radiusMiddleCircle;
    private float radiusInnerCircle;
    private float radiusMiddleOuterCircle;

    /**
     * When non-null, shown instead of "?" while hasPrice is false, and it also hides the currency
     * label.
     */
    private String priceOverride;

    /** Leveled index computed on ACTION_DOWN, used to recognise a click on ACTION_UP. */
    int lastLeveledIndexFromDown;
    GestureDetectorCompat gestureDetector;

    /**
     * Notified with the zero-based selected step once the selection has stayed unchanged for
     * TIME_CHANGED_CALLBACK_DELAY milliseconds.
     */
    public interface TimeCircleCallback {
        void onTimeChanged(int index);
    }

    private TimeCircleCallback mCallback;


    public CircleView(Context context) {
        this(context, null);


    }

    /**
     * Colours, text size and the vibrator come from XML attributes only when attrs is non-null;
     * otherwise the field defaults stay and run() never vibrates. Paints are configured after that
     * block from whichever colours were chosen, so the order matters.
     */
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Keeps the step count in sync with the default single-entry values array.
        MAX_STEPS = values.length;

        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView, 0, 0);
            try {

                vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

                mColorInnerCircleSelected = a.getColor(R.styleable.CircleView_colorInnerCircleSelected, getResources().getColor(R.color.circle_main_active));
                mColorInnerCircle = a.getColor(R.styleable.CircleView_colorInnerCircle,  getResources().getColor(R.color.circle_main));
                mCircleTextColor = a.getColor(R.styleable.CircleView_circleTextColor,  getResources().getColor(R.color.circle_text));
                mColorOuterCricleBg = a.getColor(R.styleable.CircleView_colorBackgroundOuterCircle,  getResources().getColor(R.color.circle_outer_bg));
                mColorInnerCricleBg = a.getColor(R.styleable.CircleView_colorBackgroundCircle,  getResources().getColor(R.color.circle_inner_bg));


                mColorMiddleCircle = a.getColor(R.styleable.CircleView_colorMiddleCircle,  getResources().getColor(R.color.circle_middle_bg));
                mColorOutOfWorkingHours = a.getColor(R.styleable.CircleView_colorOutOfWorkingHours,  getResources().getColor(R.color.circle_out_of_working_hours));

                textSize = getResources().getDimension(R.dimen.circle_text_size);

                mAreaIndex = 1;

                // Layout previews get sample minutes and the second step selected, so the ring
                // shows labels and both arrows.
                if (this.isInEditMode()){
                    mAreaIndex = 2;
                    setValues(new int[]{30,60,120,180,210,240,270,300,330,360,390,420,450,440,500,600,630,700,740,800});
                }


            } catch (Exception e) {
                // A failure while reading attributes is only logged; the colours not yet read keep
                // their defaults and the TypedArray is still recycled in finally.
                Timber.e(e);
            } finally {
                a.recycle();
            }
        }


        // Looked up outside the attrs block, so the red arrow colour is set for every constructor.
        mColorRedTriangle = ThemeUtils.getAttributeColor(context, R.attr.colorError);

        pMiddleCircle.setColor(mColorMiddleCircle);

        pOuterCircle.setAntiAlias(true);
        pOuterCircle.setColor(mColorOuterCricleBg);

        gestureDetector = new GestureDetectorCompat(context, this);


        paintInnerBackgroundCircle.setAntiAlias(true);
        paintInnerBackgroundCircle.setColor(mColorInnerCricleBg);
        paintInnerCircle.setAntiAlias(true);
        paintInnerCircle.setColor(mColorInnerCircle);

        paintInnerSelectedCircle.setAntiAlias(true);
        paintInnerSelectedCircle.setColor(mColorInnerCircleSelected);

        paintTriangles.setAntiAlias(true);
        paintTriangles.setColor(mColorInnerCircleSelected);


        paintNumberText.setColor(mCircleTextColor);
        paintNumberText.setTextSize(textSize);
        paintNumberText.setAntiAlias(true);
        paintNumberText.setTextAlign(Paint.Align.CENTER);

        pTextTimeCenter.setColor(Color.BLACK);
        pTextTimeCenter.setTextSize(timeTextSize);
        pTextTimeCenter.setAntiAlias(true);
        pTextTimeCenter.setTextAlign(Paint.Align.CENTER);


        pTextPrice.setColor(Color.BLACK);
        pTextPrice.setTextSize(GuiUtils.dpToPx(20));
        pTextPrice.setAntiAlias(true);
        pTextPrice.setTextAlign(Paint.Align.CENTER);


        pTextCurrency.setColor(Color.BLACK);
        pTextCurrency.setTextSize(GuiUtils.dpToPx(8));
        pTextCurrency.setAntiAlias(true);
        pTextCurrency.setTextAlign(Paint.Align.CENTER);


        pTextNoPrice.setColor(Color.BLACK);
        pTextNoPrice.setTextSize(GuiUtils.dpToPx(16));
        pTextNoPrice.setAntiAlias(true);
        pTextNoPrice.setTextAlign(Paint.Align.CENTER);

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
     * Replaces the steps and the step count but leaves mAreaIndex as is, so a caller shrinking the
     * array must also call setTime with an index inside it, because draw reads
     * values[mAreaIndex-1] without a check.
     */
    public void setValues(int[] values){
        this.values = values;
        MAX_STEPS = values.length;
        postInvalidate();
    }

    public boolean hasPrice() {
        return hasPrice;
    }

    public void setHasPrice(boolean hasPrice) {
        this.hasPrice = hasPrice;
        this.postInvalidate();
    }


    /**
     * Takes a zero-based step, the same numbering the callback reports, and stores it 1-based; it
     * is not clamped, so from must lie in 0..values.length-1.
     */
    public void setTime(int from) {
        mAreaIndex = from + 1;
        postInvalidate();
    }

    /**
     * Returns the minutes of the selected step, or -1 when mAreaIndex falls outside values and the
     * lookup throws.
     */
    public int getSelectedTime() {
        try {
            return values[mAreaIndex-1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Neither price setter redraws; the value appears on the next draw, such as the one
     * setHasPrice triggers.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceOverride(String priceOverride) {
        this.priceOverride = priceOverride;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Switches the centre disc to the out-of-working-hours colour on the redraw requested here.
     */
    public void setIsOutOfWorkingHours(boolean isOutOfWorkingHours) {
        this.isOutOfWorkingHours = isOutOfWorkingHours;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Radius and centre come from the width alone, so the full circle fits only when the
        // height is at least the width; w/2 is integer division, so a width of 301 gives a radius
        // of 150.
        radiusMax = w / 2;

        xCenter = radiusMax;
        yCenter = h / 2;


        // Bounding box for the selection arcs, matching radiusInnerCircle at 95% of the radius.
        mCircleRect = new RectF(xCenter - radiusMax * 0.95f, yCenter - radiusMax * 0.95f, xCenter + radiusMax * 0.95f, yCenter + radiusMax * 0.95f);

        mRectMiddleCircle = new RectF(xCenter - radiusMax * 0.4f, yCenter - radiusMax * 0.4f, xCenter + radiusMax * 0.4f, yCenter + radiusMax * 0.4f);


        // Radii as fractions of radiusMax: centre disc 0.5, white ring with dots and arrow bases
        // 0.6, labels 0.76, coloured segments 0.95; with radiusMax 200 that is 100, 120, 152 and
        // 190 pixels.
        radiusMiddleCircle = radiusMax * 0.50f;
        radiusMiddleOuterCircle = radiusMax * 0.60f;
        radiusInnerCircle = radiusMax * 0.95f;

        radiusText = radiusMax * 0.76f;




    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);


    }


    /**
     * Painting order matters because later shapes cover earlier ones: the arcs are full wedges
     * from the centre, and the white disc drawn later turns them into a ring.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);


        canvas.drawCircle(xCenter, yCenter, radiusMax, pOuterCircle);

        canvas.drawCircle(xCenter, yCenter, radiusInnerCircle, paintInnerBackgroundCircle);


        // Sweep in degrees clockwise from the left: segment k of a level gives k*45, and the last
        // segment gives 360 instead of 0. Steps 3 and 11 both give 135; step 8 gives 360.
        int sweep = mAreaIndex % 8 * 45 + (mAreaIndex % 8 == 0 ? 360 : 0);

        // The selected colour covers the whole sweep, then the plain colour repaints all but its
        // last 45 degrees, leaving only the current segment highlighted; with sweep 135 the plain
        // arc spans 90 degrees.
        canvas.drawArc( mCircleRect, -180, sweep, true, paintInnerSelectedCircle);

        canvas.drawArc( mCircleRect, -180, sweep-45, true, paintInnerCircle);

        mtx.reset();


        // Forward arrow on the boundary after the current segment, drawn only when a further step
        // exists; it turns red when the current step is the last of its level, e.g. step 8 or 16,
        // since the next step starts a new level.
        if(mAreaIndex < MAX_STEPS){
            drawTriangle(canvas, mAreaIndex, 8, (mAreaIndex-1)%8 == 7 ? mColorRedTriangle : mColorInnerCircleSelected);
        }

        if(mAreaIndex > 1){
            // Backward arrow on the boundary before the current segment; the offset of -8 makes
            // its apex point counter-clockwise.
            drawTriangle(canvas, mAreaIndex-1, -8, mColorInnerCircleSelected);
        }


        int ticksNoVisual = 1;

        // Odd i from 1 to 15 rotates by 22.5, 67.5 ... 337.5 degrees, the centre of each of the
        // eight segments; ticksNoVisual counts those positions from 1 to 8.
        for (int i = 1; i <= 16; i+=2, ticksNoVisual+=1) {


            lm.reset();
            lm.setRotate(22.5f * i, this.xCenter, this.yCenter);

            linePoints[0] = this.xCenter - radiusText;
            linePoints[1] = this.yCenter;

            // Before rotation x is radial and y tangential: positions 5 to 8 move outward by half
            // the text size, and each label is nudged 4dp along the ring, by minus 4dp for
            // positions 3 to 6 and plus 4dp otherwise.
            if(ticksNoVisual > 4){
                linePoints[0] -= paintNumberText.getTextSize()/2;
            }

            if(ticksNoVisual > 2 && ticksNoVisual < 7){
                linePoints[1]+= -GuiUtils.dpToPx(4);
            }else {
                linePoints[1]+= GuiUtils.dpToPx(4);
            }

            lm.mapPoints(linePoints);


            if(ticksNoVisual <= mAreaIndex){
                paintNumberText.setColor(Color.WHITE);
            }else {
                paintNumberText.setColor(Color.BLACK);
            }

            // Value index for this position: the position within the ring plus the first step of
            // the current level, 8*(level-1); at step 11, position 1 shows values[8] and position
            // 8 shows values[15].
            int startIndex = ticksNoVisual-1;

            if(mAreaIndex > 8){
                startIndex = (mAreaIndex-1)- (mAreaIndex-1)%8 + startIndex   ;
            }

            // Labels up to and including the selected segment are white on the coloured sweep;
            // later ones are black on the light background.
            if( (ticksNoVisual-1) <= ((mAreaIndex-1)%8)){
                paintNumberText.setColor(Color.WHITE);
            }else {
                paintNumberText.setColor(Color.BLACK);
            }



            // On a last level shorter than eight, empty positions reuse the previous level's
            // values in white; with 20 values at step 18, positions 5 to 8 show values[12] to
            // values[15].
            if(startIndex >= values.length){
                startIndex -= 8;
                paintNumberText.setColor(Color.WHITE);
            }


            // Still out of range only when there are fewer values than positions; with three
            // values, positions 4 to 8 map to -5..-1 and draw nothing.
            if(startIndex < 0 || startIndex >= values.length){
                // no value for this position
            }else {
                canvas.drawText(createTimeStringMin( values[startIndex  ]), linePoints[0], linePoints[1], paintNumberText);


            }


            {

                // White dot on the middle-outer ring at the same angle as the label.
                lm.reset();
                lm.setRotate(22.5f * i, this.xCenter, this.yCenter);

                linePoints[0] = this.xCenter - radiusMiddleOuterCircle;
                linePoints[1] = this.yCenter;
                lm.mapPoints(linePoints);
                canvas.drawCircle(linePoints[0], linePoints[1], radiusSmallCirlce, pWhiteCircle);

            }


        }


        // Eight separator lines on the segment boundaries at 0, 45 ... 315 degrees, from the
        // middle-outer ring to the inner radius; the outer point is saved in sX and sY because
        // linePoints is reused for the second mapping.
        for (int i = 1; i <= 8; i++) {


            lm.reset();
            lm.setRotate(45 * (i-1), xCenter, yCenter);
            linePoints[0] = this.xCenter - radiusInnerCircle;
            linePoints[1] = this.yCenter;
            lm.mapPoints(linePoints);


            float sX = linePoints[0];
            float sY = linePoints[1];



            lm.reset();
            lm.setRotate(45 * (i-1), xCenter, yCenter);


            linePoints[0] = this.xCenter - radiusMiddleOuterCircle;
            linePoints[1] = this.yCenter;
            lm.mapPoints(linePoints);


            // Gradient from white at the middle ring to light grey at the outer end; a new shader
            // is created for each line on every draw.
            paintLine.setShader(new LinearGradient(linePoints[0], linePoints[1], sX, sY, 0xFFFFFFFF, 0xFFF0F0F0, Shader.TileMode.CLAMP));

            canvas.drawLine(linePoints[0], linePoints[1],  sX, sY, paintLine);

        }


        // Covers the inner ends of the segment wedges before the centre disc is drawn on top.
        canvas.drawCircle(xCenter, yCenter, radiusMiddleOuterCircle, pWhiteCircle);


        pMiddleCircle.setColor(isOutOfWorkingHours ? mColorOutOfWorkingHours : mColorMiddleCircle);

        canvas.drawCircle(xCenter, yCenter, radiusMiddleCircle, pMiddleCircle);


        float y = yCenter-GuiUtils.dpToPx(16);

        // Relies on mAreaIndex lying within values. The spaced format can exceed 8 characters,
        // e.g. "1d 1h 30m", and is then drawn at 60% size.
        String timeTxt = createTimeString(values[mAreaIndex-1]);

        if(timeTxt.length() > 8){
            pTextTimeCenter.setTextSize(timeTextSize *0.6f);
        }else {
            pTextTimeCenter.setTextSize(timeTextSize);
        }


        canvas.drawText(timeTxt, xCenter, y, pTextTimeCenter);


        canvas.drawLine((int)(xCenter - radiusMax*0.3f), yCenter, (int)(xCenter+radiusMax*0.3f), yCenter, pMiddleLine);

        // The price baseline sits just below the centre line; the currency label follows beneath
        // it only when there is no override.
        y = yCenter+GuiUtils.dpToPx(3)+ pTextPrice.getTextSize();

        String priceText = priceOverride != null ? priceOverride : "?";

        // With hasPrice false this shows the override or "?"; every selection change clears
        // hasPrice through registerCallbackDelay.
        canvas.drawText(hasPrice ? createPriceString(getPrice()) : priceText, xCenter , y, pTextPrice);

        if(priceOverride == null){
            y += pTextCurrency.getTextSize() + GuiUtils.dpToPx(2);
            canvas.drawText("Euro", xCenter , y, pTextCurrency);
        }


        hasBeenDrawn = true;


    }

    boolean hasBeenDrawn = true;


    /**
     * Uses the default locale, so the decimal separator follows the device settings.
     */
    String createPriceString(float price){
        return String.format("%.2f", price);
    }

    /**
     * Fills a triangle whose base lies along the boundary at 45*distance degrees, between the
     * middle-outer and inner radii. Its apex sits at the mid radius, rotated a further offset
     * degrees, so positive offsets point clockwise.
     */
    private void drawTriangle(Canvas canvas, int distance, int offset, int color) {


        int strokeOffset = (int) (mLineWidth / 2);

        // All three points shift half the separator stroke toward the apex side: pre-rotation y is
        // tangential, and negative y at the left is clockwise. This puts the base beside the white
        // line instead of under it.
        strokeOffset = offset > 0 ? 0 - strokeOffset : strokeOffset;


        //outer point
        lm.reset();
        lm.setRotate(45 * distance, this.xCenter, this.yCenter);
        this.linePoints[0] = this.xCenter - radiusMiddleOuterCircle ;
        this.linePoints[1] = this.yCenter + strokeOffset;
        lm.mapPoints(this.linePoints);

        this.verts[0] = this.linePoints[0];
        this.verts[1] = this.linePoints[1];


        lm.reset();
        lm.setRotate(45 * distance, this.xCenter, this.yCenter);
        this.linePoints[0] = this.xCenter - radiusInnerCircle;
        this.linePoints[1] = this.yCenter + strokeOffset;
        lm.mapPoints(this.linePoints);

        this.verts[2] = this.linePoints[0];
        this.verts[3] = this.linePoints[1];


        lm.reset();
        lm.setRotate(45 * distance + offset, this.xCenter, this.yCenter);
        this.linePoints[0] = this.xCenter - (radiusInnerCircle + radiusMiddleOuterCircle) / 2;
        this.linePoints[1] = this.yCenter + strokeOffset;
        lm.mapPoints(this.linePoints);


        this.verts[4] = this.linePoints[0];
        this.verts[5] = this.linePoints[1];


        // A new Path on each call; the three vertices form one closed triangle.
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(verts[4], verts[5]);
        path.lineTo(verts[0], verts[1]);
        path.lineTo(verts[2], verts[3]);
        path.lineTo(verts[4], verts[5]);

        path.close();

        // paintTriangles is shared, so the colour is set per call, letting the forward and
        // backward arrows differ.
        paintTriangles.setColor(color);



        canvas.drawPath(path,paintTriangles);


    }

    public void setCallback(TimeCircleCallback callback) {
        this.mCallback = callback;
    }



    /**
     * Consumes every event by returning true; it redraws, vibrates and schedules the callback only
     * when the clamped step actually changes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        degress = getDegreesFromCoords(event.getX(), event.getY());

        // Angle to segment: 0–44 degrees gives 1, 45–89 gives 2, and so on; exactly 360 yields 9,
        // which the clamp below turns into 8.
        int segmentAreaIndex = (int) (degress / 360.0 * MAX_AREAS_PER_CIRCLE) + 1;

        if(segmentAreaIndex == 0){
            segmentAreaIndex = 1;
        }else if(segmentAreaIndex > MAX_AREAS_PER_CIRCLE){
            segmentAreaIndex = MAX_AREAS_PER_CIRCLE;
        }


        // Current 1-based step, kept so a rejected event can restore it.
        int currentZeroFirstIndex = mAreaIndex;

        log("Current > "+mAreaIndex);
        int levelOfCurrentIndex = levelOfAreaIndex(mAreaIndex);
        int numberOfLevels = MAX_STEPS / MAX_AREAS_PER_CIRCLE + (MAX_STEPS % MAX_AREAS_PER_CIRCLE);

        log("Current level > "+levelOfCurrentIndex+", NoOfLvls > "+(numberOfLevels == 0 ? 0 : 1));

        // Candidate step: the touched segment on the current level; at step 10 (level 2), a touch
        // in segment 3 gives 11.
        int newZeroFirstIndex = (levelOfCurrentIndex-1) * MAX_AREAS_PER_CIRCLE + (segmentAreaIndex);

        boolean currentIsTheFirstInTheLevel = mAreaIndex%(MAX_AREAS_PER_CIRCLE) == 1;
        boolean currentIsTheLastInTheLevel = mAreaIndex%(MAX_AREAS_PER_CIRCLE) == 0;
        boolean newOneInTheFirstOne = segmentAreaIndex == 1;
        boolean newOneInTheLastOne = segmentAreaIndex == MAX_AREAS_PER_CIRCLE;



        boolean eventUp = event.getAction()==MotionEvent.ACTION_UP;
        boolean eventMove = event.getAction()==MotionEvent.ACTION_MOVE;
        boolean eventDown = event.getAction()==MotionEvent.ACTION_DOWN;
        if(eventDown){
            lastLeveledIndexFromDown = newZeroFirstIndex;
        }


        // Dragging from the last segment of a level into segment 1 advances to the first step of
        // the next level, e.g. from 8 to 9.
        if (eventMove && currentIsTheLastInTheLevel && newOneInTheFirstOne) {
            log("currentIsTheLastInTheLevel && newOneIsTheFirstOne");
            newZeroFirstIndex = currentZeroFirstIndex + 1;
        } else if ((eventMove || eventDown) && currentIsTheFirstInTheLevel && newOneInTheLastOne) {
            log("currentIsTheFirstInLevel && newOneInTheLastOne");

            newZeroFirstIndex = (levelOfCurrentIndex-1-1)*MAX_AREAS_PER_CIRCLE + MAX_AREAS_PER_CIRCLE;
        } else if (	eventMove && newZeroFirstIndex <= MAX_STEPS){
            if(Math.abs(mAreaIndex-newZeroFirstIndex) == 1){
                log("Move");
            }else {
                log("eventMove > Ignore");
                newZeroFirstIndex = currentZeroFirstIndex;
            }
        }else if (	eventUp){

            if(lastLeveledIndexFromDown != newZeroFirstIndex || newZeroFirstIndex > MAX_STEPS){
                newZeroFirstIndex = currentZeroFirstIndex;
            }else {
                log("Click > "+lastLeveledIndexFromDown);
            }
        }else {
            newZeroFirstIndex = currentZeroFirstIndex;
        }


        // Clamps to 1..MAX_STEPS, which also bounds the level crossings computed above.
        newZeroFirstIndex = checkIndex(newZeroFirstIndex);

        if(currentZeroFirstIndex != newZeroFirstIndex){
            mAreaIndex = newZeroFirstIndex;
            // The vibration in run() is re-posted 100 ms ahead, so changes closer together than
            // that produce a single buzz.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 100);



            registerCallbackDelay();


            // Redraws shortly after; setHasPrice inside registerCallbackDelay has also requested a
            // redraw.
            postInvalidateDelayed(25);
        }

        return true;


    }


    /**
     * Maps a 1-based step to its 1-based level, rounding up: 8 gives 1, and 9 and 16 give 2.
     */
    private int levelOfAreaIndex(int areaZeroFirstIndex) {
        return areaZeroFirstIndex / MAX_AREAS_PER_CIRCLE + (areaZeroFirstIndex % MAX_AREAS_PER_CIRCLE == 0 ? 0 : 1);
    }


    Matrix lm = new Matrix();

    static boolean LOG_ON = true;

    /**
     * Debug logging through Timber, switched on and off by LOG_ON.
     */
    static void log(String log) {
        if(LOG_ON){
            Timber.d(log);
        }
    }




    /**
     * Returns the angle of the given point around the center in degrees:
     * 0 (or 360) at the left, 90 at the top, 180 at the right, 270 at the bottom.
     */


    public int getDegreesFromCoords(float x, float y) {

        //1. calc dist from center

        double dist = Math.sqrt((y - yCenter) * (y - yCenter) + (x - xCenter) * (x - xCenter));

        // asin of |dy|/distance gives 0 to 90 degrees from the horizontal, and the quadrant
        // branches below extend it clockwise to 0..360. A point exactly at the centre divides 0 by
        // 0; the NaN casts to 0 and falls into the lower-left branch, giving 360.
        int cAngle = (int) (180 * (Math.asin(Math.abs(y - yCenter) / dist)) / Math.PI);


        boolean isRight = x > xCenter;
        boolean isSky = y < yCenter;


        if (isRight && isSky) {//upper right
            // Upper right: 180 minus the angle, so a point 30 degrees above the right-hand
            // horizontal becomes 150.
            cAngle = (cAngle != 90 ? 180 - cAngle : cAngle);
        } else if (isRight && !isSky) {//lower right
            cAngle = (180 + cAngle);
        } else if (!isRight && !isSky) {//lower left
            cAngle = (360 - cAngle);
        }


        return cAngle;
    }


    /**
     * Compact ring label: splits minutes into years of 365 days, months of 30 days, weeks, days,
     * hours and minutes, dropping zero units without spaces; 90 gives "1h30m" and 1500 gives
     * "1d1h". Negative input gives an empty string.
     */
    public static String createTimeStringMin(final int minutes) {
        if (minutes == 0) {
            return "0m";
        }

        int years = minutes / 525600;
        int leftMin;
        if (years > 0) {
            leftMin = minutes % 525600;
        } else {
            leftMin = minutes;
        }

        int months = leftMin / 43200;
        if (months > 0) {
            leftMin = leftMin % 43200;
        }

        int weeks = leftMin / 10080;
        if (weeks > 0) {
            leftMin = leftMin % 10080;
        }

        int days = leftMin / 1440;

        if (days > 0) {
            leftMin = leftMin % 1440;
        }

        int hours = leftMin / 60;

        if (hours > 0) {
            leftMin = leftMin % 60;
        }


        StringBuilder builder = new StringBuilder();
        if (years > 0) {
            builder.append(years);
            builder.append("y");
        }


        if (months > 0) {
            builder.append(months);
            builder.append("M");
        }

        if (weeks > 0) {
            builder.append(weeks);
            builder.append("w");
        }

        if (days > 0) {
            builder.append(days);
            builder.append("d");
        }

        if (hours > 0) {
            builder.append(hours);
            builder.append("h");
        }

        if (leftMin > 0) {
            builder.append(leftMin);
            builder.append("m");
        }


        return builder.toString();

    }

    /**
     * Same split as createTimeStringMin but space-separated. parts counts the non-zero units above
     * minutes, and the suffix is "min" only when exactly one such unit precedes it: 45 gives
     * "45m", 90 gives "1h 30min" and 1530 gives "1d 1h 30m".
     */
    public static String createTimeString(final int minutes) {
        if (minutes == 0) {
            return "0 min";
        }

        int parts = 0;

        int years = minutes / 525600;
        int leftMin;
        if (years > 0) {
            leftMin = minutes % 525600;
            parts++;
        } else {
            leftMin = minutes;
        }

        int months = leftMin / 43200;
        if (months > 0) {
            leftMin = leftMin % 43200;
            parts++;
        }

        int weeks = leftMin / 10080;
        if (weeks > 0) {
            leftMin = leftMin % 10080;
            parts++;
        }

        int days = leftMin / 1440;

        if (days > 0) {
            leftMin = leftMin % 1440;
            parts++;
        }

        int hours = leftMin / 60;

        if (hours > 0) {
            leftMin = leftMin % 60;
            parts++;
        }


        StringBuilder builder = new StringBuilder();
        if (years > 0) {

            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(years);
            builder.append("y");


        }


        if (months > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }

            builder.append(months);
            builder.append("M");
        }

        if (weeks > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(weeks);
            builder.append("w");
        }

        if (days > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(days);
            builder.append("d");
        }

        if (hours > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(hours);
            builder.append("h");
        }

        if (leftMin > 0) {

            if (builder.length() > 0) {
                builder.append(" ");
            }

            builder.append(leftMin);
            builder.append(parts == 1 ? "min" : "m");
        }


        return builder.toString();

    }


    /**
     * Clamps a 1-based step into 1..MAX_STEPS; the lower bound is checked first, so with an empty
     * values array (MAX_STEPS 0) the result is 0.
     */
    private int checkIndex(int index) {
        if (index < 1) {
            index = 1;
        }

        if (index > MAX_STEPS) {
            index = MAX_STEPS;
        }

        return index;
    }


    /**
     * Restarts the debounce timer for the callback and clears hasPrice, which also requests a
     * redraw, so the centre stops showing the price of the previous step.
     */
    private void registerCallbackDelay() {
        handler.removeCallbacks(mCallbackDelay);
        handler.postDelayed(mCallbackDelay, TIME_CHANGED_CALLBACK_DELAY);
        setHasPrice(false);
    }

    /**
     * Reads mAreaIndex when it fires, so it reports the step selected at the end of the pause,
     * converted to zero-based.
     */
    private Runnable mCallbackDelay = new Runnable() {
        @Override
        public void run() {


            if (mCallback != null) {
                mCallback.onTimeChanged(mAreaIndex-1);
            }

        }
    };


    /**
     * Rotates a 1-based segment number within 1..8 with wrap-around: offset(7, 3) gives 2. Java's
     * % keeps the sign, so a negative sum gives values below 1, e.g. offset(1, -2) gives -1.
     */
    public int offset(int value, int offset) {

        return ((value - 1 + offset) % MAX_AREAS_PER_CIRCLE) + 1;
    }

    /**
     * Posted by onTouchEvent after each step change; vibrates for 50 ms.
     */
    @Override
    public void run() {
        // the vibrator is only obtained when the view is inflated with attributes
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }


    /**
     * The gesture listener callbacks only log, and those that return a result return false.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        Timber.d("onDown");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        Timber.d("onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Timber.d("onSingleTapUp");
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Timber.d("onScroll");
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        Timber.d("onLongPress");
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Timber.d("onFling");
        return false;
    }
}
