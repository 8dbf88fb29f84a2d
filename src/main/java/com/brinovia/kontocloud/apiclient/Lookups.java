/*
 * Groups the fixed codes used with the API into nested classes of constants, one class per kind of
 * code: titles, transaction types, statuses, payment options, response codes and more. Nothing
 * here has instance state. Most groups are strings, and FeePayer and DeviceType are ints. Only
 * PaymentOptionProvider and ProgramCodeType have methods, and each returns its constants as a list
 * in declaration order.
 */
package com.brinovia.kontocloud.apiclient;

import java.util.Arrays;
import java.util.List;

public class Lookups {

    /**
     * Titles are one-digit strings, not ints, so "1" will not equal the int 1.
     */
    public static class Title {

        public static final String Mr = "1";

        public static final String Mrs = "2";

        public static final String Ms = "3";
    }

    public static class TransactionType {
        public static final String Authorize = "AUTH";

        public static final String LoadAccount = "LDACCT";

        public static final String UnloadAccount = "ULDACCT";

        public static final String TransferAmount = "TFRAMNT";

        public static final String PayToAccount = "PTACCT";
    }

    /**
     * Statuses are grouped by the kind of entity they describe. The same text can recur:
     * "REJECTED" is both Status.Account.Rejected and AccountFlowStatus.Rejected, so the string
     * alone does not tell which set it belongs to.
     */
    public static class Status {

        public static class SupportTicket {

            public static final String ToDo = "TODO";

            public static final String InProgress = "INPRGRS";

            public static final String Done = "DONE";

            public static final String Removed = "REMOVED";
        }

        public static class StoredPaymentOption {

            public static final String InVerification = "INVERIFIC";

            public static final String Unverified = "UNVERIFIED";

            public static final String Verified = "VERIFIED";
        }

        /**
         * Settled, Captured and Received are separate codes, so code that checks for one of them
         * will not match the others.
         */
        public static class Transaction {

            public static final String Settled = "SETTLED";

            public static final String Rejected = "REJECTED";

            public static final String Error = "ERROR";

            public static final String Cancelled = "CANCELLED";

            public static final String Expired = "EXPIRED";

            public static final String Received = "RECEIVED";

            public static final String Authorized = "AUTHORIZED";

            public static final String Captured = "CAPTURED";

            public static final String CaptureFailed = "CAPFAILED";

            public static final String CaptureInProgress = "CAPINPROGR";

            public static final String CaptureRejected = "CPREJECTED";
        }

        public static class Account {

            public static final String Inactive = "INACTIVE";

            public static final String Active = "ACTIVE";

            public static final String Closed = "CLOSED";

            public static final String Rejected = "REJECTED";
        }
    }

    /**
     * Two four-letter codes mark the direction of an entry.
     */
    public static class EntryIndicator {

        public static final String Debit = "DBIT";

        public static final String Credit = "CRDT";
    }

    public static class SortDirection {

        public static final String Ascending = "ASC";

        public static final String Descending = "DESC";
    }

    /**
     * Kept apart from ResponseCode: "proxy_0270" and "0270" are different strings, so a check
     * against one never matches the other.
     */
    public static class ProxyResponseCode {

        public static final String InvalidToken = "proxy_0270";
    }

    /**
     * Codes are four-character strings whose leading zeros matter. For example, "0007" equals only
     * "0007", never "7", and parsing them as numbers would lose that.
     */
    public static class ResponseCode {

        public static final String AuthorizationFailed = "0096";

        public static final String IncorrectAccessCodeAccountDeactivated = "0007";

        public static final String EmailAlreadyExist = "0013";

        public static final String VerificationCodeIncorrectPaymentOptionStatusUnverified = "0663";

        public static final String UserWithProvidedCredentialsNotExist = "0270";

        public static final String AccountTypeIsInactive = "0017";

        public static final String UnknownUser = "0018";

        public static final String UserIsInactive = "0019";

        public static final String UserIsLocked = "0020";

        public static final String PaymentOptionIsInactive = "0078";

        public static final String TransactionTypeIsInactive = "0079";

        public static final String PasswordIsNotComplyWithPolicy = "0108";

        public static final String AccountIsInactive = "0060";

        public static final String AccountIsClosed = "0061";

        public static final String AccountIsRejected = "0062";

        public static final String PasswordPolicyValidationFailed = "0290";
    }

