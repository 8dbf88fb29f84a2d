/*
 * Immutable registration response holding an id and a confirmation code, read from JSON by the
 * Gson adapter under those serialized names.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class EmailRegistrationResponse {

  @SerializedName("id")
  public abstract String id();

  @SerializedName("confirmationCode")
  public abstract String confirmationCode();

  public static EmailRegistrationResponse mock() {
    // Returns fixed literal values for both fields.
    return new AutoValue_EmailRegistrationResponse("fake_id", "confirmation_code");
  }

  public static TypeAdapter<EmailRegistrationResponse> typeAdapter(Gson gson) {
    return new AutoValue_EmailRegistrationResponse.GsonTypeAdapter(gson);
  }
}
