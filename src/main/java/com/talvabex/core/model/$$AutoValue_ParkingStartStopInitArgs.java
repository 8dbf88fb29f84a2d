/*
 * Bundles a poiId, an lpn, an optional ownershipType and an optional LatLng user location into an
 * immutable value, with a JSON key on each accessor. The constructor rejects a null poiId or lpn.
 * equals and hashCode cover all four fields, and the location is handed to LatLng's own equals and
 * hashCode.
 */
package com.talvabex.core.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * AutoValue-generated: equals(), hashCode(), toString() and the accessors for
 * the {@link ParkingStartStopInitArgs} value type.
 */
abstract class $$AutoValue_ParkingStartStopInitArgs extends ParkingStartStopInitArgs {
    private final String poiId;
    private final String lpn;
    private final String ownershipType;
    /**
     * Optional: may be null, and toString then prints userLocation=null.
     */
    private final LatLng userLocation;

    $$AutoValue_ParkingStartStopInitArgs(
            String poiId,
            String lpn,
            String ownershipType,
            LatLng userLocation) {
        // Only poiId and lpn are required; ownershipType and userLocation are stored without
        // checks.
        if (poiId == null) {
            throw new NullPointerException("Null poiId");
        }
        this.poiId = poiId;
        if (lpn == null) {
            throw new NullPointerException("Null lpn");
        }
        this.lpn = lpn;
        this.ownershipType = ownershipType;
        this.userLocation = userLocation;
    }

    @SerializedName("poiId")
    @Override
    public String poiId() {
        return poiId;
    }

    @SerializedName("lpn")
    @Override
    public String lpn() {
        return lpn;
    }

    @SerializedName("ownershipType")
    @Override
    public String ownershipType() {
        return ownershipType;
    }

    @SerializedName("userLocation")
    @Override
    public LatLng userLocation() {
        return userLocation;
    }

    @Override
    public String toString() {
        return "ParkingStartStopInitArgs{"
                + "poiId=" + poiId
                + ", lpn=" + lpn
                + ", ownershipType=" + ownershipType
                + ", userLocation=" + userLocation
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ParkingStartStopInitArgs) {
            ParkingStartStopInitArgs that = (ParkingStartStopInitArgs) o;
            // poiId and lpn are called directly because the constructor guarantees they are
            // non-null. The last two fields need the null-aware form, where null matches only
            // null.
            return this.poiId.equals(that.poiId())
                    && this.lpn.equals(that.lpn())
                    && (this.ownershipType == null ? that.ownershipType() == null : this.ownershipType.equals(that.ownershipType()))
                    && (this.userLocation == null ? that.userLocation() == null : this.userLocation.equals(that.userLocation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with no ownershipType and no userLocation, the last two steps each multiply by
        // 1000003 and XOR in 0, which leaves only the multiplication.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= poiId.hashCode();
        h$ *= 1000003;
        h$ ^= lpn.hashCode();
        h$ *= 1000003;
        h$ ^= (ownershipType == null) ? 0 : ownershipType.hashCode();
        h$ *= 1000003;
        h$ ^= (userLocation == null) ? 0 : userLocation.hashCode();
        return h$;
    }

}
