/*
 * Immutable value describing one garage transaction, sent to GarageTicketSuccessActivity as a
 * Parcelable intent extra. create passes its ten arguments in order to the AutoValue
 * implementation, which backs the abstract accessors and supplies equals and hashCode built from
 * all ten values.
 */
package com.talvabex.app.travipay.garage_payment;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.talvabex.core.model.Price;

import java.util.Date;

@AutoValue
public abstract class GarageTransactionSummary implements Parcelable {

  /**
   * Arguments are matched only by position. Swapping two String arguments, such as cityName and
   * poiLocationName, still compiles but puts each value in the wrong field.
   */
  public static GarageTransactionSummary create(
      String transactionId,
      String cityName,
      String poiLocationName,
      Date parkingStart,
      Date parkingEnd,
      Price price,
      String pin,
      String ticketCode,
      long durationInMinutes,
      boolean isPaid) {
    return new AutoValue_GarageTransactionSummary(
        transactionId,
        cityName,
        poiLocationName,
        parkingStart,
        parkingEnd,
        price,
        pin,
        ticketCode,
        durationInMinutes,
        isPaid);
  }

  public abstract String transactionId();
  public abstract String cityName();
  public abstract String poiLocationName();
  public abstract Date parkingStart();
  public abstract Date parkingEnd();
  public abstract Price price();
  public abstract String pin();
  public abstract String ticketCode();
  /**
   * A long here, although the success screen casts it to int before formatting.
   */
  public abstract long durationInMinutes();
  public abstract boolean isPaid();
}
