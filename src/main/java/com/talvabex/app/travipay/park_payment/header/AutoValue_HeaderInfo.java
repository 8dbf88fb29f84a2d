/*
 * Immutable value holder behind the abstract HeaderInfo type. The constructor rejects a null
 * topText, bottomText or availability but lets zoneColor be null, and each accessor returns its
 * stored field. Equality and hashing cover every field, so two instances built from the same point
 * data compare equal and hash alike.
 */
package com.talvabex.app.travipay.park_payment.header;

import com.talvabex.core.model.PredictionItem;

/**
 * Package-private, so code outside this package gets instances only through HeaderInfo.create and
 * its conversion helpers.
 */
final class AutoValue_HeaderInfo extends HeaderInfo {

    private final String topText;
    private final String bottomText;
    private final double latitude;
    private final double longitude;
    private final String zoneColor;
    private final PredictionItem.Availability availability;

    AutoValue_HeaderInfo(
            String topText,
            String bottomText,
            double latitude,
            double longitude,
            String zoneColor,
            PredictionItem.Availability availability) {
        // The null checks run in field order, so the exception names the first missing value among
        // topText, bottomText and availability. zoneColor is the only reference field stored
        // without a check.
        if (topText == null) {
            throw new NullPointerException("Null topText");
        }
        this.topText = topText;
        if (bottomText == null) {
            throw new NullPointerException("Null bottomText");
        }
        this.bottomText = bottomText;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoneColor = zoneColor;
        if (availability == null) {
            throw new NullPointerException("Null availability");
        }
        this.availability = availability;
    }

    @Override
    public String topText() {
        return topText;
    }

    @Override
    public String bottomText() {
        return bottomText;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @Override
    public String zoneColor() {
        return zoneColor;
    }

    @Override
    public PredictionItem.Availability availability() {
        return availability;
    }

    @Override
    public String toString() {
        return "HeaderInfo{"
                + "topText=" + topText + ", "
                + "bottomText=" + bottomText + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "zoneColor=" + zoneColor + ", "
                + "availability=" + availability
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeaderInfo) {
            HeaderInfo that = (HeaderInfo) o;
            // Any HeaderInfo can match, because the other object is read through its accessors
            // rather than its fields. Doubles compare by bit pattern, so NaN equals NaN while 0.0
            // and -0.0 differ, which keeps equals consistent with hashCode.
            return this.topText.equals(that.topText())
                    && this.bottomText.equals(that.bottomText())
                    && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
                    && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
                    && (this.zoneColor == null ? that.zoneColor() == null : this.zoneColor.equals(that.zoneColor()))
                    && this.availability.equals(that.availability());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in
        // the field's hash. A null zoneColor contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= topText.hashCode();
        h$ *= 1000003;
        h$ ^= bottomText.hashCode();
        h$ *= 1000003;
        // The double's 64-bit pattern is reduced by XOR-ing its high 32 bits onto its low bits.
        // The compound ^= narrows the long result to int, keeping only the low 32 bits.
        h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
        h$ *= 1000003;
        h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
        h$ *= 1000003;
        h$ ^= (zoneColor == null) ? 0 : zoneColor.hashCode();
        h$ *= 1000003;
        h$ ^= availability.hashCode();
        return h$;
    }

}
