// Stand-in for the app's backend server, which can't be had here: licence plates and payment options
// (list, default, remove, DKV cards, FsPay stored-payment-option init/complete with SEPA and credit-card
// mandates, the masked card the payment provider's form registers with a token, migration of legacy
// SEPA direct debits, the mobile-operator option of MSISDN accounts).
package backend;

import backend.Accounts.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

final class Payments {

    static final class Plate {
        String id = newId("lpn-"), value, alias;
        boolean isDefault;
    }

    static final class Option {
        String id = newId("pm-"), name, description, type, iban, bic, cardMask, cardType, expYear, expMonth;
        String msisdn, operatorId, operatorName, blockedReason;
        boolean preferred, blocked, operatorBillable;
        Instant createdOn = now();
    }

    private record PendingAdd(String userId, String paymentOption, String sepaMandateId, String[] iban) {
    }

    private record PendingMandate(String userId, Option option, boolean setDefault) {
    }

    private final BackendServer s;
    private final Map<String, List<Plate>> plates = new HashMap<>();
    private final Map<String, List<Option>> options = new HashMap<>();
    private final Map<String, PendingAdd> pendingAdds = new HashMap<>();        // by authorizationToken
    private final Map<String, JsonObject> registeredCards = new HashMap<>();    // by authorizationToken
    private final Map<String, PendingMandate> cardMandates = new HashMap<>();   // by creditCardMandateId
    private final Map<String, String> migrationMandates = new HashMap<>();      // userId -> sepaMandateId

    Payments(BackendServer s) {
        this.s = s;
    }

    void routes() {
        s.on("GET", "v1/lpn", r -> el(plates(r.user()).stream().map(Payments::plateJson).toList()));
        s.on("POST", "v1/lpn", r -> savePlate(r.user(), null, r.json()));
        s.on("PUT", "v1/lpn/{id}", r -> savePlate(r.user(), r.p("id"), r.json()));
        s.on("DELETE", "v1/lpn/{id}", this::removePlate);
        s.on("GET", "v2/user/paymentMethod", r -> el(options(r.user()).stream().map(Payments::optionJson).toList()));
        s.on("PUT", "v1/customer/defaultPaymentMethod", this::setDefault);
        s.on("POST", "v1/customer/deletePaymentMethod/{paymentMethodId}", this::removeOption);
        s.on("POST", "v1/dkv/addPaymentToken", this::addDkv);
        s.on("POST", "v2/fspay/storedPaymentOption/initAdd", this::initAdd);
        s.on("POST", "v2/fspay/sepa-mandate", this::sepaMandate);
        s.on("POST", "v2/fspay/storedPaymentOption/completeAdd", this::completeAdd);
        s.on("POST", "v2/fspay/provider/registeredCard", this::registeredCard);
        s.on("POST", "v2/fspay/storedPaymentOption/acceptCreditCardMandate", r -> cardMandate(r, true));
        s.on("POST", "v2/fspay/storedPaymentOption/declineCreditCardMandate", r -> cardMandate(r, false));
        s.on("GET", "v2/fspay/storedPaymentOption/sepa-mandate", this::migrationMandate);
        s.on("PUT", "v2/fspay/storedPaymentOption/sepa-mandate", this::migrate);
    }

    void seed(User u, JsonObject j) {
        if (j.has("plates")) for (JsonElement e : j.getAsJsonArray("plates")) savePlate(u, null, e.getAsJsonObject());
        if (!j.has("paymentOptions")) return;
        for (JsonElement e : j.getAsJsonArray("paymentOptions")) {
            JsonObject p = e.getAsJsonObject();
            Option o = new Option();
            o.type = str(p, "type");
            o.name = str(p, "name");
            o.description = str(p, "description");
            o.cardMask = str(p, "cardMask");
            o.cardType = str(p, "cardType");
            o.iban = str(p, "iban");
            o.bic = str(p, "bic");
            o.expYear = str(p, "expiryYear");
            o.expMonth = str(p, "expiryMonth");
            o.blocked = bool(p, "blocked");
            o.blockedReason = o.blocked ? "SEPA_MANDATE_INVALID" : null;
            add(u, o, bool(p, "preferred"));
        }
    }

