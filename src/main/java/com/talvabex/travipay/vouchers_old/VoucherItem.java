/*
 * An immutable voucher record holding a date, code, price and last-updated time, built through
 * create and parcelable so it can travel in a Bundle or Intent. Its natural order sorts by the
 * updated time, with the newest first. dateToString formats only date, not updated.
 */
package com.talvabex.travipay.vouchers_old;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.talvabex.shared.utils.SystemTimeFormat;

import java.util.Date;

@AutoValue
public abstract class VoucherItem implements Parcelable, Comparable<VoucherItem> {

    public static VoucherItem create(Date date, String code, float price, Date updated) {
        return new AutoValue_VoucherItem(date, code, price, updated);
    }

    public abstract Date date();

    public abstract String code();

    public abstract float price();

    public abstract Date updated();

    public String dateToString(Context context) {
        return new SystemTimeFormat(context).formatDate(date());
    }

    @Override
    public int compareTo(@NonNull VoucherItem o) {
        // The operands are swapped to reverse the order. With this updated at 100 ms and o at 200
        // ms, the result is positive, so this item sorts after the newer one.
        return o.updated().compareTo(updated());
    }

}
