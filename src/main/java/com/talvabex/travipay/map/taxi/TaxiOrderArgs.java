/*
 * Carries a taxi order's start and destination coordinates, its two addresses and a seat count
 * through a Bundle as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and Android uses CREATOR to rebuild the object.
 */
package com.talvabex.travipay.map.taxi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class TaxiOrderArgs implements Parcelable {

    public TaxiOrderArgs(LatLng startLatLng, LatLng destLatLng, String startAddress, String destAddress) {
        this.startLatLng = startLatLng;
        this.destLatLng = destLatLng;
        this.startAddress = startAddress;
        this.destAddress = destAddress;
    }

    public LatLng startLatLng;
    public LatLng destLatLng;

    public String startAddress;
    public String destAddress;


    /**
     * The four-argument constructor does not set this, so it stays 0 until assigned.
     */
    public int seats;

    public TaxiOrderArgs(Parcel in) {
        // The read order mirrors writeToParcel: start, destination, the two addresses, then seats.
        startLatLng = (LatLng) in.readValue(LatLng.class.getClassLoader());
        destLatLng = (LatLng) in.readValue(LatLng.class.getClassLoader());
        startAddress = in.readString();
        destAddress = in.readString();
        seats = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so a null destination comes back as null.
        dest.writeValue(startLatLng);
        dest.writeValue(destLatLng);
        dest.writeString(startAddress);
        dest.writeString(destAddress);
        dest.writeInt(seats);
    }

    public static final Parcelable.Creator<TaxiOrderArgs> CREATOR = new Parcelable.Creator<TaxiOrderArgs>() {
        @Override
        public TaxiOrderArgs createFromParcel(Parcel in) {
            return new TaxiOrderArgs(in);
        }

        @Override
        public TaxiOrderArgs[] newArray(int size) {
            return new TaxiOrderArgs[size];
        }
    };
}