    void forget(User u) {
        plates.remove(u.id);
        options.remove(u.id);
    }

    // ---------------------------------------------------------------------------------------------
    // Licence plates

    List<Plate> plates(User u) {
        return plates.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private static JsonObject plateJson(Plate p) {
        return obj("id", p.id, "value", p.value, "alias", p.alias, "default", p.isDefault);
    }

    private static String normalizePlate(String v) {
        return v == null ? "" : v.toUpperCase().replaceAll("\\s+", " ").trim();
    }

    private Object savePlate(User u, String id, JsonObject b) {
        List<Plate> list = plates(u);
        Plate p = id == null ? new Plate() : list.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "LPN_NOT_FOUND", "This licence plate does not exist."));
        String value = normalizePlate(str(b, "value"));
        if (!value.matches("[\\p{L}0-9][\\p{L}0-9 -]{0,14}")) {
            throw fail(400, "INVALID_LPN", "Please enter a valid licence plate.").field("value", "Invalid licence plate");
        }
        String key = value.replaceAll("[ -]", "");
        for (Plate other : list) {
            if (other != p && other.value.replaceAll("[ -]", "").equals(key)) {
                throw fail(409, "LPN_ALREADY_EXISTS", "The licence plate " + value + " is already saved.");
            }
        }
        p.value = value;
        p.alias = str(b, "alias") == null || str(b, "alias").isBlank() ? null : str(b, "alias").trim();
        p.isDefault = bool(b, "default") || list.isEmpty() || (list.size() == 1 && list.get(0) == p);
        if (p.isDefault) list.forEach(x -> x.isDefault = x == p);
        if (id == null) list.add(p);
        return obj();
    }

    private Object removePlate(Req r) {
        List<Plate> list = plates(r.user());
        Plate p = list.stream().filter(x -> x.id.equals(r.p("id"))).findFirst()
                .orElseThrow(() -> fail(404, "LPN_NOT_FOUND", "This licence plate does not exist."));
        list.remove(p);
        if (p.isDefault && !list.isEmpty()) list.get(0).isDefault = true;
        return obj();
    }

    // ---------------------------------------------------------------------------------------------
    // Payment options

    List<Option> options(User u) {
        return options.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    Option preferred(User u) {
        return options(u).stream().filter(o -> o.preferred).findFirst().orElse(null);
    }

    /** The option a payment is charged to: the preferred one if usable, else the first usable one. */
    Option requireUsable(User u) {
        Option p = preferred(u);
        if (p != null && !p.blocked) return p;
        return options(u).stream().filter(o -> !o.blocked).findFirst().orElseThrow(() ->
                fail(400, "FAIL_NO_PAYMENT_METHOD", "Please add a valid payment method first."));
    }

    private static JsonObject optionJson(Option o) {
        return obj("id", o.id, "name", o.name, "description", o.description, "type", o.type, "preferred", o.preferred,
                "iban", o.iban, "bic", o.bic, "cardMask", o.cardMask, "cardType", o.cardType,
                "expirationMonth", o.expYear == null ? null : o.expYear + "-" + o.expMonth, // ExpirationMonth.TypeAdapter's "yyyy-mm"
                "blocked", o.blocked,
                "blockedReasons", o.blocked ? List.of(obj("reason", "INVALID_SEPA_MANDATE", "code", o.blockedReason,
                        "description", "The SEPA mandate is no longer valid.")) : List.of(),
                "createdOn", o.createdOn, "msisdn", o.msisdn, "mobileNetworkOperatorId", o.operatorId,
                "mobileNetworkOperatorName", o.operatorName, "mobileNetworkOperatorBillable", o.operatorBillable);
    }

    private void add(User u, Option o, boolean setDefault) {
        List<Option> list = options(u);
        list.add(o);
        if (setDefault || preferred(u) == null) list.forEach(x -> x.preferred = x == o);
    }

    private void remove(User u, Option o) {
        List<Option> list = options(u);
        list.remove(o);
        if (o.preferred) list.stream().filter(x -> !x.blocked).findFirst().ifPresent(x -> x.preferred = true);
    }

    /** MSISDN accounts of a billable operator can pay by phone bill. */
    void setMobileOperator(User u, JsonObject operator) {
        options(u).stream().filter(o -> "MOBILE_OPERATOR".equals(o.type)).toList().forEach(o -> remove(u, o));
        if (operator == null || !bool(operator, "billable")) return;
        Option o = new Option();
        o.type = "MOBILE_OPERATOR";
        o.name = str(operator, "name");
        o.description = "Mobile phone bill " + u.msisdn;
        o.msisdn = u.msisdn;
        o.operatorId = str(operator, "id");
        o.operatorName = str(operator, "name");
        o.operatorBillable = true;
        add(u, o, false);
    }

    private Option option(User u, String id) {
        return options(u).stream().filter(o -> o.id.equals(id)).findFirst()
                .orElseThrow(() -> fail(404, "PAYMENT_METHOD_NOT_FOUND", "This payment method does not exist."));
    }

    private Object setDefault(Req r) {
        User u = r.user();
        String type = r.form("type"), id = r.form("id");
        Option o = id != null && !id.isBlank() ? option(u, id) : options(u).stream().filter(x -> x.type.equals(type)).findFirst()
                .orElseThrow(() -> fail(404, "PAYMENT_METHOD_NOT_FOUND", "There is no payment method of type " + type + "."));
        if (o.blocked) throw fail(400, "PAYMENT_METHOD_BLOCKED", "A blocked payment method cannot be the default.");
        options(u).forEach(x -> x.preferred = x == o);
        return obj();
    }

    private Object removeOption(Req r) {
        User u = r.user();
        Option o = option(u, r.p("paymentMethodId"));
        String type = r.form("type");
        if (type != null && !type.isBlank() && !type.equals(o.type)) {
            throw fail(400, "PAYMENT_METHOD_TYPE_MISMATCH", "The payment method is of type " + o.type + ", not " + type + ".");
        }
        remove(u, o);
        return obj();
    }

    private Object addDkv(Req r) {
        User u = r.user();
        JsonObject b = r.json();
        String card = str(b, "cardNumber") == null ? "" : str(b, "cardNumber").replaceAll("\\s", "");
        String restriction = str(b, "restrictionCode") == null ? "" : str(b, "restrictionCode").trim();
        String exp = str(b, "expiryDate"); // "yyyy-mm", as ExpirationMonth.TypeAdapter writes it
        ApiError e = fail(400, "VALIDATION_FAILED", "Please check the DKV card data.");
        if (!card.matches("\\d{16,19}")) e.field("cardNumber", "A DKV card number has 16 to 19 digits");
        if (!restriction.matches("\\d{1,6}")) e.field("restrictionCode", "Invalid restriction code");
        YearMonth expiry = null;
        try {
            String[] ym = exp.split("-");
            int year = Integer.parseInt(ym[0]), month = Integer.parseInt(ym[1]);
            expiry = YearMonth.of(year < 100 ? 2000 + year : year, month);
        } catch (Exception ignored) {
            e.field("expiryDate", "Invalid expiry date");
        }
        if (e.hasFields()) throw e;
        if (expiry.isBefore(YearMonth.now(ZoneOffset.UTC))) {
            throw fail(400, "CARD_EXPIRED", "This DKV card has expired.").field("expiryDate", "expired");
        }
        String mask = card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4);
        if (options(u).stream().anyMatch(o -> mask.equals(o.cardMask) && "TOKEN_DKV".equals(o.type))) {
            throw fail(409, "PAYMENT_METHOD_EXISTS", "This DKV card is already saved.");
        }
        Option o = new Option();
        o.type = "TOKEN_DKV";
        o.name = "DKV Card";
        o.description = "DKV •••• " + card.substring(card.length() - 4);
        o.cardMask = mask;
        o.cardType = "DKV";
        o.expYear = String.valueOf(expiry.getYear());
        o.expMonth = String.format("%02d", expiry.getMonthValue());
        add(u, o, bool(b, "setAsDefaultPaymentOption"));
        return obj();
    }

    // ---------------------------------------------------------------------------------------------
    // FsPay stored payment options (the card/PayPal/bank form itself is the provider's, outside the app)

    private Object initAdd(Req r) {
        User u = r.user();
        String kind = str(r.json(), "paymentOption");
        if (!List.of("MSTRCRD", "VISA", "PAYPAL", "BNKACCT").contains(kind)) {
            throw fail(400, "INVALID_PAYMENT_OPTION", "Unsupported payment option " + kind + ".");
        }
        String token = newId("fsp-"), mandateId = "BNKACCT".equals(kind) ? "SM-" + digits(10) : null;
        pendingAdds.put(token, new PendingAdd(u.id, kind, mandateId, new String[1]));
        return obj("authorizationToken", token, "sepaMandateId", mandateId);
    }

    private Object sepaMandate(Req r) {
        User u = r.user();
        JsonObject b = r.json();
        String mandateId = str(b, "sepaMandateId");
        PendingAdd add = pendingAdds.values().stream()
                .filter(p -> p.userId.equals(u.id) && mandateId != null && mandateId.equals(p.sepaMandateId)).findFirst()
                .orElseThrow(() -> fail(404, "MANDATE_NOT_FOUND", "Unknown SEPA mandate."));
        add.iban[0] = requireIban(str(b, "iban"));
        return obj("sepaMandateId", mandateId, "sepaMandateContent", mandateText(u, mandateId, add.iban[0]));
    }

    /** The provider tells of the card its form registered for a token (masked: first six, last four). */
    private Object registeredCard(Req r) {
        JsonObject b = r.json();
        PendingAdd add = pendingAdds.get(str(b, "authorizationToken"));
        if (add == null || !add.paymentOption.equals(str(b, "paymentOption"))) {
            throw fail(400, "INVALID_AUTHORIZATION_TOKEN", "The payment form session is not valid.");
        }
        registeredCards.put(str(b, "authorizationToken"), b);
        return obj();
    }

    private Object completeAdd(Req r) {
        User u = r.user();
        JsonObject b = r.json();
        String kind = str(b, "paymentOption");
        PendingAdd add = pendingAdds.get(str(b, "authorizationToken"));
        if (add == null || !add.userId.equals(u.id) || !add.paymentOption.equals(kind)) {
            throw fail(400, "INVALID_AUTHORIZATION_TOKEN", "The payment form session is not valid.");
        }
        if ("BNKACCT".equals(kind) && add.iban[0] == null) {
            throw fail(400, "SEPA_MANDATE_NOT_ACCEPTED", "The SEPA mandate has to be shown and accepted first.");
        }
        JsonObject card = registeredCards.get(str(b, "authorizationToken"));
        if (List.of("MSTRCRD", "VISA").contains(kind) && card == null) {
            throw fail(400, "CARD_NOT_REGISTERED", "The payment form has not registered a card.");
        }
        pendingAdds.remove(str(b, "authorizationToken"));
        registeredCards.remove(str(b, "authorizationToken"));
        Option o = new Option();
        switch (kind) {
            case "MSTRCRD", "VISA" -> {
                String bin = str(card, "bin"), last4 = str(card, "last4");
                o.type = "TOKEN_CREDIT_CARD";
                o.cardType = "MSTRCRD".equals(kind) ? "MASTERCARD" : "VISA";
                o.name = "MSTRCRD".equals(kind) ? "Mastercard" : "Visa";
                o.cardMask = bin.substring(0, 4) + " " + bin.substring(4) + "** **** " + last4;
                o.description = o.name + " •••• " + last4;
                o.expYear = str(card, "expiryYear");
                o.expMonth = str(card, "expiryMonth");
            }
            case "PAYPAL" -> {
                o.type = "TOKEN_PAYPAL";
                o.name = "PayPal";
                o.description = u.email;
            }
            default -> {
                o.type = "TOKEN_BANK_ACCOUNT";
                o.name = "SEPA direct debit";
                o.iban = add.iban[0];
                o.description = "IBAN •••• " + o.iban.substring(o.iban.length() - 4);
            }
        }
        boolean setDefault = bool(b, "setAsDefaultPaymentOption");
        if ("TOKEN_CREDIT_CARD".equals(o.type) && bool(b, "issueCreditCardMandate")) {
            String mandateId = "CCM-" + digits(10);
            cardMandates.put(mandateId, new PendingMandate(u.id, o, setDefault));
            String text = "Credit card mandate " + mandateId + "\n\nI authorise the operator to charge parking fees and "
                    + "subscription fees to my card " + o.cardMask + " until I revoke this mandate.\n\n"
                    + name(u) + ", " + now().atZone(ZoneOffset.UTC).toLocalDate();
            return obj("creditCardMandateContent", text, "creditCardMandateId", mandateId);
        }
        add(u, o, setDefault);
        return obj("creditCardMandateContent", null, "creditCardMandateId", null);
    }

    private Object cardMandate(Req r, boolean accept) {
        User u = r.user();
        String id = str(r.json(), "creditCardMandateId");
        PendingMandate m = cardMandates.get(id);
        if (m == null || !m.userId.equals(u.id)) throw fail(404, "MANDATE_NOT_FOUND", "Unknown credit card mandate.");
        cardMandates.remove(id);
        if (accept) add(u, m.option, m.setDefault);
        return obj();
    }

    // Legacy SEPA direct debits (type DIRECT_DEBIT) are moved to a new FsPay mandate.

    private Option legacyDebit(User u) {
        return options(u).stream().filter(o -> "DIRECT_DEBIT".equals(o.type)).findFirst()
                .orElseThrow(() -> fail(404, "NO_MANDATE_TO_MIGRATE", "There is no SEPA direct debit to migrate."));
    }

    private Object migrationMandate(Req r) {
        User u = r.user();
        Option o = legacyDebit(u);
        String id = migrationMandates.computeIfAbsent(u.id, k -> "SM-" + digits(10));
        return obj("sepaMandateId", id, "sepaMandateContent", mandateText(u, id, o.iban));
    }

    private Object migrate(Req r) {
        User u = r.user();
        Option o = legacyDebit(u);
        JsonObject b = r.json();
        // The app's SepaMandateRequest may carry the IBAN in either field.
        String iban = List.of(String.valueOf(str(b, "iban")), String.valueOf(str(b, "sepaMandateId"))).stream()
                .map(x -> x.replaceAll("\\s", "").toUpperCase()).filter(Payments::isIban).findFirst().orElse(o.iban);
        o.iban = requireIban(iban);
        o.type = "TOKEN_BANK_ACCOUNT";
        o.blocked = false;
        o.blockedReason = null;
        o.description = "IBAN •••• " + o.iban.substring(o.iban.length() - 4);
        migrationMandates.remove(u.id);
        return obj();
    }

    private static String requireIban(String raw) {
        String iban = raw == null ? "" : raw.replaceAll("\\s", "").toUpperCase();
        if (!isIban(iban)) throw fail(400, "TRP-S-00003", "The IBAN is not valid.").field("iban", "Invalid IBAN");
        return iban;
    }

    static boolean isIban(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) return false;
        StringBuilder n = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) n.append(Character.getNumericValue(c));
        return new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static String name(User u) {
        String n = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return n.isEmpty() ? (u.email != null ? u.email : u.msisdn) : n;
    }

    private static String mandateText(User u, String mandateId, String iban) {
        return "SEPA Direct Debit Mandate\n\nCreditor ID: DE98ZZZ09999999999\nMandate reference: " + mandateId
                + "\n\nBy signing this mandate form, you authorise the creditor to send instructions to your bank to "
                + "debit your account and your bank to debit your account in accordance with those instructions."
                + "\n\nAccount holder: " + name(u) + "\nIBAN: " + (iban == null ? "-" : iban)
                + "\nDate: " + now().atZone(ZoneOffset.UTC).toLocalDate();
    }
}
