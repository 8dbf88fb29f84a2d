/*
 * Bundles poiId, lpn, code, an optional ownershipType and a scaEnabled flag into an immutable
 * value, with a JSON key on each accessor. The constructor rejects null for every string except
 * ownershipType, so equals and hashCode call those three directly and guard only ownershipType.
 * The boolean is compared with == and hashed as 1231 or 1237.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * AutoValue-generated: equals(), hashCode(), toString() and the accessors for
 * the {@link ParkingTimeAmountInitArgs} value type.
 */
abstract class $$AutoValue_ParkingTimeAmountInitArgs extends ParkingTimeAmountInitArgs {
    private final String poiId;
    private final String lpn;
    private final String code;
    private final String ownershipType;
    /**
     * Primitive boolean: the caller always supplies true or false, and it needs no null handling
     * in equals, hashCode or toString.
     */
    private final boolean scaEnabled;

    $$AutoValue_ParkingTimeAmountInitArgs(
            String poiId,
            String lpn,
            String code,
            String ownershipType,
            boolean scaEnabled) {
        if (poiId == null) {
            throw new NullPointerException("Null poiId");
        }
        this.poiId = poiId;
        if (lpn == null) {
            throw new NullPointerException("Null lpn");
        }
        this.lpn = lpn;
        // Checks run in order, so when several required values are null the exception names the
        // first of poiId, lpn, code.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.ownershipType = ownershipType;
        this.scaEnabled = scaEnabled;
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

    @SerializedName("code")
    @Override
    public String code() {
        return code;
    }

    @SerializedName("ownershipType")
    @Override
    public String ownershipType() {
        return ownershipType;
    }

    @SerializedName("scaEnabled")
    @Override
    public boolean scaEnabled() {
        return scaEnabled;
    }

    @Override
    public String toString() {
        return "ParkingTimeAmountInitArgs{"
                + "poiId=" + poiId
                + ", lpn=" + lpn
                + ", code=" + code
                + ", ownershipType=" + ownershipType
                + ", scaEnabled=" + scaEnabled
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ParkingTimeAmountInitArgs implementation can compare equal through its accessors,
        // and a difference in scaEnabled alone is enough to make two otherwise matching values
        // unequal.
        if (o instanceof ParkingTimeAmountInitArgs) {
            ParkingTimeAmountInitArgs that = (ParkingTimeAmountInitArgs) o;
            return this.poiId.equals(that.poiId())
                    && this.lpn.equals(that.lpn())
                    && this.code.equals(that.code())
                    && (this.ownershipType == null ? that.ownershipType() == null : this.ownershipType.equals(that.ownershipType()))
                    && this.scaEnabled == that.scaEnabled();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: two values that differ only in scaEnabled get final XORs of 1231 and 1237, so
        // their hashes XOR to 1231 ^ 1237 = 26.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= poiId.hashCode();
        h$ *= 1000003;
        h$ ^= lpn.hashCode();
        h$ *= 1000003;
        h$ ^= code.hashCode();
        h$ *= 1000003;
        h$ ^= (ownershipType == null) ? 0 : ownershipType.hashCode();
        h$ *= 1000003;
        h$ ^= scaEnabled ? 1231 : 1237;
        return h$;
    }

}
