/*
 * Builds the parameter bundles for the garage payment analytics events: open, details, attempt and
 * success. Each bundle gets a fixed off-street poi type and the caller's path, plus city and zone
 * from the garage when it is present. Without a garage, the method reports a warning and returns
 * the bundle without city and zone. Attempt and success add a ticket-code session type, and
 * success also carries an elapsed time in milliseconds.
 */
package com.talvabex.app.travipay.garage_payment;

import android.os.Bundle;

import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.utils.Reporting;

public final class GaragePaymentAnalyticsHelper {

  /**
   * Holder for static methods only; the throwing constructor blocks instances even when reached
   * through reflection.
   */
  private GaragePaymentAnalyticsHelper() {
    throw new AssertionError("Not instantiable");
  }

  public static Bundle openParams(GaragePoiInfo garagePoiInfo, String path) {
    Bundle bundle = new Bundle();
    bundle.putString("poi_type", "OFF_STREET");
    bundle.putString("path", path);

    // A null garage does not stop the event: the NullPointerException is only reported, never
    // thrown, and the bundle is still returned.
    if (garagePoiInfo != null) {
      bundle.putString("city", garagePoiInfo.cityName());
      bundle.putString("zone", garagePoiInfo.poiName());
    } else {
      Reporting.warning(new NullPointerException("GaragePoiInfo is 'null' on screen open!"));
    }

    return bundle;
  }

  public static Bundle detailsParams(GaragePoiInfo garagePoiInfo, String path) {
    Bundle bundle = new Bundle();
    bundle.putString("poi_type", "OFF_STREET");
    bundle.putString("path", path);

    if (garagePoiInfo != null) {
      bundle.putString("city", garagePoiInfo.cityName());
      bundle.putString("zone", garagePoiInfo.poiName());
    } else {
      Reporting.warning(new NullPointerException("GaragePoiInfo is 'null' on details!"));
    }

    return bundle;
  }

  /**
   * Same fields as the open and details bundles, plus session_type, which marks the attempt as a
   * ticket-code session.
   */
  public static Bundle attemptParams(GaragePoiInfo garagePoiInfo, String path) {
    Bundle bundle = new Bundle();
    bundle.putString("poi_type", "OFF_STREET");
    bundle.putString("path", path);
    bundle.putString("session_type", "garage_ticket_code");

    if (garagePoiInfo != null) {
      bundle.putString("city", garagePoiInfo.cityName());
      bundle.putString("zone", garagePoiInfo.poiName());
    } else {
      Reporting.warning(new NullPointerException("GaragePoiInfo is 'null' on payment attempt!"));
    }

    return bundle;
  }

  /**
   * GaragePresenter.logSuccess passes the analytics time tracker's elapsed milliseconds as
   * timeInMillis.
   */
  public static Bundle successParams(GaragePoiInfo garagePoiInfo, String path, long timeInMillis) {
    Bundle bundle = new Bundle();
    bundle.putString("poi_type", "OFF_STREET");
    bundle.putString("path", path);
    bundle.putString("session_type", "garage_ticket_code");
    bundle.putLong("timeInMillis", timeInMillis);

    if (garagePoiInfo != null) {
      bundle.putString("city", garagePoiInfo.cityName());
      bundle.putString("zone", garagePoiInfo.poiName());
    } else {
      Reporting.warning(new NullPointerException("GarageTransactionSummary is 'null' on payment success!"));
    }

    return bundle;
  }

}
