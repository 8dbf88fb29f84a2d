/*
 * A custom Android view that lets the user pick one of a list of minute values on a dial of eight
 * 45° slices. When there are more than eight values, they are paged in levels of eight.
 * onSizeChanged derives the ring geometry that draw uses, so layout must come before drawing.
 * onTouchEvent turns a touch angle into a 1-based step in mAreaIndex, clamped to MAX_STEPS (the
 * length of values). Each change triggers a short vibration and a redraw, and a debounced
 * TimeCircleCallback report. draw renders the slices, the labels of the current level, and the
 * selected duration and price in the center.
 */
package com.talvabex.travipay.widgets;

import android.content.Context;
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
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talvabex.travipay.R;
import com.talvabex.travipay.utils.GuiUtils;

import timber.log.Timber;

/**
 * Implementing Runnable lets the view post itself to its Handler as the short vibration that
 * follows each selection change.
 */
public class CircleView extends View implements Runnable, GestureDetector.OnGestureListener {
  static boolean LOG_ON = true;
  /**
   * Debug logging through Timber, switched off for the whole class by clearing LOG_ON.
   */
  static void log(String string){ if(LOG_ON) Timber.d(string); }

  private static final String TAG = CircleView.class.getSimpleName();

  /**
   * Last touch angle in degrees, clockwise from 9 o'clock, as returned by getDegreesFromCoords.
   */
  private float degress = 0;
  /**
   * Scratch point (x, y) that every Matrix.mapPoints call in draw and drawTriangle overwrites.
   */
  float[] linePoints = new float[2];
  /**
   * Milliseconds the callback waits after the last selection change; each new change restarts the
   * wait.
   */
  private final int TIME_CHANGED_CALLBACK_DELAY = 500;

  /** Number of areas on one circle **/
  private final int MAX_AREAS_PER_CIRCLE = 8;
  /** Number of selectable slices **/
  private int MAX_STEPS = 32;
  /** Selected Area, 1 to MAX_STEPS **/
  private int mAreaIndex = 1;
  /**
   * Geometry set in onSizeChanged and read by draw and drawTriangle.
   */
  private float radiusMax;
  private float radiusSmallCirlce;
  private float xCenter, yCenter;
  private float radiusInnerCircle, radiusText;
  private float radiusMiddleOuterCircle, radiusMiddleCircle;

  private Matrix mtx = new Matrix();
  private RectF mCircleRect;
  // middle cirle containing text
  RectF mRectMiddleCircle;

  /**
   * Shared rotation matrix; each use resets it before setRotate.
   */
  private Matrix lm = new Matrix();

  private final Paint paintNumberText = new Paint();
  private final Paint paintLine = new Paint();
  private final Paint paintInnerBackgroundCircle = new Paint();
  private final Paint paintInnerSelectedCircle = new Paint();
  private final Paint paintTriangles = new Paint();
  private final Paint paintInnerCircle = new Paint();
  private final Paint pOuterCircle = new Paint();
  private final Paint pWhiteCircle = new Paint();
  private final Paint pMiddleLine = new Paint();
  private final Paint pTextTimeCenter = new Paint();
  private final Paint pTextPrice = new Paint();
  private final Paint pTextCurrency = new Paint();
  private final Paint pTextNoPrice = new Paint();
  private final Paint pMiddleCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int mCircleTextColor = Color.WHITE;
  private int mColorInnerCircleSelected = 0xFF28445A;
  private int mColorInnerCircle = 0xFF335E7B;
  private int mColorOuterCricleBg = 0xFFF0F0F0;
  private int mColorInnerCricleBg = 0xFFD7E1E7;
  private int mColorMiddleCircle = 0xFFF0F0F0;
  private int mColorOutOfWorkingHours = 0xFF1F990C;
  private float mLineWidth = GuiUtils.dpToPx(2);

  /**
   * Minutes per step in selection order, read as values[mAreaIndex - 1].
   */
  private int[] values = new int[]{0};
  /**
   * new Handler() binds to the constructing thread's Looper and carries the vibration and the
   * delayed callback.
   */
  private Handler handler = new Handler();
  float textSize=GuiUtils.dpToPx(10), timeTextSize=GuiUtils.dpToPx(20);
  private Vibrator vibrator;
  /**
   * While false, draw shows "?" in place of the formatted price.
   */
  private boolean hasPrice = false;
  private float mPrice = 0;
  private boolean isOutOfWorkingHours = false;

