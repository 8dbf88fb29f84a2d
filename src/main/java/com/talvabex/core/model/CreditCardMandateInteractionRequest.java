package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Request object for a credit card mandate interaction.
 */
@AutoValue
public abstract class CreditCardMandateInteractionRequest {

  /**
   * Sent as creditCardMandateId; the shorter accessor name never reaches the JSON.
   */
  @SerializedName("creditCardMandateId")
  public abstract String mandateId();

  /**
   * @param mandateId ID of pre-registered credit card mandate
   */
  public static CreditCardMandateInteractionRequest create(String mandateId) {
    // The mandate must already be registered; this only wraps its id.
    return new AutoValue_CreditCardMandateInteractionRequest(mandateId);
  }

  public static TypeAdapter<CreditCardMandateInteractionRequest> typeAdapter(Gson gson) {
    return new AutoValue_CreditCardMandateInteractionRequest.GsonTypeAdapter(gson);
  }

}
