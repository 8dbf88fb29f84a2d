/*
 * Maps numeric taxi ride status codes to a Result that holds a localized message, the next action
 * for the caller, a stop flag and a status icon. processStatus and getStatusText switch on the
 * same constants, so a new code must be added to both. An unknown code gets a null message,
 * DO_NOTHING, a false stop flag and the finish icon.
 */
package com.talvabex.travipay.map.taxi;

import android.content.Context;

import com.talvabex.travipay.R;
import com.talvabex.travipay.model.TaxiRide;

public class TaxiRideStatusProcessor {

  /**
   * Of the codes in the 200 range, all map to ADD_OK_STATUS except 260, which offers the local
   * service. Every code in the 300 range maps to ADD_NOT_OK_STATUS or OFFER_LOCAL_SERVICE and sets
   * the stop flag.
   */
  public static final int RIDE_ACCEPTED = 200;
  public static final int ONE_DRIVER_SELECTED = 220;
  public static final int DRIVER_NERBAY = 230;
  public static final int RIDE_COMPLETED_BY_TAXI_DRIVER = 241;
  public static final int RIDE_COMPLETED_BY_USER = 242;
  public static final int PREODER_ACCEPTED = 250;
  public static final int RIDE_COULD_NOT_DISPATCH_AUTO = 260;
  public static final int ONE_DISP_SELECTED = 280;
  public static final int DISP_COMPANY_CONFIRMED_RIDE = 281;
  public static final int RIDE_COMPLETED = 290;
  public static final int NO_VALID_POS = 301;
  public static final int CUSTOMER_CANCELED = 341;
  public static final int DISPATCHER_CANCELED = 342;
  public static final int NO_DISP_PRESENT_1 = 350;
  public static final int TIME_PREODER_NOT_VALID = 351;
  public static final int NO_DISP_PRESENT_2 = 360;
  public static final int NO_DISP_PRESENT_3 = 370;

  /**
   * TaxiOrderProgressDialog treats DO_NOTHING the same as ADD_NOT_OK_STATUS.
   */
  public enum NextAction {
    ADD_OK_STATUS,
    ADD_NOT_OK_STATUS,
    OFFER_LOCAL_SERVICE,
    DO_NOTHING,
  }

  /**
   * An immutable value, since every field is final and set once in the constructor.
   */
  public static class Result {
    public final String message;
    public final NextAction nextAction;
    /**
     * Set for the completion codes 241, 242 and 290 and for every failure code. It stays false for
     * the in-progress codes and for unknown codes.
     */
    public final boolean shouldStop;
    public final TaxiRide ride;
    public final int iconResourceId;


    /**
     * The resourceId parameter is stored as iconResourceId.
     */
    public Result(String message, NextAction nextAction, boolean shouldStop, TaxiRide ride, int resourceId) {
      this.message = message;
      this.nextAction = nextAction;
      this.shouldStop = shouldStop;
      this.ride = ride;
      this.iconResourceId = resourceId;
    }
  }


  /**
   * For example, status 230 gives the driver-nearby text, ADD_OK_STATUS, a false stop flag and the
   * in-progress icon. Status 342 gives the could-not-dispatch text, OFFER_LOCAL_SERVICE, a true
   * stop flag and the failed icon. The ride passed in is returned unchanged inside the Result.
   */
  public static Result processStatus(Context context, TaxiRide taxiRide) {

    switch (taxiRide.status) {

      case RIDE_ACCEPTED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, false, taxiRide, R.drawable.ic_taxi_status_pending);

      case ONE_DRIVER_SELECTED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, false, taxiRide, R.drawable.ic_taxi_status_pending);

