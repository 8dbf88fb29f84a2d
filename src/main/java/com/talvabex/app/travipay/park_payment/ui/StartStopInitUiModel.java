/*
 * Wraps a parking POI, a parking transaction and an optional profile, and turns them into display
 * values for the start/stop screen. These cover max parking time, working-hour rows, start time,
 * extra info rows, a running timer, remaining time, price and service fee. Every value is computed
 * on each call from the wrapped objects and the current clock, so repeated calls can return
 * different results as time passes. When data is missing, methods return null or a "---" or
 * loading placeholder.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.BillableTime;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TransactionAdditionalInfo;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.WorkingHour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class StartStopInitUiModel {

    private final ParkingPoiInfo poiInfo;
    private final ParkingTransaction transaction;
    private final TravipayProfile profile;

    StartStopInitUiModel(ParkingPoiInfo poiInfo, ParkingTransaction transaction, TravipayProfile profile) {
        this.poiInfo = poiInfo;
        this.transaction = transaction;
        this.profile = profile;
    }

    /**
     * Returns null when the POI's max park time is zero or negative; the fragment uses this to
     * hide the row.
     */
    @Nullable
    String maxParkingTime(@NonNull Resources resources) {
        int parkDurationInMinutes = poiInfo.maxParkTimeInMinutes();
        if (parkDurationInMinutes > 0) {
            return DateUtils.toFormattedTimeString(resources, parkDurationInMinutes);
        }
        return null;
    }

    /**
     * Produces one pair per WorkingHour, in the POI's order: the description first, then the price
     * text.
     */
    @NonNull
    List<Pair<String, String>> workingHours(Context context) {
        List<Pair<String, String>> workingHours = new ArrayList<>();
        for (WorkingHour wh : poiInfo.workingHours()) {
            workingHours.add(Pair.create(
                    Models.workingHourInformation(context, wh, false),
                    Models.workingHourPrice(context.getResources(), wh, true))
            );
        }
        return workingHours;
    }

    boolean isInsideBillableTimes() {
        final List<BillableTime> billableTimes = transaction.billableTimes();
        // An empty list counts as inside. Otherwise now must lie strictly between a start and end,
        // so an instant exactly on a boundary counts as outside.
        if (billableTimes.isEmpty()) {
            return true;
        }
        Date now = new Date();
        for (BillableTime billableTime : billableTimes) {
            if (billableTime.start().before(now) && billableTime.end().after(now)) {
                return true;
            }
        }
        return false;
    }

    boolean hasBroetchentaste() {
        return poiInfo.hasBroetchentaste();
    }

    boolean hasInAdvance() {
        return poiInfo.isValidForInAdvancePayment();
    }

    @NonNull
    String startTime(@NonNull Context context) {
        SystemTimeFormat timeFormat = SystemTimeFormat.newInstance(context);
        Date start = transaction.parkingStart();
        if (start != null) {
            // Formats as "date, time" using the system time format. A missing start gives "---".
            return String.format("%s, %s", timeFormat.formatDate(start), timeFormat.formatTime(start));
        } else {
            return "---";
        }
    }

    @NonNull
    List<Pair<String, String>> additionalTransactionalInfo() {
        List<Pair<String, String>> additionalInfo = new ArrayList<>();
        List<TransactionAdditionalInfo> transactionAdditionalInfo = transaction.getFilteredAdditionalInfo();

        for (TransactionAdditionalInfo info : transactionAdditionalInfo) {
            additionalInfo.add(Pair.create(info.displayName(), info.value()));
        }

        return additionalInfo;
    }

    /**
     * Both the active flag and a non-empty id are required.
     */
    boolean isTransactionActive() {
        return transaction.isActive() && TextUtils.isNotEmpty(transaction.id());
    }

    /**
     * Returns null if the start or end is missing, and the finished text once now is at or after
     * the end. Otherwise it returns the time since start as HH:MM, for example "01:35" for a start
     * 95 minutes ago. Before the start, the elapsed time is zero.
     */
    @Nullable
    CharSequence timerValue(@NonNull Resources resources) {
        Date now = Calendar.getInstance().getTime();
        Date start = transaction.parkingStart();
        Date end = transaction.parkingEnd();

        if (start != null && end != null) {
            long parkedTime;
            if (now.after(start)) {
                parkedTime = Math.abs(now.getTime() - start.getTime());
            } else {
                parkedTime = Math.abs(now.getTime() - now.getTime()); // always 0
            }

            if (now.before(end)) {
                return getTimerValue(parkedTime);
            } else {
                return resources.getString(R.string.park_pay_start_stop_finished_text);
            }
        }

        return null;
    }

    String remainingTime(@NonNull Context context) {
        Date now = Calendar.getInstance().getTime();
        Date end = transaction.parkingEnd();

        if(end == null) {
            return null;
        }

        SystemTimeFormat systemTimeFormat = SystemTimeFormat.newInstance(context);
        // The absolute difference is truncated to whole minutes, so an end that has already passed
        // yields the minutes since it.
        String parkedTime = DateUtils.toShortTimeString((int) TimeUnit.MILLISECONDS.toMinutes(Math.abs(end.getTime() - now.getTime())));
        String parkingEndTime = systemTimeFormat.formatTime(end);
        String parkingEndDate = DateUtils.formatLabeledShortDate(context, end);

        return context.getString(R.string.park_pay_start_stop_active_parking_remaining_time, parkedTime, parkingEndTime, parkingEndDate);
    }

    /**
     * Shows the label followed by the price in bold. When the price is null, it shows the loading
     * message instead.
     */
    @NonNull
    CharSequence currentPrice(@NonNull Resources resources) {
        Price price = transaction.price();
        if (price != null) {

            return new TextUtils.Truss()
                    .append(resources.getString(R.string.park_pay_start_stop_active_parking_current_price_label))
                    .append(": ")
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append(price.toString())
                    .popSpan()
                    .build();
        }
        return resources.getString(R.string.generic_loading_message);
    }

    @Nullable
    String serviceFee(@NonNull Resources resources) {
        // A fee line is produced when there is no profile or the profile is not a business one; a
        // missing fee shows Price.empty(). Business profiles get null.
        if(profile == null || profile.isBusiness() == false) {
            Price serviceFee = transaction.feeAmount();
            if (serviceFee == null) {
                serviceFee = Price.empty();
            }

            return resources.getString(R.string.start_stop_active_parking_service_fee, serviceFee.toString());
        } else {
            return null;
        }
    }

    private CharSequence getTimerValue(long durationInMillisecond) {
        long minute = (durationInMillisecond / (1000 * 60)) % 60;
        // Hours do not wrap at 24. For example, 90,000,000 ms gives 1500 minutes, so minute = 1500
        // % 60 = 0 and hour = 25, producing "25:00".
        long hour = durationInMillisecond / (1000 * 60 * 60);
        return String.format("%02d:%02d", hour, minute);
    }

}
