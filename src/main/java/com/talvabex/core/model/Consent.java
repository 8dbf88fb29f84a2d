/*
 * Immutable consent record with an id, template type, template id and latest flag. Gson reads and
 * writes it under the serialized names, and it is Parcelable so Android components can pass it
 * between them.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Consent implements Parcelable {

  @SerializedName("id")
  public abstract String id();

  @SerializedName("type")
  public abstract String templateType();

  @SerializedName("templateId")
  public abstract String templateId();

  @SerializedName("latest")
  public abstract boolean isLatest();

  /**
   * Every field comes from the type: mock("terms") gives id "terms_id", template id
   * "terms_templateId" and latest true.
   */
  public static Consent mock(String type) {
    return new AutoValue_Consent(type + "_id", type, type + "_templateId", true);
  }

  /**
   * Rebuilds a consent from a cached result: the id is the result's hash code as text, the
   * result's id becomes the template id, and consentAccepted() fills the latest flag.
   */
  public static Consent fromCachedValueForPrivacy(GdprResult result) {
    return new AutoValue_Consent(String.valueOf(result.hashCode()), result.templateType(),
        result.id(), result.consentAccepted());
  }

  public static TypeAdapter<Consent> typeAdapter(Gson gson) {
    return new $AutoValue_Consent.GsonTypeAdapter(gson);
  }
}
