/*
 * Immutable, parcelable voucher row built by AutoValue, either directly through create or from a
 * VoucherListItemResponse through from. Its natural order puts the most recently updated vouchers
 * first.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.VoucherListItemResponse;

import java.util.Date;

@AutoValue
public abstract class VoucherItem implements Parcelable, Comparable<VoucherItem> {

    public static VoucherItem create(final String id, final Date dateValidTo, final String code, final Price price,
                                     @NonNull final String type, @NonNull final String title, @NonNull Date updated) {
        return new AutoValue_VoucherItem(id, dateValidTo, code, price, type, title, updated);
    }

    /**
     * The response's validTo fills the date slot, and amount is converted through Double to a
     * float before becoming a Price.
     */
    public static VoucherItem from(@NonNull final VoucherListItemResponse response) {
        return VoucherItem.create(
                response.id(),
                response.validTo(),
                response.code(),
                Price.create(Double.valueOf(response.amount()).floatValue()),
                response.type(),
                response.title(),
                response.updatedOn()
        );
    }

    public abstract String id();

    @Deprecated
    public abstract Date date();

    public abstract String code();

    public abstract Price price();

    public abstract String type();

    public abstract String title();

    public abstract Date updated();

    /**
     * Formats date() with the device's system date format; a null date renders as "???".
     */
    public String dateToString(@NonNull final Context context) {
        final Date date = date();
        if (date == null) {
            return "???";
        }
        final SystemTimeFormat format = SystemTimeFormat.newInstance(context);
        return format.formatDate(date);
    }

    @Override
    public int compareTo(@NonNull VoucherItem voucherItem) {
        Date thisDate = this.updated();
        Date otherDate = voucherItem.updated();
        // If either update date is null the pair counts as equal, so such items keep their
        // relative order under a stable sort.
        if (thisDate == null || otherDate == null) {
            return 0;
        }
        // Compare in the other direction to get a descending order
        return otherDate.compareTo(thisDate);
    }

}
