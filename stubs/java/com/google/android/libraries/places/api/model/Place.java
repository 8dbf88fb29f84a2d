/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places): the served
 * versions (6.x) no longer have widget.Autocomplete or Place.getLatLng and pull in Compose and newer
 * androidx than this build can link. Only the members this app calls; the address search is
 * answered by android.location.Geocoder.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class Place implements Parcelable {
    public enum Field {
        ADDRESS, LAT_LNG, NAME, VIEWPORT
    }

    /**
     * Only the address, position and viewport are stored and parcelled, while the library's Place
     * also carries a name, an id and other details.
     */
    private final String address;
    private final LatLng latLng;
    private final LatLngBounds viewport;

    private Place(String address, LatLng latLng, LatLngBounds viewport) {
        this.address = address;
        this.latLng = latLng;
        this.viewport = viewport;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }

    @Override
    public String toString() {
        return "Place{address=" + address + ", latLng=" + latLng + ", viewport=" + viewport + "}";
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        dest.writeParcelable(viewport, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readParcelable(LatLng.class.getClassLoader()),
                    in.readParcelable(LatLngBounds.class.getClassLoader()));
        }
        @Override public Place[] newArray(int size) { return new Place[size]; }
    };

    public static final class Builder {
        private String address;
        private LatLng latLng;
        private LatLngBounds viewport;

        public Builder setAddress(String address) { this.address = address; return this; }

        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }

        public Builder setViewport(LatLngBounds viewport) { this.viewport = viewport; return this; }

        public Place build() { return new Place(address, latLng, viewport); }
    }
}
