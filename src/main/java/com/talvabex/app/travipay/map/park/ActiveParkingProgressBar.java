/*
 * Shows how much of a parking session is left as a determinate progress bar counted in whole
 * minutes. Callers pass the session's start and end dates to reload. It sets the maximum to the
 * total minutes and the progress to the minutes left, and keeps the milliseconds left for
 * getNowInterval. It then tints the bar with the theme's error color once the time left is within
 * the reminder setting, and with the primary color otherwise.
 */
package com.talvabex.app.travipay.map.park;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ThemeUtils;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ActiveParkingProgressBar extends ProgressBar {

    /**
     * Milliseconds from now to the end date as of the last reload, or 0 when the session is
     * expired or its dates are invalid; it also decides the tint.
     */
    private long nowInterval = 0;


    public ActiveParkingProgressBar(Context context) {
        super(context);
    }

    public ActiveParkingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveParkingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reload(Date startDate, Date endDate) {
        Date nowDate = Calendar.getInstance().getTime();
        boolean isValid = startDate != null && endDate != null && startDate.before(endDate);
        // Null dates, a start that is not before the end, a now at or past the end, and a now
        // before the start all reset the bar to 0 of 100.
        if (!isValid || !nowDate.before(endDate) || nowDate.before(startDate)) {
            Timber.d("Setting progress to expired...");
            nowInterval = 0;
            setMax(100);
            setProgress(0);
        } else {
            nowInterval = endDate.getTime() - nowDate.getTime();
            long totalInterval = endDate.getTime() - startDate.getTime();

            //needs +1 on nowInterval for correct minutes count
            int timeLeftMinutes = (int) (nowInterval / 1000 / 60) + 1;
            int totalMinutes = (int) (totalInterval / 1000 / 60);

            // Clamps progress to the maximum: for a 30-minute session reloaded exactly at its
            // start, 30 minutes left plus 1 gives 31, which is cut to 30.
            int progress = timeLeftMinutes > totalMinutes ? totalMinutes : timeLeftMinutes;

            setMax(totalMinutes);
            setProgress(progress);
        }
        // The secondary track is always filled to the maximum, so the full length is drawn behind
        // the progress.
        setSecondaryProgress(getMax());
        setProgressTint(nowInterval);
        invalidate();
    }

    public long getNowInterval() {
        return nowInterval;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setIndeterminate(false);
        if (isInEditMode()) {
            setMax(100);
            setProgress(70);
            setSecondaryProgress(100);
        }
    }

    private void setProgressTint(long nowInterval) {
        setProgressTintList(
                ColorStateList.valueOf(hasReachedReminder(nowInterval) ?
                        ThemeUtils.getAttributeColor(this.getContext(), R.attr.colorError) : ThemeUtils.getAttributeColor(this.getContext(), R.attr.colorPrimary))
        );
    }


    /**
     * Reads the reminder minutes from settings, falling back to the default string resource, and
     * converts them to milliseconds. For example "15" gives 900000, so 10 minutes left returns
     * true. An expired bar (interval 0) also returns true whenever the reminder is positive, so it
     * is tinted with the error color. An unparsable setting returns false.
     */
    private boolean hasReachedReminder(long nowInterval) {
        Context context = getContext();
        if (context == null) return false;
        String reminderSetting = PreferenceProvider.getSettingsPrefs()
                .getSettingsReminderTimeValue(getContext().getString(R.string.settings_reminder_default_value));
        try {
            int reminderInteger = Integer.parseInt(reminderSetting);
            long reminderInterval = reminderInteger * 60 * 1000L;
            return (nowInterval <= reminderInterval) && reminderInterval > 0;
        } catch (NumberFormatException e) {
            Timber.d("Cannot convert to Integer (should always be possible), canceling alarm...");
            return false;
        }
    }

}
