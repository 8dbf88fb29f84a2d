/*
 * Carries a payment method configuration through an Android Parcel: writeToParcel writes a tenant
 * string and then five flags, and CREATOR reads them back in the same order to rebuild the object
 * through the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PaymentMethodConfig extends $AutoValue_PaymentMethodConfig {

    public static final Parcelable.Creator<AutoValue_PaymentMethodConfig> CREATOR = new Parcelable.Creator<AutoValue_PaymentMethodConfig>() {
        @Override
        public AutoValue_PaymentMethodConfig createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order: tenant,
            // sepa, creditCard, paypal, mno, dkv. Only a stored 1 reads as true.
            return new AutoValue_PaymentMethodConfig(in.readString(), in.readInt() == 1 ? true : false, in.readInt() == 1 ? true : false, in.readInt() == 1 ? true : false, in.readInt() == 1 ? true : false, in.readInt() == 1 ? true : false);
        }

        @Override
        public AutoValue_PaymentMethodConfig[] newArray(int size) {
            return new AutoValue_PaymentMethodConfig[size];
        }
    };

    AutoValue_PaymentMethodConfig(
            String tenant,
            boolean sepa,
            boolean creditCard,
            boolean paypal,
            boolean mno,
            boolean dkv) {
        super(tenant, sepa, creditCard, paypal, mno, dkv);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenant());
        // Each flag becomes one int, 1 for true and 0 for false, so sepa and paypal enabled alone
        // gives 1, 0, 1, 0, 0.
        dest.writeInt(sepa() ? 1 : 0);
        dest.writeInt(creditCard() ? 1 : 0);
        dest.writeInt(paypal() ? 1 : 0);
        dest.writeInt(mno() ? 1 : 0);
        dest.writeInt(dkv() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

}
