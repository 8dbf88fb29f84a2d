/*
 * Immutable, Parcelable parking transaction as exchanged in JSON: ids, Price amounts, a status
 * string, start and end dates, and lists of extra info, vouchers and billable times. Instances
 * come from the Gson adapter, from empty and mock, or from toBuilder copies such as emptyPrice.
 * The isOkFor... checks combine an allowed status set with a non-empty id and, in most of them, a
 * price and both dates.
 */
package com.talvabex.core.model;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.utils.Preconditions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class ParkingTransaction implements Parcelable {

    /**
     * When the JSON lacks them, id and lpn default to empty strings and the three lists default to
     * empty lists.
     */
    public static TypeAdapter<ParkingTransaction> typeAdapter(Gson gson) {
        return new AutoValue_ParkingTransaction.GsonTypeAdapter(gson)
                .setDefaultId("")
                .setDefaultLpn("")
                .setDefaultAdditionalInfoList(Collections.<TransactionAdditionalInfo>emptyList())
                .setDefaultVoucherInfoList(Collections.<TransactionVoucherInfo>emptyList())
                .setDefaultBillableTimes(Collections.<BillableTime>emptyList());
    }

    /**
     * Placeholder whose id, lpn and lists match the adapter defaults, with status, dates and
     * amounts null and feeVatPercentage 0. Every status predicate and isOkFor... check is false
     * for it, and getDuration gives -1.
     */
    public static ParkingTransaction empty() {
        return new AutoValue_ParkingTransaction("", null, null, 0,  null, null,
                "", null, null, null, null,
                Collections.<TransactionAdditionalInfo>emptyList(), Collections.<TransactionVoucherInfo>emptyList(), Collections.<BillableTime>emptyList(),
                null, null, null);
    }

    /**
     * Returns a builder copy with price, discountAmount and feeAmount cleared while parkingPrice
     * is kept. With price null, the copy fails isOkForAmountInit, isOkForAmountConfirm and
     * isOkForExactPrice.
     */
    public static ParkingTransaction emptyPrice(ParkingTransaction transaction) {
        return transaction.toBuilder()
                .setPrice(null)
                .setDiscountAmount(null)
                .setFeeAmount(null)
                .build();
    }

    /**
     * Sample FINISHED transaction with a random id, starting now and ending 1 h 30 min later. For
     * it, getDuration(TimeUnit.MINUTES) gives 90 and isOkForStartStopStopping holds.
     */
    public static ParkingTransaction mock() {
        Calendar calendar = Calendar.getInstance();
        Date parkingStart = calendar.getTime();

        calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 1);
        calendar.add(Calendar.MINUTE, 30);
        Date parkingEnd = calendar.getTime();

        return new AutoValue_ParkingTransaction(
                UUID.randomUUID().toString(),
                Price.create(6f),
                Price.create(0.5f),
                0,
                Price.create(3.55f),
                Price.create(5.5f),
                "ASDF1234",
                "1234",
                "FINISHED",
                parkingStart,
                parkingEnd,
                Collections.<TransactionAdditionalInfo>emptyList(),
                Collections.<TransactionVoucherInfo>emptyList(),
                Collections.<BillableTime>emptyList(),
                null, null, null);
    }

    @SerializedName("transactionID")
    public abstract String id();

    @SerializedName("price")
    public abstract Price price();

    @SerializedName("discountAmount")
    public abstract Price discountAmount();

    @SerializedName("feeVatPercentage")
    public abstract int feeVatPercentage();

    @SerializedName("feeAmount")
    public abstract Price feeAmount();

    @SerializedName("parkingPriceAmount")
    public abstract Price parkingPrice();

    @SerializedName("lpn")
    public abstract String lpn();

    @SerializedName("pin")
    public abstract String pin();

    @SerializedName("transactionStatus")
    public abstract String transactionStatus();

    @SerializedName("parkingStart")
    public abstract Date parkingStart();

    @SerializedName("parkingEnd")
    public abstract Date parkingEnd();

    @SerializedName("additionalTransInfo")
    public abstract List<TransactionAdditionalInfo> additionalInfoList();

    @SerializedName("voucherInfo")
    public abstract List<TransactionVoucherInfo> voucherInfoList();

    @SerializedName("billableTimes")
    public abstract List<BillableTime> billableTimes();

    @SerializedName("paymentProviderDetails")
    public abstract PaymentProviderDetails paymentProviderDetails();

    @SerializedName("poiId")
    public abstract String poiId();

    @SerializedName("parkingObjectId")
    public abstract String parkingObjectId();

    public boolean isActiveOrFinished() {
        return "ACTIVE".equals(transactionStatus()) || "FINISHED".equals(transactionStatus());
    }

    public boolean isInitialized() {
        return "INIT".equals(transactionStatus());
    }

    public boolean isActive() {
        return "ACTIVE".equals(transactionStatus());
    }

    public boolean isFinished() {
        return "FINISHED".equals(transactionStatus());
    }

    public boolean isPending() {
        return "PENDING".equals(transactionStatus());
    }

    /**
     * The precondition runs before the loop because the loop calls equals on each element. The
     * result is false for an empty argument list or a null status.
     */
    public boolean hasAnyStatus(String... statuses) {
        Preconditions.checkArrayElementsNotNull(statuses, "statuses");
        for (String status : statuses) {
            if (status.equals(transactionStatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts INIT, PENDING or ACTIVE with a non-empty id, where TextUtils.isEmpty rejects both
     * null and "". This is the only isOkFor... check that needs no dates.
     */
    public boolean isOkForStartStopPending() {
        return hasAnyStatus("INIT", "PENDING", "ACTIVE") && !TextUtils.isEmpty(id());
    }

    /**
     * Accepts only INIT or ACTIVE, and needs the id plus both dates.
     */
    public boolean isOkForStartStopInit() {
        return (isInitialized() || isActive()) && !TextUtils.isEmpty(id()) && parkingStart() != null && parkingEnd() != null;
    }

    public boolean isOkForStartStopStopping() {
        return isFinished() && !TextUtils.isEmpty(id()) && parkingStart() != null && parkingEnd() != null;
    }


    /**
     * Has the widest status set, but also needs price and both dates. isOkForAmountConfirm is the
     * same check without PENDING.
     */
    public boolean isOkForAmountInit() {
        return hasAnyStatus("INIT", "PENDING", "ACTIVE", "FINISHED") && !TextUtils.isEmpty(id()) && price() != null && parkingStart() != null && parkingEnd() != null;
    }

    public boolean isOkForAmountConfirm() {
        return hasAnyStatus("INIT", "ACTIVE", "FINISHED") && !TextUtils.isEmpty(id()) && price() != null && parkingStart() != null && parkingEnd() != null;
    }


    /**
     * Ignores status and id.
     */
    public boolean isOkForExactPrice() {
        return price() != null && parkingStart() != null && parkingEnd() != null;
    }

    /**
     * Converts end minus start in milliseconds to timeUnit, truncating, and gives -1 when a date
     * is missing. For example, 5430000 ms gives 90 in MINUTES and 1 in HOURS.
     */
    public long getDuration(TimeUnit timeUnit) {
        if (parkingStart() != null && parkingEnd() != null) {
            return timeUnit.convert(parkingEnd().getTime() - parkingStart().getTime(), TimeUnit.MILLISECONDS);
        } else {
            return -1;
        }
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setPrice(Price price);

        public abstract Builder setDiscountAmount(Price discountAmount);

        public abstract Builder setFeeVatPercentage(int feeVatPercentage);

        public abstract Builder setFeeAmount(Price feeAmount);

        public abstract Builder setParkingPrice(Price price);

        public abstract Builder setLpn(String lpn);

        public abstract Builder setPin(String pin);

        public abstract Builder setTransactionStatus(String transactionStatus);

        public abstract Builder setParkingStart(Date parkingStart);

        public abstract Builder setParkingEnd(Date parkingEnd);

        public abstract Builder setAdditionalInfoList(List<TransactionAdditionalInfo> additionalInfoList);

        public abstract Builder setVoucherInfoList(List<TransactionVoucherInfo> voucherInfoList);

        public abstract Builder setBillableTimes(List<BillableTime> billableTimes);

        public abstract Builder setPaymentProviderDetails(PaymentProviderDetails paymentProviderDetails);

        public abstract Builder setPoiId(String poiId);

        public abstract Builder setParkingObjectId(String parkingObjectId);

        public abstract ParkingTransaction build();
    }

    /**
     * Returns a new mutable ArrayList of every entry, so callers can change it without touching
     * this transaction.
     */
    public List<TransactionAdditionalInfo> getFilteredAdditionalInfo() {
        return new ArrayList<>(additionalInfoList());
    }
}
