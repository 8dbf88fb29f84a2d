package com.talvabex.travipay.map.park;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talvabex.travipay.R;
import com.talvabex.travipay.utils.GuiUtils;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * Active parking progress indicator
 */
public class ActiveParkingProgressBar extends ProgressBar {

  private String textToShow;
  private Paint textPaint = new Paint();


  public ActiveParkingProgressBar(Context context) {
    super(context);
  }

  public ActiveParkingProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActiveParkingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Resources and GuiUtils are used only on a device; the layout preview gets fixed values
    // instead.
    if (!isInEditMode()) {
      textToShow = getContext().getString(R.string.map_active_parking_widget_expired);
      textPaint.setColor(ContextCompat.getColor(getContext(),
          R.color.map_active_parking_widget_text));
      textPaint.setTextSize(GuiUtils.dpToPx(10));

    } else { //Edit mode for android studio preview
      textPaint.setColor(Color.WHITE);
      textPaint.setTextSize(12);
      textToShow = "Expired";
    }
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setAntiAlias(true);


    setRotation(270);// 270 fill bar from down to up

  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();

    float py = getHeight() / 2f;

    float px = getWidth() / 2f;
    // Turning the canvas 90 degrees undoes the view's 270 degree rotation (270 + 90 = 360), so the
    // label is drawn upright.
    canvas.rotate(90, px, py);

    int xPos = canvas.getWidth() / 2;

    // Ascent is negative, so subtracting half of ascent plus descent centres the text vertically.
    int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;

    canvas.drawText(textToShow, xPos, yPos, textPaint);
    canvas.restore();
  }

  /**
   * Reload progress label using current time and start of the parking.
   * @param start start (if now before start - expired)
   * @param end end (if now is not before end - expired)
   */
  public void reload(@Nullable final Date start , @Nullable Date end){
    // The bar shows the minutes left, so it empties as time passes.
    Date now = Calendar.getInstance().getTime();
    boolean isInProgress = start!=null&&end!=null&&start.before(end) && now.before(end) && !now.before(start);
    if(isInProgress) {
      final long diff = end.getTime() - now.getTime();
      final long totalDiff = end.getTime() - start.getTime();

      // Example: 90 s left gives 1 + 1 = 2, so the last part-minute still counts as one.
      int progress = (int) ((diff / 1000 / 60) + 1);// every changes in minute
      // Example: a 30-minute parking at its start gives progress 31, which is clamped to 30.
      int totalLength = (int) ((totalDiff / 1000 / 60)); //the same here, changes in minutes

      //progress never exceeds max
      if (progress > totalLength) {
        progress = totalLength;
      }

      //compute label to show:

      final long remainingLength = progress * 60L * 1000L;
      textToShow = format(remainingLength);
      // Empty only when the whole parking is under a minute, because progress is then clamped to
      // 0.
      if (TextUtils.isEmpty(textToShow.trim())) {
        textToShow = "1m";
      }
      Timber.d("Setting progress to %d, max to %d, text to %s", progress, totalLength, textToShow);
      setMax(totalLength);
      setProgress(progress);
    }else{
      Timber.d("Setting progress to expired...");
      textToShow = getContext().getString(R.string.map_active_parking_widget_expired);
      // Expired shows a full bar, 100 of 100.
      setMax(100);
      setProgress(100);
    }
    requestLayout();
  }

  /**
   * Format milis as days, hours and minutes; minutes are left out only when both days and hours are shown
   * @param timeInMilis number of milis (ending time - now)
   * @return formatted string, day,hour,minutes
   */
  public static String format(long timeInMilis){

    // Seconds are dropped. Example: 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, and gives "1d1h".
    // Zero, or under a minute, gives an empty string.
    long minutes = timeInMilis / 1000 / 60 % 60;
    long hours = timeInMilis / 1000 / 3600 % 24;
    long days = timeInMilis / 1000 / 3600 / 24;

    StringBuilder  sb = new StringBuilder();
    if(days > 0){
      sb.append(days).append("d");
    }
    if(hours > 0){
      sb.append(hours).append("h");
    }
    // Minutes still show next to days when hours are zero: 1 day and 5 min gives "1d5m".
    if(minutes > 0 && (!(days > 0 && hours > 0 ))){
      sb.append(minutes).append("m");
    }

    return  sb.toString();
  }

}
