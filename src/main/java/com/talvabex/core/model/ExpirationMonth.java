package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.talvabex.core.utils.Reporting;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

@AutoValue
@SuppressWarnings("unused")
public abstract class ExpirationMonth implements Parcelable {

  /**
   * Create a new instance of {@link ExpirationMonth}.<br> In theory it should be passed
   * year in format {@code "yyyy"}, e.g. {@code "2017"}, but there is currently no checking/formatting to
   * block/adjust invalid input.<br> ExpirationMonth is considered to be valid only and only if it is in the
   * future, so null, or 0 values are considered to be invalid and should make your card
   * incompatible with apps that need validation of expiration date.
   *
   * @param year  Expiration year, e.g. "2017".
   * @param month Expiration month, e.g. "10" for October. 01 for January/
   */
  public static ExpirationMonth create(String year, String month) {
    return new AutoValue_ExpirationMonth(year, month);
  }

  /**
   * Parse DKV string, depending on its geting an expiration date for a card, formated MM.YY and
   * returns an {@link ExpirationMonth}
   *
   * @param dkvExpiration date in MM.YY format
   * @return valid {@link ExpirationMonth}
   */
  public static ExpirationMonth fromDkvExpiration(String dkvExpiration) {

    // "05.19" splits into month "05" and year "2019"; the century is always taken as 20. Input
    // without a dot throws ArrayIndexOutOfBoundsException.
    final String[] expirationMonths = dkvExpiration.split("\\.");
    final String month = expirationMonths[0];
    final String year = String.format("20%s", expirationMonths[1]);

    return create(year, month);
  }

  /**
   * Get a {@link String} in format {@code "yyyy"}, e.g. "2017".
   */
  public abstract String year();

  /**
   * Get a {@link String} in format {@code "mm"}. For January 1-9 should be used notation 01, 02, ... 09.
   */
  public abstract String month();

  /**
   * @return true if the {@link ExpirationMonth} has already passed
   */
  public boolean isExpired() {
    try {
      final int year = Integer.parseInt(year());
      final int month = Integer.parseInt(month());

      final Calendar expiryDate = Calendar.getInstance();
      // Calendar months count from 0, so the 1-based month lands on the first day of the following
      // month: "2017"/"10" gives 1 November 2017, keeping the card valid through October. Month
      // "12" rolls over into January of the next year.
      expiryDate.set(year, month, 1);


      return new Date().after(expiryDate.getTime());
    } catch (NumberFormatException exception) {
      // An unparseable or null year or month is logged and the card is treated as not expired.
      Reporting.info("Failed to convert to Integer, even if it expected", exception);
    }

    return false;
  }

  /**
   * @return {@link String} representation of expiration month, e.g. "01/2016".
   */
  @Override
  public String toString() {
    // Month first with a slash, unlike the JSON form "yyyy-mm".
    return String.format("%s/%s", month(), year());
  }

  /**
   * Serializes an {@link ExpirationMonth} as {@code "yyyy-mm"}.
   */
  @SuppressWarnings("ConstantConditions")
  public static final class TypeAdapter extends com.google.gson.TypeAdapter<ExpirationMonth> {

    @Override
    public void write(JsonWriter out, ExpirationMonth value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        out.value(String.format("%s-%s", value.year(), value.month()));
      }
    }

    @Override
    public ExpirationMonth read(JsonReader in) throws IOException {
      // "2019-05" gives year "2019" and month "05".
      final String[] expirationMonth = in.nextString().split("-");
      return create(expirationMonth[0], expirationMonth[1]);
    }
  }
}
