/*
 * Request body naming a template by id and type, built with create and serialised under the keys
 * templateId and type.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TemplateRequest implements Parcelable {
    @SerializedName("templateId")
    public abstract String templateId();

    @SerializedName("type")
    public abstract String type();

    /**
     * Both arguments must be non-null, since the AutoValue constructor rejects null for properties
     * not marked Nullable.
     */
    public static TemplateRequest create(String templateId, String type) {
        return new AutoValue_TemplateRequest(templateId, type);
    }

    public static TypeAdapter<TemplateRequest> typeAdapter(Gson gson) {
        return new $AutoValue_TemplateRequest.GsonTypeAdapter(gson);
    }
}
