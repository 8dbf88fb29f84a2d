/*
 * Holds the integer status codes returned by the web service and turns garage payment statuses
 * into outcomes for the UI. Each process method maps a status through a switch to an immutable
 * result built from isOK, shouldFinish and a localized string read through the application
 * context, so MyApplication must be initialized before either is called. processGarageStatusInfo
 * always returns a message, while processGarageStatusForInit returns null messages for pending and
 * activated tickets. Any status not listed, including STATUS_OK, falls to the default error
 * result.
 */
package com.talvabex.app.travipay.ws;

import android.content.Context;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;

public class ApiStatus {

    public static final int STATUS_OK = 1;

    public static final int PAYMENT_ALREADY_IN_PROCESS = 19;
    public static final int USER_HAS_INSUFFICEINT_FUNDS = 20;
    public static final int STATUS_PAYMENT_PROLONG_NOT_ALLOWED = 21;

    public static final int GENERIC_ERROR = 2;

    public static final int GarageTicketIsFree = 35;
    /**
     * Has the same value, 35, as GarageTicketIsFree, so in both switches a status of 35 takes the
     * failure branch listed under this name.
     */
    public static final int CoreReturnedFail = 35;

    public static final int GarageTicketActivated = 36;

    public static final int GarageTicketObsolete = 37;

    public static final int GarageTicketUnknown = 38;

    public static final int BillingFailed = 40;
    public static final int GarageTicketInProgress = 41;

    public static final int GarageTransactionPermanentlyFail = 45;
    public static final int GarageTransactionTemporaryFail = 46;

    public static final int PoiOutOfWorkingHours = 47;

    // API Version (o buona fede del dev) too old
    public static final int UPDATE_REQUIRED = 48;

    public static final int OPERATOR_NOT_SUPPORTED = 53;
    public static final int TimeAmountDenied = 52;


    /********************************************************************************
     *
     * @handle processGarage(ForInit) - the core of all the garage error managment
     *
     *********************************************************************************/

    public static class GarageStatusInfoResult {

        /**
         * Together with shouldFinish this encodes three states: error (isOK false), pending (OK,
         * not finished) and success (OK and finished); every error produced by
         * processGarageStatusInfo has shouldFinish true.
         */
        public final boolean isOK;
        public final boolean shouldFinish;
        public final String message;

        public GarageStatusInfoResult(boolean isOK, boolean shouldFinish, String message) {
            this.isOK = isOK;
            this.shouldFinish = shouldFinish;
            this.message = message;
        }

        public boolean isPending() {
            return isOK && !shouldFinish;
        }

        public boolean isSuccess() {
            return isOK && shouldFinish;
        }

        public boolean isError() {
            return !isOK;
        }

    }

    /**
     * Same three-state encoding as GarageStatusInfoResult but without isError, so callers test
     * !isOK directly; errorMessage is null for the pending and activated outcomes.
     */
    public static class GarageStatusResult {

        public final boolean isOK;
        public final boolean shouldFinish;
        public final String errorMessage;

        public GarageStatusResult(boolean isOK, boolean shouldFinish, String errorMessage) {
            this.isOK = isOK;
            this.shouldFinish = shouldFinish;
            this.errorMessage = errorMessage;
        }

        public boolean isPending() {
            return isOK && !shouldFinish;
        }

        public boolean isSuccess() {
            return isOK && shouldFinish;
        }

    }

    /**
     * Every branch carries a localized message; e.g. 41 gives isPending() true with the
     * in-progress text, 37 gives isSuccess() true, and 46 is reported as an error here although
     * processGarageStatusForInit keeps it pending.
     */
    public static GarageStatusInfoResult processGarageStatusInfo(int status) {

        Context context = MyApplication.getInstance().getApplicationContext();

        switch (status) {

            // generic error
            case ApiStatus.GENERIC_ERROR:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_generic_post_error));
            case ApiStatus.BillingFailed:
            case ApiStatus.CoreReturnedFail:
            case ApiStatus.GarageTransactionTemporaryFail:
            case ApiStatus.GarageTransactionPermanentlyFail:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_generic_post_error));

            // no money!
            case ApiStatus.USER_HAS_INSUFFICEINT_FUNDS:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_insufficient_funds));

            case ApiStatus.GarageTicketInProgress:
                return new GarageStatusInfoResult(true, false, context.getString(R.string.pay_tran_status_ticket_in_progress));

            case ApiStatus.GarageTicketActivated:
                return new GarageStatusInfoResult(true, false, context.getString(R.string.pay_tran_status_ticket_activated));

            // An obsolete ticket is OK and finished, so isSuccess() is true even though its
            // message differs from activation.
            case ApiStatus.GarageTicketObsolete:
                return new GarageStatusInfoResult(true, true, context.getString(R.string.pay_tran_status_ticket_obsolete));

            case ApiStatus.GarageTicketUnknown:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_ticket_unknown));

            // generic-default fallback
            default:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_generic_post_error));
        }

    }

    /**
     * Differs from processGarageStatusInfo in three places: 46 is pending instead of an error, 36
     * is success instead of pending, and the error branches use the generic_error text rather than
     * generic_post_error.
     */
    public static GarageStatusResult processGarageStatusForInit(int status) {

        Context context = MyApplication.getInstance().getApplicationContext();

        switch (status) {

            // generic error
            case ApiStatus.GENERIC_ERROR:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_generic_error));
            case ApiStatus.BillingFailed:
            case ApiStatus.CoreReturnedFail:
            case ApiStatus.GarageTransactionPermanentlyFail:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_generic_error));

            // no money!
            case ApiStatus.USER_HAS_INSUFFICEINT_FUNDS:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_insufficient_funds));

            // still pending, no message
            case ApiStatus.GarageTicketInProgress:
            // A temporary failure yields the same pending result as a ticket still in progress,
            // with no message to show.
            case ApiStatus.GarageTransactionTemporaryFail:
                return new GarageStatusResult(true, false, null);

            case ApiStatus.GarageTicketActivated:
                return new GarageStatusResult(true, true, null);

            case ApiStatus.GarageTicketObsolete:
                return new GarageStatusResult(true, true, context.getString(R.string.pay_tran_status_ticket_already_obsolete));

            case ApiStatus.GarageTicketUnknown:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_ticket_unknown));


            // generic-default fallback
            default:
                // Reached for STATUS_OK (1) and any unlisted code such as 19 or 48, all of which
                // become a finished error.
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_generic_error));
        }

    }

}
