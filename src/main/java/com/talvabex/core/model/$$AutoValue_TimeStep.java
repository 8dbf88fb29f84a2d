/*
 * Immutable step with an int time, a float price and a required code string. The time accessor is
 * tagged with the serialized name timeInMinutes, and equality and hashing treat the float by its
 * bit pattern rather than by numeric ==.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TimeStep extends TimeStep {
    private final int time;
    private final float price;
    private final String code;

    /**
     * time and price are primitives and accept any value, negative ones included; only code is
     * null-checked.
     */
    $$AutoValue_TimeStep(final int time, final float price, final String code) {
        this.time = time;
        this.price = price;
        if (code == null) {
            throw new NullPointerException("Null code");
        } else {
            this.code = code;
        }
    }

    @Override
    @SerializedName("timeInMinutes")
    public int time() {
        return this.time;
    }

    @Override
    @SerializedName("price")
    public float price() {
        return this.price;
    }

    @Override
    @SerializedName("code")
    public String code() {
        return this.code;
    }

    @Override
    public String toString() {
        return "TimeStep{" + "time=" + this.time + ", " + "price=" + this.price + ", " + "code=" + this.code + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TimeStep) {
            final TimeStep that = (TimeStep) o;
            // floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f apart, matching the
            // bits hashCode folds in, so equal objects always hash alike.
            return this.time == that.time() && Float.floatToIntBits(this.price) == Float.floatToIntBits(that.price()) && this.code.equals(that.code());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // time is XOR-ed in directly as its own hash; for example, time 15 contributes 15.
        h$ ^= this.time;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.price);
        h$ *= 1000003;
        h$ ^= this.code.hashCode();
        return h$;
    }
}