    /**
     * Nothing in this class links a subgroup code to one of the group codes in PaymentGroupCode.
     */
    public static class PaymentSubGroupCode {

        public static final String Ewallets = "EWALLET";

        public static final String CreditCards = "CRDTCRD";

        public static final String DebitCards = "DBITCRD";

        public static final String RealTimeBankTransfers = "RTBNKTRSFR";

        public static final String Sepa = "SEPA";
    }

    public static class PaymentGroupCode {

        public static final String Cards = "CARDS";

        public static final String AlternativePayments = "ALTPMNT";

        public static final String Banks = "BANKS";
    }

    /**
     * Option codes are uppercase. PaymentOptionCode.PayPal is "PAYPAL", while
     * PaymentOptionProvider.PayPal is "PayPal", and String.equals tells them apart.
     */
    public static class PaymentOptionCode {

        public static final String MasterCard = "MSTRCRD";

        public static final String Visa = "VISA";

        public static final String Discover = "DISCOVER";

        public static final String Amex = "AMEX";

        public static final String VisaDebit = "VISADBIT";

        public static final String Maestro = "MSTRO";

        public static final String PayU = "PAYU";

        public static final String PayPal = "PAYPAL";

        public static final String Ideal = "IDEAL";

        public static final String GiroPay = "GIROPAY";

        public static final String SofortUberweisung = "SFRTUBWNG";

        public static final String BankAccount = "BNKACCT";
        public static final String KontoCloud = "KONTOCLOUD";
    }

    /**
     * Provider names use mixed case, unlike the uppercase codes elsewhere in this class.
     */
    public static class PaymentOptionProvider {

        public static final String Payon = "Payon";

        public static final String PayonWithPCIProxy = "PayonWithPCIProxy";

        public static final String PaymentOS = "PaymentOS";

        public static final String PayPal = "PayPal";

        public static final String VestaWithTokenEx = "VestaWithTokenEx";

        public static final String CyberSource = "CyberSource";

        public static final String CyberSourceWithTokenEx = "CyberSourceWithTokenEx";

        public static final String Wirecard = "Wirecard";

        public static final String Sepa = "Sepa";

        /**
         * Builds a new fixed-size list on every call, with nine entries in declaration order. add
         * or remove throws UnsupportedOperationException, and set changes only that call's copy.
         */
        public static List<String> allProviders() {
            return Arrays.asList(
                    Payon,
                    PayonWithPCIProxy,
                    PaymentOS,
                    PayPal,
                    VestaWithTokenEx,
                    CyberSource,
                    CyberSourceWithTokenEx,
                    Wirecard,
                    Sepa);
        }
    }

    /**
     * Six program codes. The Java field names and the string values are not spelled alike, so look
     * up by value rather than by name.
     */
    public static class ProgramCodeType {

        public static final String Default = "ACMEDFLT";

        public static final String PayPal = "ACMEPAYPAL";

        public static final String VestaWithTokenRx = "UATVESTA";

        public static final String CyberSource = "ACMECBRSRS";

        public static final String CyberSourceWithEx = "ACMECBRTEX";

        public static final String Wirecard = "ACMEWRCRD";

        /**
         * Like allProviders: a new fixed-size list of the six program codes, in declaration order.
         */
        public static List<String> allProgramCodes() {
            return Arrays.asList(
                    Default,
                    PayPal,
                    VestaWithTokenRx,
                    CyberSource,
                    CyberSourceWithEx,
                    Wirecard);
        }
    }

    /**
     * Int codes 1 to 3, unlike most groups here, which are strings.
     */
    public static class FeePayer {
        public static int Sender = 1;
        public static int Receiver = 2;
        public static int Share = 3;
    }

    /**
     * Device types are ints, 1 and 2.
     */
    public static class DeviceType {
        public static final int Android = 1;
        public static final int iOS = 2;
    }

    /**
     * Two-character strings, so "01" and "1" are not equal.
     */
    public static class AccountNumberType {
        public static final String KontoCloud = "01";
        public static final String External = "00";
    }

    /**
     * The two approved states differ only in their last two letters, so a check for one does not
     * accept the other.
     */
    public static class AccountFlowStatus {
        public static final String ApprovedFullVerification = "APPROVEDFV";
        public static final String ApprovedSimpleVerification = "APPROVEDSV";
        public static final String Closed = "CLOSED";
        public static final String Pending = "PENDING";
        public static final String Rejected = "REJECTED";
        public static final String New = "NEW";
    }
}
