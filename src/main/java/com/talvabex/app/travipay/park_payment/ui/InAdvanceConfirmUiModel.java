/*
 * Turns a parking spot, a pending transaction and the user's profile into display strings for the
 * pay-in-advance confirm screen. Each method reads the current values each time it is called, so
 * results track the objects passed to the constructor. Missing prices or end dates come out as
 * "/", and optional rows such as service fee, discount and payment type come out as null when they
 * don't apply.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.ExactTypefaceSpan;
import com.talvabex.appcore.utils.SystemFonts;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.PaymentType;

import java.util.Date;
import java.util.concurrent.TimeUnit;

final class InAdvanceConfirmUiModel {

    private final ParkingPoiInfo poiInfo;
    private final ParkingTransaction transaction;
    final TravipayProfile profile;

    InAdvanceConfirmUiModel(ParkingPoiInfo poiInfo, ParkingTransaction transaction, TravipayProfile profile) {
        this.poiInfo = poiInfo;
        this.transaction = transaction;
        this.profile = profile;
    }

    String name() {
        return poiInfo.name();
    }

    String zone(Resources resources) {
        // The zone is the localized prefix, then a space, then the spot's zone value.
        return String.format("%s %s", resources.getString(R.string.pay_park_zone_prefix), poiInfo.zone());
    }

    String lpn() {
        return transaction.lpn();
    }

    String duration(Resources resources) {
        // Durations are read in minutes and cast to int for the formatter. A negative duration
        // shows the no-value placeholder instead.
        long duration = transaction.getDuration(TimeUnit.MINUTES);
        if (duration >= 0) {
            return DateUtils.toShortTimeString(((int) duration));
        }
        return resources.getString(R.string.placeholder_no_value);
    }

    /**
     * Despite the annotation, a missing end date gives "/", not null.
     */
    @Nullable
    String endTime(@NonNull Context context) {
        SystemTimeFormat timeFormat = SystemTimeFormat.newInstance(context);
        Date parkingEndDate = transaction.parkingEnd();
        return parkingEndDate == null ? "/" : timeFormat.formatTime(parkingEndDate);
    }

    @Nullable
    String endDate(@NonNull Context context) {
        SystemTimeFormat timeFormat = SystemTimeFormat.newInstance(context);
        Date parkingEndDate = transaction.parkingEnd();
        // An end date that falls today shows the localized "today" label instead of a formatted
        // date.
        return parkingEndDate == null ? "/" : DateUtils.isToday(parkingEndDate) ?
                context.getString(R.string.time_label_today) :
                timeFormat.formatDate(parkingEndDate);
    }

    /**
     * Builds "date • time" with only the time part in the medium typeface. With no end date, both
     * halves are "/".
     */
    @Nullable
    CharSequence endDateTime(@NonNull Context context) {
        String date = endDate(context);
        String time = endTime(context);

        TextUtils.Truss truss = new TextUtils.Truss();
        return truss.append(date)
                .append(" • ")
                .pushSpan(new ExactTypefaceSpan(SystemFonts.getTypeface(SystemFonts.ROBOTO_MEDIUM)))
                .append(time)
                .popSpan()
                .build();
    }

    @NonNull
    String parkingPrice() {
        Price price = transaction.price();
        Price discount = transaction.discountAmount();
        // Adds the discount back onto the transaction price, so a price of 3.00 with a 0.50
        // discount shows 3.50. If either value is missing, it shows "/".
        return price == null || discount == null ? "/" : price.add(discount).toString();
    }

    @NonNull
    String finalPrice() {
        Price price = transaction.price();
        return price == null ? "/" : price.toString();
    }

    /**
     * Returns null when there is no fee, so the caller can hide the row. Otherwise the fee is
     * inserted into the localized label.
     */
    @Nullable
    String serviceFee(@NonNull Resources resources) {
        Price fee = transaction.feeAmount();
        return fee != null ?
                String.format(resources.getString(R.string.pay_confirm_label_service_fee), fee.toString()) :
                null;
    }

    boolean shouldShowMaxParkingTime() {
        return poiInfo.shouldShowMaxParkingTime();
    }

    String maxParkingTime(@NonNull Resources resources) {
        int maxParkTimeInMins = poiInfo.maxParkTimeInMinutes();
        return String.format(
                resources.getString(R.string.pay_confirm_label_max_park_duration),
                DateUtils.toFormattedTimeString(resources, maxParkTimeInMins)
        );
    }

    @Nullable
    String discount() {
        Price discount = transaction.discountAmount();
        // Only a positive discount is shown, with a leading minus, so 0.50 becomes "-" followed by
        // its formatted price. Zero or null gives null.
        return discount != null && discount.amount() > 0 ? String.format("-%s", discount.toString()) : null;
    }

    /**
     * Checks run in order: business first, then premium tiers, then the freemium user's default
     * payment type. A freemium type with no match, or any other profile, returns null.
     */
    @Nullable
    String paymentType(@NonNull Resources resources) {
        if (profile.isBusiness()) {
            return resources.getString(R.string.pay_confirm_label_fleet_user);
        }
        if (profile.isPremiumOrPremiumPlus()) {
            return resources.getString(R.string.pay_confirm_label_payment_type_monthly_bill);
        }
        if (profile.isFreemium()) {
            if (PaymentType.isMobileOperator(profile.defaultPaymentType())) {
                return resources.getString(R.string.pay_confirm_label_mno_payment_type);
            }
            if (PaymentType.isPaypal(profile.defaultPaymentType())) {
                return resources.getString(R.string.pay_confirm_label_payment_type_paypal);
            }
            if (PaymentType.isCreditCard(profile.defaultPaymentType())) {
                return resources.getString(R.string.pay_confirm_label_payment_type_credit_card);
            }
            if (PaymentType.isDKV(profile.defaultPaymentType())) {
                return resources.getString(R.string.pay_confirm_label_payment_type_dkv);
            }
        }
        return null;
    }

    @Nullable
    String arrivalTime(@NonNull Context context) {
        // Formats the current clock time at the moment of the call, not a value stored on the
        // transaction.
        return SystemTimeFormat.newInstance(context).formatTime(new Date());
    }

}
