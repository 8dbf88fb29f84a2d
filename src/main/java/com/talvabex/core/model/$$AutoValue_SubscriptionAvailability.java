/*
 * Holds four immutable boolean flags, one per country accessor, set once by the constructor and
 * read back through getters that override those of SubscriptionAvailability. Value semantics come
 * from equals and hashCode, which both use all four flags, so two instances with the same flags
 * are interchangeable as map keys or set members.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SubscriptionAvailability extends SubscriptionAvailability {
    /**
     * Primitive flags, so nothing here can be null and the constructor needs no checks.
     */
    private final boolean germanyEnabled;
    private final boolean italyEnabled;
    private final boolean austriaEnabled;
    private final boolean spainEnabled;

    $$AutoValue_SubscriptionAvailability(final boolean germanyEnabled, final boolean italyEnabled, final boolean austriaEnabled, final boolean spainEnabled) {
        this.germanyEnabled = germanyEnabled;
        this.italyEnabled = italyEnabled;
        this.austriaEnabled = austriaEnabled;
        this.spainEnabled = spainEnabled;
    }

    /**
     * The annotation names GERMANY as the serialized key while the accessor keeps the
     * isGermanyEnabled name; the other three accessors follow the same pattern.
     */
    @Override
    @SerializedName("GERMANY")
    public boolean isGermanyEnabled() {
        return germanyEnabled;
    }

    @Override
    @SerializedName("ITALY")
    public boolean isItalyEnabled() {
        return italyEnabled;
    }

    @Override
    @SerializedName("AUSTRIA")
    public boolean isAustriaEnabled() {
        return austriaEnabled;
    }

    @Override
    @SerializedName("SPAIN")
    public boolean isSpainEnabled() {
        return spainEnabled;
    }

    @Override
    public String toString() {
        return "SubscriptionAvailability{" + "germanyEnabled=" + germanyEnabled + ", italyEnabled=" + italyEnabled + ", austriaEnabled=" + austriaEnabled + ", spainEnabled=" + spainEnabled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors rather than its fields, so any
        // SubscriptionAvailability subclass with matching flags counts as equal.
        if (o instanceof SubscriptionAvailability) {
            SubscriptionAvailability that = (SubscriptionAvailability) o;
            return (this.germanyEnabled == that.isGermanyEnabled()) && (this.italyEnabled == that.isItalyEnabled()) && (this.austriaEnabled == that.isAustriaEnabled()) && (this.spainEnabled == that.isSpainEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each flag is
        // folded in after a multiply, so the position of a flag affects the result.
        h ^= this.germanyEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.italyEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.austriaEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.spainEnabled ? 1231 : 1237;
        return h;
    }
}