  public interface TimeCircleCallback{
    void onTimeChanged(int areaIndex, int timeValue);
  }

  /**
   * MAX_STEPS follows the new length, which bounds checkIndex and the arrow triangles; mAreaIndex
   * is left as it was.
   */
  public void setValues(int[] values){
    this.values = values;
    MAX_STEPS = this.values.length;
    this.postInvalidate();
  }

  public boolean hasPrice(){
    return hasPrice;
  }

  public void setHasPrice(boolean hasPrice){
    this.hasPrice = hasPrice;
    this.postInvalidate();
  }

  /**
   * Takes a 0-based index and stores it 1-based, so 0 selects values[0]; no clamping and no
   * callback.
   */
  public void setTime(int timeIndex){
    mAreaIndex = timeIndex+1;
    this.postInvalidate();
  }

  /**
   * An index outside values is caught and yields -1.
   */
  public int getSelectedTime(){
    int selectedTime = -1;
    try{
      selectedTime = values[mAreaIndex-1];
    }catch (Exception e){
      e.printStackTrace();
    }
    return selectedTime;
  }

  /**
   * Stored without a redraw; the price appears on the next draw, and only while hasPrice is true.
   */
  public void setPrice(float price){
    this.mPrice = price;
  }

  public float getPrice(){
    return mPrice;
  }

  public void setIsOutOfWorkingHours(boolean isOutOfWorkingHours) {
    this.isOutOfWorkingHours = isOutOfWorkingHours;
    this.postInvalidate();
  }

  boolean hasBeenDrawn = true;

  private TimeCircleCallback mCallback;

  public CircleView(Context context) {
    this(context, null);
  }


  public CircleView(Context context, AttributeSet attri) {
    this(context, attri, 1);
  }


  public CircleView(Context context, AttributeSet attributeset, int defStyleAttr) {
    super(context, attributeset);

    // Keeps MAX_STEPS equal to the single default value until setValues runs.
    MAX_STEPS = values.length;

    // Outside the layout editor, colors, label size and the vibrator come from resources. The
    // editor gets sample values with step 2 selected, so the preview shows a filled slice.
    if(!isInEditMode()){
      vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

      mColorInnerCircleSelected = getResources().getColor(R.color.circle_main_active);
      mColorInnerCircle = getResources().getColor(R.color.circle_main);
      mCircleTextColor = getResources().getColor(R.color.circle_text);
      mColorOuterCricleBg = getResources().getColor(R.color.circle_outer_bg);
      mColorInnerCricleBg = getResources().getColor(R.color.circle_inner_bg);
      mColorMiddleCircle = getResources().getColor(R.color.circle_middle_bg);
      mColorOutOfWorkingHours = getResources().getColor(R.color.circle_out_of_working_hours);
      textSize = getResources().getDimension(R.dimen.circle_text_size);

      mAreaIndex = 1;
    }
    else{
      mAreaIndex = 2;
      setValues(new int[]{30, 60, 120, 180, 210, 240, 270, 300, 330, 360, 390, 420, 450, 440, 500, 600, 630, 700, 740, 800});
    }

    // Paints take their colors once, here, after the resource colors are resolved.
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

    // Reads mAreaIndex and values when it fires, not when posted, and reports the 0-based index
    // with its minutes.
    mCallbackDelay = new Runnable() {
      @Override
      public void run() {
        if(null != mCallback){
          mCallback.onTimeChanged(mAreaIndex - 1, values[mAreaIndex - 1]);
        }
      }
    };

  }


  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // w / 2 is integer division, so w = 301 gives 150. The radius follows the width only, while
    // the height only sets yCenter.
    radiusMax = w / 2;
    xCenter = w / 2;
    yCenter = h / 2;

    // The pie arcs span 95 % of the radius, the same as radiusInnerCircle.
    float circleRaduis = radiusMax * 0.95f;
    mCircleRect = new RectF(xCenter - circleRaduis, yCenter - circleRaduis, xCenter + circleRaduis, yCenter + circleRaduis);

