package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of ErrorResponse.errors; several can describe separate fields of the same failed
 * request.
 */
@AutoValue
public abstract class ErrorResponseItem {

  /**
   * Error code, e.g. FAIL_REQUEST_PARAM_REQUIRED.
   */
  @SerializedName("code")
  public abstract String errorCode();

  /**
   * Specific error message, e.g. "required parameter licensePlate missing".
   */
  @SerializedName("message")
  public abstract String errorMessage();

  /**
   * Field, the error is related to.
   * The field structure depends on the data format used.
   * For JSON, the object structure level separator is ".", for example "user.address.street".
   * For subarrays, the index of the array element in brackets is used, for example "user.addresses[2].street".
   */
  @SerializedName("field")
  public abstract String field();

  /**
   * Reads the keys code, message and field of each entry.
   */
  public static TypeAdapter<ErrorResponseItem> typeAdapter(Gson gson) {
    return new AutoValue_ErrorResponseItem.GsonTypeAdapter(gson);
  }

}
