/*
 * Immutable, Parcelable fine record read from JSON, with a status, descriptive texts, provider
 * details, a price, a payment window and timestamps. The Gson adapter gives a missing status the
 * new-fine code, so isNew treats such records as payable. isExpired compares the cancellation time
 * with the current clock. create and mock build minimal fines with most fields left null.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

@AutoValue
@SuppressWarnings("unused")
public abstract class Fine implements Parcelable {

  /**
   * Status constant for fines which are eligible for payment.
   */
  private static final String CODE_NEW_FINE = "NEW_FINE";

  @SerializedName("status")
  public abstract String status();

  @SerializedName("statusDescription")
  public abstract String statusDescription();

  @SerializedName("fineDescription")
  public abstract String fineDescription();

  @SerializedName("fineExternalCode")
  public abstract String fineExternalCode();

  @SerializedName("zone")
  public abstract String zone();

  @SerializedName("serviceFineProvider")
  public abstract String serviceFineProvider();

  @SerializedName("serviceFineProviderName")
  public abstract String serviceFineProviderName();

  @SerializedName("licensePlate")
  public abstract String licensePlate();

  @SerializedName("fineTicketNumber")
  public abstract String fineTicketNumber();

  @SerializedName("transactionId")
  public abstract String transactionId();

  @SerializedName("fineTransCode")
  public abstract String fineTransCode();

  @SerializedName("price")
  public abstract Price price();

  @SerializedName("paymentProviderDetails")
  public abstract PaymentProviderDetails paymentProviderDetails();

  @SerializedName("allowMinutesToPay")
  public abstract int allowMinutesToPay();

  @SerializedName("cancelationTime")
  public abstract Date cancellationTime();

  @SerializedName("timeCreated")
  public abstract Date timeCreated();

  @SerializedName("timePaid")
  public abstract Date timePaid();

  public static TypeAdapter<Fine> typeAdapter(Gson gson) {
    return new $AutoValue_Fine.GsonTypeAdapter(gson)
        .setDefaultStatus(CODE_NEW_FINE);
  }

  public static Fine mock(boolean expired) {

    final Calendar calendar = Calendar.getInstance();
    // Puts the cancellation time 30 minutes before or after now, so an expired mock already
    // reports isExpired true and the other stays payable for half an hour.
    calendar.add(Calendar.MINUTE, expired ? -30 : 30);

    return Fine.create(
        "Barcelona", "ASDF123",
        Price.create(35.00f, "$"),
        "A1234B567",
        calendar.getTime());
  }

  /**
   * paymentId is stored as transactionId. The status is the new-fine code, allowMinutesToPay is
   * fixed at 30, and the remaining fields are null, all in accessor order.
   */
  public static Fine create(String zone, String paymentId, Price price, String licensePlate,
      Date cancellationTime) {
    return new AutoValue_Fine(
        CODE_NEW_FINE, null,
        null, null, zone, null, null, licensePlate,
        null, paymentId, null, price, null,
        30, cancellationTime, null, null);
  }

  /**
   * @return true in case fine is eligible to payment (NEW_FINE status)
   */
  public boolean isNew() {
    // The constant comes first, so a null status returns false instead of throwing.
    return CODE_NEW_FINE.equals(status());
  }

  /**
   * @return true in case fine has expired payment time
   */
  public boolean isExpired() {

    // A fine with no cancellation time counts as expired, so this check never reports it as still
    // payable.
    if (cancellationTime() == null) {
      return true;
    }

    final Calendar instance = Calendar.getInstance();
    final Date currentDate = instance.getTime();

    // The comparison is strict, so at exactly the cancellation instant the fine is not yet
    // expired.
    return currentDate.after(cancellationTime());
  }

}