    float middleRadius = radiusMax * 0.4f;
    mRectMiddleCircle = new RectF(xCenter - middleRadius, yCenter - middleRadius, xCenter + middleRadius, yCenter + middleRadius);

    // Radii from the center outwards are 0.5 for the middle disc, 0.6 for the white ring and dots,
    // 0.76 for the labels and 0.95 for the colored disc, times radiusMax.
    radiusMiddleCircle = radiusMax * 0.5f;
    radiusMiddleOuterCircle = radiusMax * 0.6f;
    radiusInnerCircle = radiusMax * 0.95f;
    radiusText = radiusMax * 0.76f;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    // Draw Background
    canvas.drawCircle(xCenter, yCenter, radiusMax, pOuterCircle);

    // Draw inner Background
    canvas.drawCircle(xCenter, yCenter, radiusInnerCircle, paintInnerBackgroundCircle);

    // Draw Pie
    float oneangle = 45.0f;
    // Sweep from 9 o'clock clockwise to the end of the selected slice, in degrees. Multiples of 8
    // become a full turn: mAreaIndex 3 gives 135, and 8 or 16 give 360.
    float angle = ((mAreaIndex % 8) * oneangle) + ((mAreaIndex % 8) == 0 ? 360 : 0);
    canvas.drawArc(mCircleRect, -180, angle, true, paintInnerSelectedCircle);

    // Draw Pie BG
    float angleBefore = angle-oneangle;
    // Overpainting the earlier slices leaves only the selected 45° slice in the selected color;
    // for the first slice angleBefore is 0 and nothing is painted.
    canvas.drawArc(mCircleRect, -180, angleBefore, true, paintInnerCircle);

    // Draw Triangels
    mtx.reset();
    int colorTriangle;
    // The forward arrow is skipped on the last step. It turns red when the selected slice is the
    // eighth of its level, where the next step starts a new level.
    if(mAreaIndex < MAX_STEPS){
      colorTriangle = ((mAreaIndex-1)%8)==MAX_AREAS_PER_CIRCLE-1 ? Color.RED : mColorInnerCircleSelected;
      drawTriangle(canvas, mAreaIndex, 8, colorTriangle);
    }
    // The back arrow sits at the start of the selected slice, except on step 1.
    if(mAreaIndex > 1){
      drawTriangle(canvas, mAreaIndex-1, -8, mColorInnerCircleSelected);
    }

    // l runs 1 to 8 while i runs 1, 3, ..., 15, so 22.5 * i is the middle of slice l; l = 3 gives
    // 112.5°.
    int l=1;
    // Draw ValueText
    for(int i=1;i<=16;i=i+2,l++){
      lm.reset();
      lm.setRotate(22.5f*i, xCenter, yCenter);
      linePoints[0] = xCenter-radiusText;
      linePoints[1] = yCenter;
      // These offsets are added before mapPoints, so they rotate with the label.
      if(l > 4)
        linePoints[0] -= paintNumberText.getTextSize()/2;

      if(l > 2 && l < 7)
        linePoints[1] += -GuiUtils.dpToPx(4);
      else
        linePoints[1] += GuiUtils.dpToPx(4);
      lm.mapPoints(linePoints);

      if(l<=mAreaIndex)
        paintNumberText.setColor(Color.WHITE);
      else
        paintNumberText.setColor(Color.BLACK);

      // k is the slot on the dial, and index shifts it to the current level. For mAreaIndex 11 the
      // base is 10 - 2 = 8, so slots show values[8] to values[15].
      int k = l-1;
      int index = k;
      if(mAreaIndex > 8){
        index = (mAreaIndex-1)-((mAreaIndex-1)%8)+k;
      }
      // Slots up to and including the selected one lie on filled slices, so their labels are
      // white.
      if(k<=((mAreaIndex-1)%8))
        paintNumberText.setColor(Color.WHITE);
      else
        paintNumberText.setColor(Color.BLACK);

      // Slots past the end of values show the previous level's values in white. With 20 values and
      // mAreaIndex 17, slot k = 4 gives 20 and shows values[12].
      if(index >= values.length){
        index = index-8;
        paintNumberText.setColor(Color.WHITE);
      }

      if(index >= 0 && index < values.length)
        canvas.drawText(createTimeStringMin(values[index]), linePoints[0], linePoints[1], paintNumberText);

      // Draw Points on line
      lm.reset();
      lm.setRotate(22.5f*i, xCenter, yCenter);
      linePoints[0] = xCenter-radiusMiddleOuterCircle;
      linePoints[1] = yCenter;
      lm.mapPoints(linePoints);
      canvas.drawCircle(linePoints[0], linePoints[1], radiusSmallCirlce, pWhiteCircle);
    }

