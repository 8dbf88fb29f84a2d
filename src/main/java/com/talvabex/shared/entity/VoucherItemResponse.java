/*
 * Describes a voucher as an immutable AutoValue type read from JSON by Gson. Each accessor's
 * @SerializedName gives its JSON key, and typeAdapter supplies the generated adapter that performs
 * the mapping.
 */
package com.talvabex.shared.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class VoucherItemResponse {

    @SerializedName("id")
    public abstract String id();

    @SerializedName("tenant_id")
    public abstract String tenantId();

    @SerializedName("campaign_id")
    public abstract String campaignId();

    @SerializedName("code")
    public abstract String code();

    @SerializedName("valid_from")
    public abstract Date validFrom();

    @SerializedName("valid_to")
    public abstract Date validTo();

    @SerializedName("status")
    public abstract Status status();

    @SerializedName("amount")
    public abstract double amount();

    @SerializedName("max_number_of_uses")
    public abstract int maxNumberOfUses();

    /**
     * These two keys are camelCase, unlike the snake_case keys above, so they must match the
     * payload exactly as written.
     */
    @SerializedName("createdOn")
    public abstract Date createdOn();

    @SerializedName("updatedOn")
    public abstract Date updatedOn();


    public static TypeAdapter<VoucherItemResponse> typeAdapter(Gson gson) {
        // The adapter class is generated by AutoValue at build time; Gson needs it registered to
        // build instances of this abstract type.
        return new AutoValue_VoucherItemResponse.GsonTypeAdapter(gson);
    }

    public enum Status {
        @SerializedName("AVAILABLE") AVAILABLE, @SerializedName("EXPIRED") EXPIRED, @SerializedName("USED") USED, @SerializedName("DELETED") DELETED
    }
}
