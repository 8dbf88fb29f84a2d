/*
 * Immutable, Parcelable request body carrying a card number, restriction code, expiry month and
 * default-payment flag. The Gson adapter writes each one under its serialized name, with the
 * expiry nested as its own type.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DkvOptionRequest implements Parcelable {

  @SerializedName("cardNumber")
  public abstract String cardNumber();

  @SerializedName("restrictionCode")
  public abstract String restrictionCode();

  @SerializedName("expiryDate")
  public abstract ExpirationMonth expiryDate();

  @SerializedName("setAsDefaultPaymentOption")
  public abstract boolean setAsDefaultPaymentOption();

  /**
   * Arguments go to the constructor in the same order as the accessors above, so reordering either
   * side silently swaps the two String fields.
   */
  public static DkvOptionRequest create(String cardNumber, String restrictionCode,
      ExpirationMonth expiryDate, boolean setAsDefaultPaymentOption) {
    return new AutoValue_DkvOptionRequest(cardNumber, restrictionCode, expiryDate,
        setAsDefaultPaymentOption);
  }

  public static TypeAdapter<DkvOptionRequest> typeAdapter(Gson gson) {
    return new $AutoValue_DkvOptionRequest.GsonTypeAdapter(gson);
  }
}