      case DRIVER_NERBAY:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, false, taxiRide, R.drawable.ic_taxi_status_in_progress);

      case RIDE_COMPLETED_BY_TAXI_DRIVER:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, true, taxiRide, R.drawable.ic_taxi_status_finish);

      case RIDE_COMPLETED_BY_USER:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, true, taxiRide, R.drawable.ic_taxi_status_finish);

      case PREODER_ACCEPTED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, false, taxiRide, R.drawable.ic_taxi_status_pending);

      case RIDE_COULD_NOT_DISPATCH_AUTO:
        // This is the only code below 300 that sets the stop flag together with a failure action.
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.OFFER_LOCAL_SERVICE, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case ONE_DISP_SELECTED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, false, taxiRide, R.drawable.ic_taxi_status_pending);

      case DISP_COMPANY_CONFIRMED_RIDE:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, false, taxiRide, R.drawable.ic_taxi_status_pending);

      case RIDE_COMPLETED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_OK_STATUS, true, taxiRide, R.drawable.ic_taxi_status_finish);

      case NO_VALID_POS:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_NOT_OK_STATUS, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case CUSTOMER_CANCELED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_NOT_OK_STATUS, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case DISPATCHER_CANCELED:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.OFFER_LOCAL_SERVICE, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case NO_DISP_PRESENT_1:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.OFFER_LOCAL_SERVICE, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case TIME_PREODER_NOT_VALID:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.ADD_NOT_OK_STATUS, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case NO_DISP_PRESENT_2:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.OFFER_LOCAL_SERVICE, true, taxiRide, R.drawable.ic_taxi_status_failed);

      case NO_DISP_PRESENT_3:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.OFFER_LOCAL_SERVICE, true, taxiRide, R.drawable.ic_taxi_status_failed);

      // Unknown codes end here, and the message is null because getStatusText has no text for
      // them.
      default:
        return processTaxiStatus(getStatusText(context, taxiRide.status), NextAction.DO_NOTHING, false, taxiRide, R.drawable.ic_taxi_status_finish);
    }


  }

  /**
   * Codes 260, 342, 350, 360 and 370 all share the could-not-dispatch string. Callers must handle
   * a null return for unknown codes, and in that case the context is not read.
   */
  public static String getStatusText(Context context, int status) {
    switch (status) {

      case RIDE_ACCEPTED:
        return context.getString(R.string.taxi_status_ride_accepted);

      case ONE_DRIVER_SELECTED:
        return context.getString(R.string.taxi_status_driver_selected);

      case DRIVER_NERBAY:
        return context.getString(R.string.taxi_status_driver_nerbay);

      case RIDE_COMPLETED_BY_TAXI_DRIVER:
        return context.getString(R.string.taxi_status_ride_completed_by_taxidriver);

      case RIDE_COMPLETED_BY_USER:
        return context.getString(R.string.taxi_status_ride_completed_by_user);

      case PREODER_ACCEPTED:
        return context.getString(R.string.taxi_status_preoder_accepted);

      case RIDE_COULD_NOT_DISPATCH_AUTO:
        return context.getString(R.string.taxi_status_could_no_be_dispatched);

      case ONE_DISP_SELECTED:
        return context.getString(R.string.taxi_status_ride_submitted_to_one_dispatcher);

      case DISP_COMPANY_CONFIRMED_RIDE:
        return context.getString(R.string.taxi_status_ride_confirmed);

      case RIDE_COMPLETED:
        return context.getString(R.string.taxi_status_ride_completed);

      case NO_VALID_POS:
        return context.getString(R.string.taxi_status_no_valid_pos);

      case CUSTOMER_CANCELED:
        return context.getString(R.string.taxi_status_ride_canceled);

      case DISPATCHER_CANCELED:
        return context.getString(R.string.taxi_status_could_no_be_dispatched);

      case NO_DISP_PRESENT_1:
        return context.getString(R.string.taxi_status_could_no_be_dispatched);

      case TIME_PREODER_NOT_VALID:
        return context.getString(R.string.taxi_status_time_error);

      case NO_DISP_PRESENT_2:
        return context.getString(R.string.taxi_status_could_no_be_dispatched);

      case NO_DISP_PRESENT_3:
        return context.getString(R.string.taxi_status_could_no_be_dispatched);

      default:
        return null;
    }
  }

  /**
   * The arguments are passed through in the same order as the Result constructor takes them.
   */
  private static Result processTaxiStatus(String message, NextAction nextAction, boolean shouldStop, TaxiRide taxiRide, int iconResourceId) {
    return new Result(message, nextAction, shouldStop, taxiRide, iconResourceId);
  }
}
