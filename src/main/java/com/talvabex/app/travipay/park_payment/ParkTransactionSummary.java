/*
 * Immutable, parcelable snapshot of a finished parking transaction for the success screen, with
 * its implementation generated by AutoValue. Three factory methods call the same generated
 * constructor and differ in the mode flags. The advance factory sets neither flag, the parking
 * disc factory sets isParkingDisc and the start-stop factory sets isStartStop, and
 * ParkTicketSuccessActivity chooses its layout from these. Only start-stop carries service fee,
 * modifiers, discount and VAT percent; the other two pass null and 0 for them.
 */
package com.talvabex.app.travipay.park_payment;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TransactionAdditionalInfo;

import java.util.Date;
import java.util.List;

/**
 * Contains information about a parking transaction relevant for the "success" screen
 */
@AutoValue
abstract class ParkTransactionSummary implements Parcelable {

    /**
     * The caller supplies the duration, while serviceFee, additionalTransInfo and discount are
     * null and vatFeePercent is 0.
     */
    static ParkTransactionSummary createAdvanceSummary(
            String transactionID,
            String poiId,
            String poiLocationName,
            String cityName,
            Date parkingStart,
            Date parkingEnd,
            Price parkingPrice,
            Price fullPrice,
            String lpn,
            String pin,
            int durationInMinutes,
            boolean isPredictiveParking) {

        // Arguments must follow the declaration order of the abstract accessors below, because
        // AutoValue generates the constructor in that order.
        return new AutoValue_ParkTransactionSummary(
                transactionID,
                poiId,
                poiLocationName,
                cityName,
                parkingStart,
                parkingEnd,
                parkingPrice,
                fullPrice,
                lpn,
                null,
                null,
                null,
                0,
                pin,
                durationInMinutes,
                false,
                false,
                isPredictiveParking);
    }

    /**
     * Same as the advance summary except that isParkingDisc is true.
     */
    static ParkTransactionSummary createParkingDiscSummary(
            String transactionID,
            String poiId,
            String poiLocationName,
            String cityName,
            Date parkingStart,
            Date parkingEnd,
            Price parkingPrice,
            Price fullPrice,
            String lpn,
            String pin,
            int durationInMinutes,
            boolean isPredictiveParking) {

        return new AutoValue_ParkTransactionSummary(
                transactionID,
                poiId,
                poiLocationName,
                cityName,
                parkingStart,
                parkingEnd,
                parkingPrice,
                fullPrice,
                lpn,
                null,
                null,
                null,
                0,
                pin,
                durationInMinutes,
                false,
                true,
                isPredictiveParking);
    }

    /**
     * Unlike the other factories, this one derives the duration from the two dates instead of
     * taking it as a parameter.
     */
    static ParkTransactionSummary createStartStopSummary(
            String transactionID,
            String poiId,
            String poiLocationName,
            String cityName,
            Date parkingStart,
            Date parkingEnd,
            Price parkingPrice,
            Price fullPrice,
            Price serviceFee,
            List<TransactionAdditionalInfo> additionalTransInfo,
            Price discount,
            int vatFeePercent,
            String lpn,
            String pin,
            boolean isPredictiveParking) {

        // Each timestamp is cut to whole minutes before subtracting. For example, 10:00:50 to
        // 10:02:10 gives 2 minutes, although only 80 seconds pass.
        int duration = (int) (parkingEnd.getTime() / 1000 / 60 - parkingStart.getTime() / 1000 / 60);

        return new AutoValue_ParkTransactionSummary(
                transactionID,
                poiId,
                poiLocationName,
                cityName,
                parkingStart,
                parkingEnd,
                parkingPrice,
                fullPrice,
                lpn,
                serviceFee,
                additionalTransInfo,
                discount,
                vatFeePercent,
                pin,
                duration,
                true,
                false,
                isPredictiveParking);
    }

    abstract String transactionID();

    abstract String poiId();

    abstract String poiLocationName();

    abstract String cityName();

    abstract Date parkingStart();

    abstract Date parkingEnd();

    abstract Price parkingPrice();

    abstract Price fullPrice();

    abstract String lpn();

    /**
     * Null for advance and parking disc summaries.
     */
    @Nullable
    abstract Price serviceFee();

    @Nullable
    abstract List<TransactionAdditionalInfo> additionalTransInfo();

    @Nullable
    abstract Price discount();

    /**
     * 0 unless start-stop, and shown only next to the service fee.
     */
    abstract int vatFeePercent();

    @Nullable
    abstract String pin();

    abstract int durationInMinutes();

    abstract boolean isStartStop();

    abstract boolean isParkingDisc();

    /**
     * Read by the success screen to decide whether the survey sheet may appear.
     */
    public abstract boolean isPredictiveParking();
}
