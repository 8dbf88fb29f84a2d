/*
 * Holds one voucher entry read from JSON through Gson, and unlike the other models here it is not
 * Parcelable. Most JSON keys are snake_case, while createdOn and updatedOn are camelCase. The mock
 * factory builds instances directly with explicit values.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class VoucherListItemResponse {

    /**
     * When the JSON omits these keys, the adapter uses an empty id and code, a zero amount and
     * zero uses, and the type PARKING. The dates, campaignId, status, tenantId and title get no
     * default.
     */
    public static TypeAdapter<VoucherListItemResponse> typeAdapter(Gson gson) {
        return new AutoValue_VoucherListItemResponse.GsonTypeAdapter(gson)
                .setDefaultId("")
                .setDefaultCode("")
                .setDefaultAmount(0)
                .setDefaultMaxNumberOfUses(0)
                .setDefaultType("PARKING");
    }

    @SuppressWarnings("SameParameterValue")
    public static VoucherListItemResponse mock(String id,
                                               Date createdOn,
                                               Date updatedOn,
                                               String campaignId,
                                               double amount,
                                               Date validFrom,
                                               Date validTo,
                                               String status,
                                               String tenantId,
                                               String title,
                                               int maxNumberOfUses,
                                               String type,
                                               String code) {
        return new AutoValue_VoucherListItemResponse(id,
                createdOn,
                updatedOn,
                campaignId,
                amount,
                validFrom,
                validTo,
                status,
                tenantId,
                title,
                maxNumberOfUses,
                type,
                code);
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("createdOn")
    public abstract Date createdOn();

    @SerializedName("updatedOn")
    public abstract Date updatedOn();

    @SerializedName("campaign_id")
    public abstract String campaignId();

    @SerializedName("amount")
    public abstract double amount();

    @SerializedName("valid_from")
    public abstract Date validFrom();

    @SerializedName("valid_to")
    public abstract Date validTo();

    @SerializedName("status")
    public abstract String status();

    @SerializedName("tenant_id")
    public abstract String tenantId();

    @SerializedName("title")
    public abstract String title();

    /**
     * Read as an int, and a missing key gives 0 through the adapter default.
     */
    @SerializedName("max_number_of_uses")
    public abstract int maxNumberOfUses();

    @SerializedName("type")
    public abstract String type();

    @SerializedName("code")
    public abstract String code();
}
