/*
 * Immutable template with id, type and content, either parsed from JSON or assembled from a
 * Consent plus separately obtained content text; unlike its neighbours it is not Parcelable.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TemplateResponse {
    @SerializedName("id")
    public abstract String id();

    @SerializedName("type")
    public abstract String templateType();

    @SerializedName("content")
    public abstract String content();


    public static TemplateResponse createFromConsent(Consent consent, String content) {
        return new AutoValue_TemplateResponse(consent.templateId(), consent.templateType(), content);
    }

    /**
     * Only the types TERMS_CONDITIONS and DATA_PRIVACY count as required; a null type yields false
     * because the literals are the receivers of equals.
     */
    public boolean isRequired() {
        return "TERMS_CONDITIONS".equals(templateType()) || "DATA_PRIVACY".equals(templateType());
    }

    public static TypeAdapter<TemplateResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateResponse.GsonTypeAdapter(gson);
    }
}