    // Draw Lines
    for(int i=1;i<=MAX_AREAS_PER_CIRCLE;i++){
      lm.reset();
      lm.setRotate((i-1)*45, xCenter, yCenter);
      linePoints[0] = xCenter-radiusInnerCircle;
      linePoints[1] = yCenter;
      lm.mapPoints(linePoints);
      float xEnd = linePoints[0];
      float yEnd = linePoints[1];

      lm.reset();
      lm.setRotate((i-1)*45, xCenter, yCenter);
      linePoints[0] = xCenter-radiusMiddleOuterCircle;
      linePoints[1] = yCenter;
      lm.mapPoints(linePoints);

      // Draw Line with gradient
      paintLine.setShader(new LinearGradient(linePoints[0], linePoints[1], xEnd, yEnd, Color.WHITE, 0xFFF0F0F0, Shader.TileMode.CLAMP));
      canvas.drawLine(linePoints[0], linePoints[1], xEnd, yEnd, paintLine);
    }

    // Draw inner circle
    canvas.drawCircle(xCenter, yCenter, radiusMiddleOuterCircle, pWhiteCircle);

    // The paint is recolored every frame, so toggling the flag takes effect on the next draw.
    pMiddleCircle.setColor(isOutOfWorkingHours ? mColorOutOfWorkingHours : mColorMiddleCircle);
    canvas.drawCircle(xCenter, yCenter, radiusMiddleCircle, pMiddleCircle);

    // Draw Time
    float yTextTime = yCenter - GuiUtils.dpToPx(16);
    String timeString = createTimeString(values[mAreaIndex - 1]);
    // The size is set on both branches because the paint is reused across frames; "1d 1h 30m" has
    // 9 characters and is drawn at 60 %.
    if(timeString.length() > 8)
      pTextTimeCenter.setTextSize(timeTextSize*0.6f);
    else
      pTextTimeCenter.setTextSize(timeTextSize);
    canvas.drawText(timeString, xCenter, yTextTime, pTextTimeCenter);

    // DrawLine
    int xStartLine = (int)(xCenter - (radiusMax * 0.3f));
    int xEndLine = (int)(xCenter + (radiusMax * 0.3f));
    canvas.drawLine(xStartLine, yCenter, xEndLine, yCenter, pMiddleLine);

    // The price baseline is one price-text height plus 3dp below the divider, and the currency
    // label is one small line lower.
    float yTextPrice = yCenter + GuiUtils.dpToPx(3) + pTextPrice.getTextSize();
    String priceStr = hasPrice ? createPriceString(getPrice()) : "?";
    canvas.drawText(priceStr , xCenter, yTextPrice, pTextPrice);
    yTextPrice+=pTextCurrency.getTextSize()+GuiUtils.dpToPx(2);
    canvas.drawText("Euro", xCenter, yTextPrice, pTextCurrency);

