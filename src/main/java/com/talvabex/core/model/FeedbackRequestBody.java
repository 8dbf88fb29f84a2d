package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for sending a feedback mail.
 */
@AutoValue
public abstract class FeedbackRequestBody implements Parcelable {

  /**
   * Creates {@link FeedbackRequestBody} instance containing user feedback.
   *
   * @param os Used OS (Android and iOS)
   * @param appVersion Pack version (e.g. 2.6)
   * @param emailAddress Receiver email address
   * @param emailContent User feedback message
   * @param emailSubject User feedback subject
   */
  public static FeedbackRequestBody create(String os, String appVersion, String emailAddress,
      String emailContent, String emailSubject) {
    // The constructor follows the accessors' declaration order, appVersion first and os last, not
    // the parameter order of create; reordering the accessors would silently swap these String
    // values.
    return new AutoValue_FeedbackRequestBody(appVersion, emailAddress, emailContent, emailSubject, os);
  }

  /**
   * The declaration order of these accessors fixes the constructor order used in create.
   */
  @SerializedName("appVersion")
  public abstract String appVersion();

  @SerializedName("emailAddress")
  public abstract String emailAddress();

  @SerializedName("emailContent")
  public abstract String emailContent();

  @SerializedName("emailSubject")
  public abstract String emailSubject();

  @SerializedName("os")
  public abstract String os();

  public static TypeAdapter<FeedbackRequestBody> typeAdapter(Gson gson) {
    return new $AutoValue_FeedbackRequestBody.GsonTypeAdapter(gson);
  }
}
