/*
 * Immutable error payload parsed from JSON, with string constants that callers compare against
 * errorCode(). Each text field accepts two JSON names, so bodies using "code"/"message" and bodies
 * using "error"/"error_description" fill the same accessors. A list of per-field items may come
 * with them.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
@SuppressWarnings("unused")
public abstract class ErrorResponse {

  public static final String CODE_NO_CONNECTION = "no_connection";
  public static final String CODE_ACCESS_TOKEN_EXPIRED = "invalid_token";
  public static final String CODE_REFRESH_TOKEN_EXPIRED = "invalid_grant";
  public static final String CODE_PAYMENT_INVALID_SEPA = "TRP-S-00003";
  public static final String CODE_UNSUPPORTED_OPERATOR = "FAIL_PAYMENT_UNSUPPORTED_OPERATER";
  public static final String CODE_FAILED_RESPONSE_PARSING = "response_parsing_failed";
  public static final String CODE_OUTSIDE_OF_WORKING_HOURS = "FAIL_PARK_FORBIDDEN";

  /**
   * Gson reads either name but writes only "code"; errorMessage follows the same rule with
   * "message".
   */
  @SerializedName(alternate = {"error"}, value = "code")
  public abstract String errorCode();

  @SerializedName(alternate = {"error_description"}, value = "message")
  public abstract String errorMessage();

  @SerializedName("errors")
  public abstract List<ErrorResponseItem> errors();

  public static ErrorResponse create(String errorCode, String errorMessage,
      List<ErrorResponseItem> errors) {
    return new AutoValue_ErrorResponse(errorCode, errorMessage, errors);
  }

  /**
   * Fallback when no specific error is known: code "unknown", with no message and no item list.
   */
  public static ErrorResponse createGeneric() {
    return create("unknown", null, null);
  }

  public static TypeAdapter<ErrorResponse> typeAdapter(Gson gson) {
    return new AutoValue_ErrorResponse.GsonTypeAdapter(gson);
  }
}