    hasBeenDrawn = true;
  }

  /**
   * String.format uses the default locale, so 3.5 becomes "3.50" or "3,50" depending on the
   * device.
   */
  String createPriceString(float price){
    return String.format("%.2f", price);
  }

  /**
   * The boundary at areaIndex * 45° closes slice areaIndex. Two vertices lie on it, at the ring
   * and colored-disc radii, and the third lies halfway between them, rotated angleOfP2°. So +8
   * points into the next slice and -8 into the previous one. The base is shifted half a separator
   * width towards the pointing side.
   */
  private void drawTriangle(Canvas canvas, int areaIndex, int angleOfP2, int color) {
    int offset = (int)(mLineWidth/2);
    if(angleOfP2 > 0){
      offset = 0-offset;
    }
    lm.reset();
    lm.setRotate(areaIndex*45, xCenter, yCenter);
    linePoints[0] = xCenter-radiusMiddleOuterCircle;
    linePoints[1] = yCenter+offset;
    lm.mapPoints(linePoints);
    verts[0] = linePoints[0];
    verts[1] = linePoints[1];

    lm.reset();
    lm.setRotate(areaIndex*45, xCenter, yCenter);
    linePoints[0] = xCenter-radiusInnerCircle;
    linePoints[1] = yCenter+offset;
    lm.mapPoints(linePoints);
    verts[2] = linePoints[0];
    verts[3] = linePoints[1];

    lm.reset();
    lm.setRotate((areaIndex*45)+angleOfP2, xCenter, yCenter);
    linePoints[0] = xCenter-((radiusInnerCircle+radiusMiddleOuterCircle)/2);
    linePoints[1] = yCenter+offset;
    lm.mapPoints(linePoints);
    verts[4] = linePoints[0];
    verts[5] = linePoints[1];

    // Draw Triangle
    Path pathTriangle = new Path();
    pathTriangle.setFillType(Path.FillType.EVEN_ODD);
    pathTriangle.moveTo(verts[4], verts[5]);
    pathTriangle.lineTo(verts[0], verts[1]);
    pathTriangle.lineTo(verts[2], verts[3]);
    pathTriangle.lineTo(verts[4], verts[5]);
    pathTriangle.close();

    paintTriangles.setColor(color);
    canvas.drawPath(pathTriangle, paintTriangles);
  }

  // Triangle pints
  float verts[] = new float[6];

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float pointX = event.getX(), pointY = event.getY();
    // Slice 1 to 8 from the angle: 100° gives (int)2.22 + 1 = 3, while 360° gives 9 and is clamped
    // to 8.
    degress = getDegreesFromCoords(pointX, pointY);

    int areaIndex = (int)(degress/360.0 * MAX_AREAS_PER_CIRCLE) + 1;
    if(areaIndex == 0)
      areaIndex = 1;
    else if(areaIndex > MAX_AREAS_PER_CIRCLE)
      areaIndex = MAX_AREAS_PER_CIRCLE;

    int prevIndex = mAreaIndex;
    int newIndex = mAreaIndex;

    log("Current > "+mAreaIndex);

    // areaIndexLeveled translates the touched slice into the current level; current step 11 (level
    // 2) and slice 3 give 11.
    int currentLevel = levelOfAreaIndex(mAreaIndex);
    int numberOfLevels = MAX_STEPS/MAX_AREAS_PER_CIRCLE+(MAX_STEPS%MAX_AREAS_PER_CIRCLE == 0 ? 0 : 1);
    log("Current level > "+currentLevel + ", NoOfLvls > "+numberOfLevels);

    int areaIndexLeveled = 1+((currentLevel-1)*MAX_AREAS_PER_CIRCLE) + (areaIndex-1);

    // Using % 8, step 9 is first in its level and 16 is last.
    boolean currentIsTheFirstInLevel = (mAreaIndex%8)==1;
    boolean currentIsTheLastInTheLevel = (mAreaIndex%8)==0;
    boolean newOneIsTheFirstOne = areaIndex == 1;
    boolean newOneInTheLastOne = areaIndex == MAX_AREAS_PER_CIRCLE;

    boolean
      eventUp = event.getAction() == MotionEvent.ACTION_UP,
      eventMove = event.getAction() == MotionEvent.ACTION_MOVE,
      eventDown = event.getAction() == MotionEvent.ACTION_DOWN;

    // The leveled slice under the down is kept so a matching up counts as a tap.
    if(eventDown){
      lastLeveledIndexFromDown = areaIndexLeveled;
    }

    // Dragging from slice 8 onto slice 1 moves to the next level's first step.
    if(eventMove && currentIsTheLastInTheLevel && newOneIsTheFirstOne){ // <-
      // Next Level
      log("currentIsTheLastInTheLevel && newOneIsTheFirstOne");
      newIndex++;
    }
    else if((eventMove || eventDown) && currentIsTheFirstInLevel && newOneInTheLastOne){ // ->
      // Prev Level
      log("currentIsTheFirstInLevel && newOneInTheLastOne");
      // Crossing back from slice 1 onto slice 8 goes to the previous level's last step, so 9 gives
      // 8. On level 1 this gives 0, which checkIndex raises to 1.
      newIndex = ((currentLevel-1-1)*MAX_AREAS_PER_CIRCLE)+MAX_AREAS_PER_CIRCLE;
    }
    else if(eventMove && areaIndexLeveled <= MAX_STEPS){
      // Other drags move only to a neighbour such as 10 → 11, so the selection cannot jump across
      // the dial.
      if(Math.abs(mAreaIndex-areaIndexLeveled) == 1){
          log("Move");
          newIndex = areaIndexLeveled;
      }
      else{
        log("eventMove > Ignore");
      }
    }
    else if(eventUp && lastLeveledIndexFromDown == areaIndexLeveled && areaIndexLeveled <= MAX_STEPS){
      // A tap selects its slice in the current level at any distance.
      log("Click > " + lastLeveledIndexFromDown);
      newIndex = areaIndexLeveled;
    }

    // Check
    newIndex = checkIndex(newIndex);
    // After clamping, a change schedules the vibration in 100 ms, restarts the callback delay and
    // redraws in 25 ms.
    if(prevIndex != newIndex){
      mAreaIndex = newIndex;

      // Removing first collapses rapid changes into one vibration.
      handler.removeCallbacks(this);
      handler.postDelayed(this, 100);
      registerCallbackDelay();
      postInvalidateDelayed(25);
    }

    // Consuming every event keeps the move and up events coming after a down.
    return true;
  }

  int lastLeveledIndexFromDown;

  /**
   * Ceiling of areaIndex / 8: 8 gives 1 and 9 gives 2.
   */
  private int levelOfAreaIndex(int areaIndex){
    int l;
    l = (areaIndex/MAX_AREAS_PER_CIRCLE)+(areaIndex%MAX_AREAS_PER_CIRCLE == 0 ? 0 : 1);
    return l;
  }

  /**
   * asin of the vertical distance over the radius gives 0–90°, which the quadrant branches turn
   * into whole degrees clockwise from 9 o'clock. Straight up gives 90 and straight right gives
   * 180. At the exact center the NaN casts to 0.
   */
  public int getDegreesFromCoords(float pointX, float pointY){
    double l; // Pyth. Dreieck
    l = Math.sqrt((pointY-yCenter)*(pointY-yCenter)+(pointX-xCenter)*(pointX-xCenter));
    float oppositeCat = Math.abs((pointY-yCenter));
    double radian = Math.asin((oppositeCat/l));
    // rad->degree 180/pi
    int nn = (int)(180*radian/Math.PI);

    // A point on the horizontal counts as bottom, so exactly left of center gives 360 rather than
    // 0.
    boolean rightSide = pointX>xCenter, topSide = pointY<yCenter;
    if(rightSide && topSide){ // rechte obere Seite
      nn = 180-nn;
    }
    else if(rightSide && !topSide){ // rechte untere Seite
      nn += 180;
    }
    else if(!rightSide && !topSide){ // linke untere Seite
      nn = 360-nn;
    }

    return nn;
  }

  /**
   * A year is 525600 minutes (365 days) and a month 43200 (30 days). Non-zero units are joined
   * largest first without spaces: 1500 gives "1d1h", 0 gives "0m", and a negative input gives ""
   * since no unit is positive.
   */
  public static String createTimeStringMin(int minutes) {
    String result;

    if(minutes == 0){
      result = "0m";
    }
    else{
      int nFields = 0;
      StringBuilder sb = new StringBuilder();
      int m = minutes;

      int y = m / 525600;
      if(y > 0){
        m = m % 525600;
        nFields++;
      }

      int M = m / 43200;
      if(M > 0){
        m = m % 43200;
        nFields++;
      }

      int w = m / 10080;
      if(w > 0){
        m = m % 10080;
        nFields++;
      }

      int d = m / 1440;
      if(d > 0){
        m = m % 1440;
        nFields++;
      }

      int h = m / 60;
      if(h > 0){
        m = m % 60;
        nFields++;
      }

      if(y > 0) {
        sb.append(y);
        sb.append("y");
      }
      if(M > 0) {
        sb.append(M);
        sb.append("M");
      }
      if(w > 0) {
        sb.append(w);
        sb.append("w");
      }
      if(d > 0) {
        sb.append(d);
        sb.append("d");
      }
      if(h > 0) {
        sb.append(h);
        sb.append("h");
      }
      if(m > 0){
        sb.append(m);
        sb.append("m");
      }

      result = sb.toString();
    }

    return result;
  }

  /**
   * Same breakdown with spaces: 45 gives "45m", 90 gives "1h 30min" and 1530 gives "1d 1h 30m".
   */
  public static String createTimeString(int minutes) {
    String result;

    if(minutes == 0){
      result = "0 min";
    }
    else{
      int nFields = 0;
      StringBuilder sb = new StringBuilder();
      int m = minutes;

      int y = m / 525600;
      if(y > 0){
        m = m % 525600;
        nFields++;
      }

      int M = m / 43200;
      if(M > 0){
        m = m % 43200;
        nFields++;
      }

      int w = m / 10080;
      if(w > 0){
        m = m % 10080;
        nFields++;
      }

      int d = m / 1440;
      if(d > 0){
        m = m % 1440;
        nFields++;
      }

      int h = m / 60;
      if(h > 0){
        m = m % 60;
        nFields++;
      }

      if(y > 0) {
        if(sb.length()>0) sb.append(" ");
        sb.append(y);
        sb.append("y");
      }
      if(M > 0) {
        if(sb.length()>0) sb.append(" ");
        sb.append(M);
        sb.append("M");
      }
      if(w > 0) {
        if(sb.length()>0) sb.append(" ");
        sb.append(w);
        sb.append("w");
      }
      if(d > 0) {
        if(sb.length()>0) sb.append(" ");
        sb.append(d);
        sb.append("d");
      }
      if(h > 0) {
        if(sb.length()>0) sb.append(" ");
        sb.append(h);
        sb.append("h");
      }
      if(m > 0){
        if(sb.length()>0) sb.append(" ");
        sb.append(m);
        sb.append( nFields == 1 ? "min" : "m"); // "min" only if exactly one larger unit precedes the minutes
      }

      result = sb.toString();
    }

    return result;
  }

  /**
   * Keeps a step within 1..MAX_STEPS.
   */
  private int checkIndex(int index){
    if(index < 1)
      index = 1;
    if(index > MAX_STEPS)
      index = MAX_STEPS;
    return index;
  }

  /**
   * Restarting the delay makes onTimeChanged fire once, 500 ms after the last change. Clearing
   * hasPrice shows "?" until it is set again.
   */
  private void registerCallbackDelay() {
    handler.removeCallbacks(mCallbackDelay);
    handler.postDelayed(mCallbackDelay, TIME_CHANGED_CALLBACK_DELAY);
    setHasPrice(false);
  }

  /**
   * Wraps value moved by offset into 1..8: offset(8, 1) gives 1 and offset(3, 2) gives 5. Java's %
   * keeps the sign, so offset(1, -1) gives 0.
   */
  public int offset(int value, int offset){
    int compensation = 1;
    int result = (value-compensation+offset)%MAX_AREAS_PER_CIRCLE;

    return result+compensation;
  }

  private Runnable mCallbackDelay;

  GestureDetectorCompat gestureDetector;

  /**
   * The vibrator is fetched only outside the layout editor.
   */
  @Override
  public void run() {
      vibrator.vibrate(50);
  }

  public void setCallback(TimeCircleCallback callback) {
    mCallback = callback;
  }

  /**
   * The gesture callbacks only log; returning false leaves each event unconsumed.
   */
  @Override
  public boolean onDown(MotionEvent e) {
    Timber.d("onDown");
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {
    Timber.d("onShowPress");
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    Timber.d("onSingleTapUp");
    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    Timber.d("onScroll");
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    Timber.d("onLongPress");
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    Timber.d("onFling");
    return false;
  }
}
