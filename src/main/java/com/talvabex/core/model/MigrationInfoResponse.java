/*
 * Immutable migration notice read from JSON. The title, content, help desk URL, both button labels
 * and the footer are MigrationInfoTranslatedString values, each resolved to one language by its
 * getTranslationForLocale. Stage, app, country and store URL are plain strings. The start and end
 * dates are raw long values from the JSON rather than Date objects, so any conversion is left to
 * the reader.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MigrationInfoResponse implements Parcelable {
    @SerializedName("title")
    public abstract MigrationInfoTranslatedString title();

    @SerializedName("content")
    public abstract MigrationInfoTranslatedString content();

    @SerializedName("migrationStage")
    public abstract String migrationStage();

    @SerializedName("startDate")
    public abstract long startDate();

    @SerializedName("endDate")
    public abstract long endDate();

    @SerializedName("helpDeskUrl")
    public abstract MigrationInfoTranslatedString helpDeskUrl();

    @SerializedName("button1")
    public abstract MigrationInfoTranslatedString button1();

    @SerializedName("button2")
    public abstract MigrationInfoTranslatedString button2();

    @SerializedName("footer")
    public abstract MigrationInfoTranslatedString footer();

    @SerializedName("app")
    public abstract String app();

    @SerializedName("country")
    public abstract String country();

    @SerializedName("googlePlayStoreUrl")
    public abstract String googlePlayStoreUrl();

    public static TypeAdapter<MigrationInfoResponse> typeAdapter(Gson gson) {
        return new AutoValue_MigrationInfoResponse.GsonTypeAdapter(gson);
    }
}
