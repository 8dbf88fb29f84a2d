/*
 * Error body that Gson fills through the "code" and "message" names. The private constructor
 * allows no other creation outside the class.
 */
package com.talvabex.travipay.vouchers_old;

import com.google.gson.annotations.SerializedName;

public final class VoucherError {

  @SerializedName("code")
  public final String code;
  @SerializedName("message")
  public final String message;

  private VoucherError(String code, String message) {
    this.code = code;
    this.message = message;
  }

}
