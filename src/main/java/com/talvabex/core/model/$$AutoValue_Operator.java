/*
 * Holds one operator's id, name, code, optional mcc and optional network-code list as an immutable
 * value, with a JSON key on each accessor. The constructor fixes which fields may be null. equals,
 * hashCode and toString all read the same six fields, with explicit null checks on mcc and
 * mobileNetworkCodes.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AutoValue-generated: equals(), hashCode(), toString() and the accessors for
 * the {@link Operator} value type.
 */
abstract class $$AutoValue_Operator extends Operator {
    private final String id;
    private final String name;
    private final String code;
    private final String mcc;
    private final boolean isBillable;
    /**
     * Stored as the reference passed in, with no copy made here, so a caller that later changes
     * the list also changes what equals and hashCode see.
     */
    private final List<String> mobileNetworkCodes;

    $$AutoValue_Operator(
            String id,
            String name,
            String code,
            String mcc,
            boolean isBillable,
            List<String> mobileNetworkCodes) {
        // Only id, name and code are checked here, which is why equals and hashCode call these
        // three directly but guard mcc and the list.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        this.mcc = mcc;
        this.isBillable = isBillable;
        this.mobileNetworkCodes = mobileNetworkCodes;
    }

    @SerializedName("id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName("name")
    @Override
    public String name() {
        return name;
    }

    @SerializedName("code")
    @Override
    public String code() {
        return code;
    }

    @SerializedName("mcc")
    @Override
    public String mcc() {
        return mcc;
    }

    /**
     * The JSON key is billable, not the accessor name isBillable.
     */
    @SerializedName("billable")
    @Override
    public boolean isBillable() {
        return isBillable;
    }

    @SerializedName("mobileNetworkCodes")
    @Override
    public List<String> mobileNetworkCodes() {
        return mobileNetworkCodes;
    }

    @Override
    public String toString() {
        return "Operator{"
                + "id=" + id
                + ", name=" + name
                + ", code=" + code
                + ", mcc=" + mcc
                + ", isBillable=" + isBillable
                + ", mobileNetworkCodes=" + mobileNetworkCodes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests against Operator rather than this class and reads the other side through its
        // accessors, so any Operator implementation with the same field values compares equal.
        if (o instanceof Operator) {
            Operator that = (Operator) o;
            return this.id.equals(that.id())
                    && this.name.equals(that.name())
                    && this.code.equals(that.code())
                    && (this.mcc == null ? that.mcc() == null : this.mcc.equals(that.mcc()))
                    && this.isBillable == that.isBillable()
                    && (this.mobileNetworkCodes == null ? that.mobileNetworkCodes() == null : this.mobileNetworkCodes.equals(that.mobileNetworkCodes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // letting int overflow wrap; for example, with id "a" (hash 97) the first step gives
        // 1000003 ^ 97 = 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= code.hashCode();
        h$ *= 1000003;
        h$ ^= (mcc == null) ? 0 : mcc.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= isBillable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (mobileNetworkCodes == null) ? 0 : mobileNetworkCodes.hashCode();
        return h$;
    }

}
