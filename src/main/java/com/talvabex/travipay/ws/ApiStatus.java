/*
 * Maps numeric garage transaction status codes from the web service to result objects that hold an
 * ok flag, a finish flag and a localized message looked up through the application's context.
 * processGarageStatusForInit and processGarageStatusInfo classify the same codes differently, so
 * callers use the method that matches their step. Codes without a case fall to the default generic
 * error. The isPending and isSuccess checks on each result come from the two flags alone, and
 * neither method ever returns isOK false together with shouldFinish false.
 */
package com.talvabex.travipay.ws;

import android.content.Context;

import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;

public class ApiStatus {
    /**
     * Codes without a case in the switches below, such as STATUS_OK (1) or PoiOutOfWorkingHours
     * (47), reach the default branch in both methods and come back as generic errors.
     */
    public static final int BillingFailed = 40;
    public static final int CoreReturnedFail = 35;
    public static final int GENERIC_ERROR = 2;
    public static final int GarageTicketActivated = 36;
    public static final int GarageTicketInProgress = 41;
    public static final int GarageTicketIsFree = 35;
    public static final int GarageTicketObsolete = 37;
    public static final int GarageTicketUnknown = 38;
    public static final int GarageTransactionPermanentlyFail = 45;
    public static final int GarageTransactionTemporaryFail = 46;
    public static final int OPERATOR_NOT_SUPPORTED = 53;
    public static final int PAYMENT_ALREADY_IN_PROCESS = 19;
    public static final int PoiOutOfWorkingHours = 47;
    public static final int STATUS_OK = 1;
    public static final int STATUS_PAYMENT_PROLONG_NOT_ALLOWED = 21;
    public static final int TimeAmountDenied = 52;
    public static final int UPDATE_REQUIRED = 48;
    public static final int USER_HAS_INSUFFICEINT_FUNDS = 20;

    /**
     * Outcome for the init step: isOK false means failure and shouldFinish true means the flow is
     * done; errorMessage is null for the pending and plain-activated cases.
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

        /**
         * True only for (true, false), which processGarageStatusForInit returns for the
         * in-progress and temporary-fail codes, telling the caller to keep waiting.
         */
        public boolean isPending() {
            return isOK && !shouldFinish;
        }

        public boolean isSuccess() {
            return isOK && shouldFinish;
        }
    }

    /**
     * Uses the same flags as GarageStatusResult, but message is set in every branch of
     * processGarageStatusInfo, including pending and success, and isError exposes the failure case
     * directly.
     */
    public static class GarageStatusInfoResult {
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
     * Resolves a status with the init rules: in-progress and temporary failure both count as
     * pending, activated is success with no message, and obsolete is also success but carries an
     * informational message. Example: 41 gives (true, false, null), so isPending() is true.
     */
    public static GarageStatusResult processGarageStatusForInit(final int status) {
        // Strings are looked up through the application context, so no activity is needed to build
        // a result.
        MyApplication app = MyApplication.getInstance();
        Context context = app.getApplicationContext();

        switch (status) {
            case GarageTicketUnknown:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_ticket_unknown));

            case GarageTicketInProgress:
            case GarageTransactionTemporaryFail:
                return new GarageStatusResult(true, false, null);

            case GarageTicketActivated:
                return new GarageStatusResult(true, true, null);

            case GarageTicketObsolete:
                return new GarageStatusResult(true, true, context.getString(R.string.pay_tran_status_ticket_already_obsolete));

            case USER_HAS_INSUFFICEINT_FUNDS:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_insufficient_funds));

            case GENERIC_ERROR:
            case GarageTicketIsFree:
            case BillingFailed:
            case GarageTransactionPermanentlyFail:
            default:
                return new GarageStatusResult(false, true, context.getString(R.string.pay_tran_status_generic_error));
        }
    }

    /**
     * Resolves a status with the info rules, which differ from the init rules: activated comes
     * back as pending (true, false) with a message instead of success, and a temporary failure is
     * an error here rather than pending. Example: 46 gives (false, true, generic post error), so
     * isError() is true.
     */
    public static GarageStatusInfoResult processGarageStatusInfo(final int status) {
        MyApplication app = MyApplication.getInstance();
        Context context = app.getApplicationContext();

        switch (status) {
            case GarageTicketInProgress:
                return new GarageStatusInfoResult(true, false, context.getString(R.string.pay_tran_status_ticket_in_progress));

            case GarageTicketActivated:
                return new GarageStatusInfoResult(true, false, context.getString(R.string.pay_tran_status_ticket_activated));

            case GarageTicketUnknown:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_ticket_unknown));

            case GarageTicketObsolete:
                return new GarageStatusInfoResult(true, true, context.getString(R.string.pay_tran_status_ticket_obsolete));

            case USER_HAS_INSUFFICEINT_FUNDS:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_insufficient_funds));

            case GENERIC_ERROR:
            case GarageTicketIsFree:
            case BillingFailed:
            case GarageTransactionTemporaryFail:
            case GarageTransactionPermanentlyFail:
            default:
                return new GarageStatusInfoResult(false, true, context.getString(R.string.pay_tran_status_generic_post_error));
        }
    }

}
