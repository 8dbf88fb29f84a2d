/*
 * Immutable record of one consent answer for a template. create builds it from a TemplateResponse,
 * and clone copies it with a different answer.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GdprResult implements Parcelable {

    GdprResult() {
    }

    public static TypeAdapter<GdprResult> typeAdapter(Gson gson) {
        return new AutoValue_GdprResult.GsonTypeAdapter(gson);
    }

    public static GdprResult create(TemplateResponse templateResponse, boolean consentAccepted) {
        // Only the template's id and templateType are copied; nothing else from the
        // TemplateResponse is kept. A null templateResponse throws NullPointerException here.
        return new AutoValue_GdprResult(templateResponse.id(), templateResponse.templateType(), consentAccepted);
    }

    /**
     * Returns a new instance built through the builder. This object keeps its old consentAccepted
     * value.
     */
    public GdprResult clone(boolean consentAccepted) {
        return toBuilder().setConsentAccepted(consentAccepted).build();
    }

    public abstract String id();

    public abstract String templateType();

    public abstract boolean consentAccepted();

    abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        abstract Builder setId(String id);

        abstract Builder setTemplateType(String templateType);

        abstract Builder setConsentAccepted(boolean consentAccepted);

        abstract GdprResult build();
    }
}
