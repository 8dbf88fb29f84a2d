// Stand-in for the app's backend server, which can't be had here: garage ticket payments (the garage
// system answers after a couple of status polls; tickets from garage-tickets.json), Barcelona fine
// annulment (fines.json), vouchers (vouchers.json campaigns, claims, credit used on payments and subscriptions),
// and the transaction history with its filters and the private/business ownership switch.
package backend;

import backend.Accounts.User;
import backend.Parking.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static backend.BackendServer.*;

final class Garage {

    static final String FINE_PROVIDER = "barcelona_fine_provider";
    static final int POLLS_UNTIL_ANSWER = 2;

    /** A garage ticket payment; failure is what the garage system will answer for this ticket (null: accepted). */
    static final class GTx {
        String id = newId("gt-"), userId, poiId, ticketCode, status = "INIT", statusMessage, pin, failure, ownership = "PRIVATE";
        Instant created = now(), entry, exit;
        double price;
        int polls;
    }

    static final class Fine {
        String code, ticketNumber, plate, zone, description, status = "NEW_FINE";
        double amount;
        Instant created, paidAt;
        int allowMinutes;
    }

    static final class FineTx {
        String id = newId("ft-"), userId, fineCode, transCode = "FT-" + digits(8), status = "IN_PROCESS", authToken, ownership = "PRIVATE";
        Instant created = now(), paidAt;
    }

    static final class Claim {
        String id = newId("v-"), code, type, title, campaignId, status = "AVAILABLE";
        double amount;
        int maxUses;
        Instant createdOn = now(), updatedOn = createdOn, validFrom, validTo;
    }

    private final BackendServer s;
    private final Map<String, GTx> garageTxs = new LinkedHashMap<>();
    private final Map<String, Instant> tickets = new HashMap<>();      // ticketCode -> entry time
    private final Map<String, String> ticketGarage = new HashMap<>();  // ticketCode -> poiId
    private final Map<String, Instant> paidTickets = new HashMap<>();
    private final Map<String, Fine> fines = new LinkedHashMap<>();
    private final Map<String, FineTx> fineTxs = new LinkedHashMap<>();
    private final Map<String, JsonObject> campaigns = new LinkedHashMap<>();
    private final Map<String, List<Claim>> claims = new HashMap<>();

    Garage(BackendServer s) {
        this.s = s;
        for (JsonElement e : resource("garage-tickets.json").getAsJsonObject().getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            tickets.put(str(t, "ticketCode"), s.started.minus((long) num(t, "enteredMinutesAgo", 60), ChronoUnit.MINUTES));
            ticketGarage.put(str(t, "ticketCode"), str(t, "poiId"));
        }
        for (JsonElement e : resource("fines.json").getAsJsonObject().getAsJsonArray("fines")) {
            JsonObject j = e.getAsJsonObject();
            Fine f = new Fine();
            f.code = str(j, "annulationCode");
            f.ticketNumber = str(j, "ticketNumber");
            f.plate = str(j, "licensePlate");
            f.zone = str(j, "zone");
            f.description = str(j, "description");
            f.amount = num(j, "amount", 0);
            f.created = s.started.minus((long) num(j, "createdMinutesAgo", 0), ChronoUnit.MINUTES);
            f.allowMinutes = (int) num(j, "allowMinutesToPay", 60);
            if (bool(j, "paid")) {
                f.status = "FINE_TRANS_DONE";
                f.paidAt = f.created.plus(10, ChronoUnit.MINUTES);
            }
            fines.put(f.code, f);
        }
        for (JsonElement e : resource("vouchers.json").getAsJsonObject().getAsJsonArray("campaigns")) {
            campaigns.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
    }

    void routes() {
        s.on("POST", "v1/offstreet/transaction", this::garageInit);
        s.on("GET", "v1/offstreet/transaction/{id}", this::garageStatus);
        s.on("GET", "v1/transaction/offstreet/{id}", r -> garageHistory(garageTx(r.user(), r.p("id"))));
        s.on("GET", "v1/fines/{fineProvider}/new-fine", this::checkFine);
        s.on("POST", "v2/fines/fine-trans/init", this::initFine);
        s.on("POST", "v2/fines/fine-trans/{transactionId}/confirm", r -> finishFine(r, true));
        s.on("POST", "v2/fines/fine-trans/{transactionId}/cancel", r -> finishFine(r, false));
        s.on("GET", "v2/voucher", r -> el(claims(r.user()).stream().map(this::claimJson).toList()));
        s.on("POST", "v2/voucher/{voucherCode}", this::claimVoucher);
        s.on("GET", "v2/transaction", this::transactions);
        s.on("PUT", "v1/transaction/{id}/ownershipType", this::ownership);
    }

    void forget(User u) {
        garageTxs.values().removeIf(t -> t.userId.equals(u.id));
        fineTxs.values().removeIf(t -> t.userId.equals(u.id));
        claims.remove(u.id);
    }

    // ---------------------------------------------------------------------------------------------
    // Garage tickets

    /** Per started hour at the garage's hourly price, at most dailyMax per 24 hours. */
    static double garageCost(Place p, Instant entry, Instant exit) {
        long minutes = Math.max(1, (Duration.between(entry, exit).toSeconds() + 59) / 60);
        double perHour = p.windows.get(0).perHour(), dayMax = num(p.tariff, "dailyMax", Double.MAX_VALUE);
        long days = minutes / 1440, rest = minutes % 1440;
        return round2(days * dayMax + Math.min(dayMax, Math.ceil(rest / 60.0) * perHour));
    }

    private Object garageInit(Req r) {
        User u = r.user();
        JsonObject b = r.json();
        String poiId = str(b, "poiId"), objectId = str(b, "parkingObjectId");
        Place p = s.parking.places.values().stream().filter(x -> x.garage()
                && (x.id.equals(poiId) || (poiId == null && x.s("parkingObjectId").equals(objectId)))).findFirst()
                .orElseThrow(() -> fail(404, "POI_NOT_FOUND", "Unknown garage."));
        String code = str(b, "ticketCode") == null ? "" : str(b, "ticketCode").trim();
        if (code.isEmpty()) throw fail(400, "INVALID_TICKET_CODE", "Please enter the ticket code.").field("ticketCode", "required");
        if (!"SH".equals(p.s("provider")) && "FREE".equals(u.subscription)) {
            throw fail(403, "FAIL_PREMIUM_REQUIRED", "Paying at this garage needs a Premium subscription.");
        }
        s.payments.requireUsable(u);
        GTx t = new GTx();
        t.userId = u.id;
        t.poiId = p.id;
        t.ticketCode = code;
        if (!tickets.containsKey(code)) t.failure = "The garage does not know this ticket.";
        else if (!ticketGarage.get(code).equals(p.id)) t.failure = "This ticket belongs to another garage.";
        else if (paidTickets.containsKey(code)) t.failure = "This ticket has already been paid.";
        else t.entry = tickets.get(code);
        garageTxs.put(t.id, t);
        return garageJson(t);
    }

    private GTx garageTx(User u, String id) {
        GTx t = garageTxs.get(id);
        if (t == null || !t.userId.equals(u.id)) throw fail(404, "TRANSACTION_NOT_FOUND", "Unknown garage transaction.");
        return t;
    }

    /** Polling: PENDING until the garage system answers, then ACTIVE (paid, exit open) or FAILED. */
    private Object garageStatus(Req r) {
        GTx t = garageTx(r.user(), r.p("id"));
        if ("INIT".equals(t.status) || "PENDING".equals(t.status)) {
            t.polls++;
            t.status = "PENDING";
            if (t.polls >= POLLS_UNTIL_ANSWER) {
                if (t.failure == null && paidTickets.containsKey(t.ticketCode)) t.failure = "This ticket has already been paid.";
                if (t.failure != null) {
                    t.status = "FAILED";
                    t.statusMessage = t.failure;
                } else {
                    t.status = "ACTIVE";
                    t.exit = now();
                    t.price = garageCost(s.parking.places.get(t.poiId), t.entry, t.exit);
                    t.pin = digits(6);
                    t.statusMessage = "Paid. Please leave the garage within 15 minutes.";
                    paidTickets.put(t.ticketCode, t.exit);
                }
            }
        }
        return garageJson(t);
    }

    private JsonObject garageJson(GTx t) {
        Place p = s.parking.places.get(t.poiId);
        return obj("id", t.id, "pin", t.pin, "status", t.status, "statusDescription", Parking.describe(t.status),
                "statusMessage", t.statusMessage, "ticketCode", t.ticketCode,
                "duration", t.entry == null || t.exit == null ? 0 : Duration.between(t.entry, t.exit).toMinutes(),
                "startTime", t.entry, "endTime", t.exit, "price", "ACTIVE".equals(t.status) ? price(t.price) : null,
                "parkingObjectId", p.s("parkingObjectId"), "poiId", p.id);
    }

    private JsonObject garageHistory(GTx t) {
        Place p = s.parking.places.get(t.poiId);
        JsonObject j = garageJson(t);
        return obj("id", t.id, "poiType", "OFF_STREET", "poiId", p.id, "parkingObjectId", p.s("parkingObjectId"),
                "poiName", p.s("name"), "parkingObjectName", p.s("parkingObjectName"), "cityName", p.s("cityName"),
                "latitude", p.lat, "longitude", p.lng, "transactionType", "OFF_STREET", "transactionStatus", t.status,
                "transactionStatusDescription", j.get("statusDescription"), "transactionStatusMessage", t.statusMessage,
                "startTime", t.entry != null ? t.entry : t.created, "endTime", t.exit, "durationInMin", j.get("duration"),
                "price", j.get("price"),
                "parkingPriceAmount", j.get("price"), "feeAmount", price(0), "discountAmount", price(0),
                "additionalTransInfo", List.of(), "licensePlate", null, "ticketCode", t.ticketCode, "pin", t.pin,
                "identificationMediaType", "TICKET_CODE_IMPRINT", "identificationMediaValue", t.ticketCode,
                "parkingDisc", false, "ownershipType", t.ownership);
    }

    // ---------------------------------------------------------------------------------------------
    // Fines

    private Fine fine(String code) {
        Fine f = code == null ? null : fines.get(code.trim().toUpperCase());
        if (f == null) throw fail(404, "FINE_NOT_FOUND", "No fine was found for this annulation code.");
        return f;
    }

    private JsonObject fineJson(Fine f, FineTx t) {
        String status = t != null ? t.status : f.status;
        return obj("status", status, "transactionId", t == null ? null : t.id,
                "statusDescription", switch (status) {
                    case "NEW_FINE" -> "Can be annulled";
                    case "IN_PROCESS" -> "Payment in progress";
                    case "FINE_TRANS_DONE" -> "Annulled";
                    default -> "Payment cancelled";
                },
                "serviceFineProvider", FINE_PROVIDER, "serviceFineProviderName", "Barcelona de Serveis Municipals",
                "fineTransCode", t == null ? null : t.transCode, "fineExternalCode", f.code, "fineTicketNumber", f.ticketNumber,
                "fineDescription", f.description, "licensePlate", f.plate, "zone", f.zone, "price", price(f.amount),
                "timeCreated", f.created, "allowMinutesToPay", f.allowMinutes,
                "cancelationTime", f.created.plus(f.allowMinutes, ChronoUnit.MINUTES), "timePaid", f.paidAt,
                "paymentProviderDetails", t == null || t.authToken == null ? null
                        : obj("provider", "FSPAY", "authToken", t.authToken, "customerEmail", s.accounts.users.get(t.userId).email));
    }

    private Object checkFine(Req r) {
        r.user();
        if (!FINE_PROVIDER.equals(r.p("fineProvider"))) throw fail(404, "FINE_PROVIDER_NOT_FOUND", "Unknown fine provider.");
        return el(List.of(fineJson(fine(r.q("annulationCode")), null)));
    }

    private Object initFine(Req r) {
        User u = r.user();
        JsonObject b = r.json();
        if (!FINE_PROVIDER.equals(str(b, "fineProvider"))) throw fail(404, "FINE_PROVIDER_NOT_FOUND", "Unknown fine provider.");
        Fine f = fine(str(b, "annulationCode"));
        if ("FINE_TRANS_DONE".equals(f.status)) throw fail(409, "FINE_ALREADY_PAID", "This fine has already been annulled.");
        if (now().isAfter(f.created.plus(f.allowMinutes, ChronoUnit.MINUTES))) {
            throw fail(400, "FINE_EXPIRED", "The time for annulling this fine has run out.");
        }
        Payments.Option pay = s.payments.requireUsable(u);
        fineTxs.values().stream().filter(x -> x.fineCode.equals(f.code) && "IN_PROCESS".equals(x.status))
                .forEach(x -> x.status = "FAIL_CANCELLED");
        FineTx t = new FineTx();
        t.userId = u.id;
        t.fineCode = f.code;
        if (bool(b, "scaEnabled") && "TOKEN_CREDIT_CARD".equals(pay.type)) t.authToken = newId("sca-"); // the card check is for cards
        fineTxs.put(t.id, t);
        f.status = "IN_PROCESS";
        return fineJson(f, t);
    }

    private Object finishFine(Req r, boolean confirm) {
        User u = r.user();
        FineTx t = fineTxs.get(r.p("transactionId"));
        if (t == null || !t.userId.equals(u.id)) throw fail(404, "TRANSACTION_NOT_FOUND", "Unknown fine payment.");
        Fine f = fines.get(t.fineCode);
        if ("IN_PROCESS".equals(t.status)) {
            t.status = confirm ? "FINE_TRANS_DONE" : "FAIL_CANCELLED";
            f.status = confirm ? "FINE_TRANS_DONE" : "NEW_FINE";
            if (confirm) t.paidAt = f.paidAt = now();
        } else if (confirm && !"FINE_TRANS_DONE".equals(t.status)) {
            throw fail(409, "FAIL_TRANSACTION_CANCELLED", "This fine payment was cancelled.");
        }
        return fineJson(f, t);
    }

    private JsonObject fineHistory(FineTx t) {
        Fine f = fines.get(t.fineCode);
        String status = switch (t.status) {
            case "FINE_TRANS_DONE" -> "FINISHED";
            case "IN_PROCESS" -> "PENDING";
            default -> "FAILED";
        };
        return obj("id", t.id, "poiType", "ON_STREET", "poiId", null, "parkingObjectId", null, "poiName", f.zone,
                "parkingObjectName", f.zone, "cityName", "Barcelona", "latitude", 41.3874, "longitude", 2.1686,
                "transactionType", "ON_STREET_FINE", "transactionStatus", status,
                "transactionStatusDescription", "Fine " + f.ticketNumber, "transactionStatusMessage", f.description,
                "startTime", t.created, "endTime", t.paidAt, "durationInMin", null, "price", price(f.amount),
                "parkingPriceAmount", price(f.amount), "feeAmount", price(0), "discountAmount", price(0),
                "additionalTransInfo", List.of(obj("name", "Fine", "value", f.ticketNumber, "type", "STRING", "key", "fineTicketNumber", "provider", FINE_PROVIDER)),
                "licensePlate", f.plate, "ticketCode", null, "pin", null, "identificationMediaType", "LICENSE_PLATE",
                "identificationMediaValue", f.plate, "parkingDisc", false, "ownershipType", t.ownership);
    }

    // ---------------------------------------------------------------------------------------------
    // Vouchers

    List<Claim> claims(User u) {
        List<Claim> list = claims.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (Claim c : list) {
            if ("AVAILABLE".equals(c.status) && c.validTo.isBefore(now())) {
                c.status = "EXPIRED";
                c.updatedOn = now();
            }
        }
        return list;
    }

    private JsonObject claimJson(Claim c) {
        return obj("id", c.id, "createdOn", c.createdOn, "updatedOn", c.updatedOn, "code", c.code, "amount", c.amount,
                "valid_from", c.validFrom, "valid_to", c.validTo, "status", c.status, "campaign_id", c.campaignId,
                "tenant_id", "GERMANY", "max_number_of_uses", c.maxUses, "title", c.title, "type", c.type);
    }

    private Object claimVoucher(Req r) {
        User u = r.user();
        String code = r.p("voucherCode").trim().toUpperCase();
        JsonObject c = campaigns.get(code);
        if (c == null) throw fail(404, "VOUCHER_NOT_FOUND", "This voucher code does not exist.");
        Instant from = s.started.minus((long) num(c, "validFromDaysAgo", 0), ChronoUnit.DAYS);
        Instant to = from.plus((long) num(c, "validForDays", 365), ChronoUnit.DAYS);
        if (now().isBefore(from) || now().isAfter(to)) throw fail(400, "VOUCHER_EXPIRED", "This voucher is no longer valid.");
        if (claims(u).stream().anyMatch(x -> x.code.equals(code))) {
            throw fail(409, "VOUCHER_ALREADY_CLAIMED", "You have already redeemed this voucher.");
        }
        long used = claims.values().stream().flatMap(List::stream).filter(x -> x.code.equals(code)).count();
        if (used >= num(c, "maxNumberOfUses", Integer.MAX_VALUE)) {
            throw fail(400, "VOUCHER_LIMIT_REACHED", "This voucher has been redeemed too often.");
        }
        Claim v = new Claim();
        v.code = code;
        v.type = str(c, "type");
        v.title = str(c, "title");
        v.campaignId = str(c, "campaignId");
        v.amount = num(c, "amount", 0);
        v.maxUses = (int) num(c, "maxNumberOfUses", 0);
        v.validFrom = from;
        v.validTo = to;
        claims(u).add(v);
        return claimJson(v);
    }

    /** The first available parking voucher, applied as a discount to on-street payments. */
    Claim parkingVoucher(User u) {
        return claims(u).stream().filter(c -> "PARKING".equals(c.type) && "AVAILABLE".equals(c.status)).findFirst().orElse(null);
    }

    /** Takes amount off a voucher; it is USED once nothing is left (subscription vouchers at once). */
    void useVoucher(User u, String code, double amount) {
        for (Claim c : claims(u)) {
            if (c.code.equals(code) && "AVAILABLE".equals(c.status)) {
                c.amount = round2(Math.max(0, c.amount - amount));
                if (c.amount == 0 || !"PARKING".equals(c.type)) c.status = "USED";
                c.updatedOn = now();
            }
        }
    }

    /** A PREMIUM / PREMIUM_PLUS voucher pays the first month of that plan. */
    boolean useSubscriptionVoucher(User u, String plan) {
        Claim c = claims(u).stream().filter(x -> x.type.equals(plan) && "AVAILABLE".equals(x.status)).findFirst().orElse(null);
        if (c != null) useVoucher(u, c.code, c.amount);
        return c != null;
    }

    // ---------------------------------------------------------------------------------------------
    // Transaction history

    private Object transactions(Req r) {
        User u = r.user();
        List<String> statuses = r.qs("transactionStatus");
        Instant after = parseIso(r.q("afterDate"));
        List<JsonObject> all = Stream.of(
                        s.parking.txs.values().stream().filter(t -> t.userId.equals(u.id)).map(s.parking::history),
                        garageTxs.values().stream().filter(t -> t.userId.equals(u.id)).map(this::garageHistory),
                        fineTxs.values().stream().filter(t -> t.userId.equals(u.id)).map(this::fineHistory))
                .flatMap(x -> x)
                .filter(t -> statuses.isEmpty() || statuses.contains(str(t, "transactionStatus")))
                .filter(t -> after == null || !parseIso(str(t, "startTime")).isBefore(after))
                .sorted(Comparator.comparing((JsonObject t) -> str(t, "startTime")).reversed())
                .toList();
        int skip = Math.min(all.size(), Math.max(0, r.qInt("skip", 0)));
        int limit = Math.max(0, r.qInt("limit", 20));
        return el(all.subList(skip, Math.min(all.size(), skip + limit)));
    }

    private Object ownership(Req r) {
        User u = r.user();
        String value = str(r.json(), "ownershipType"), id = r.p("id"), kind = r.q("transactionType");
        if (!"PRIVATE".equals(value) && !"BUSINESS".equals(value)) {
            throw fail(400, "INVALID_OWNERSHIP_TYPE", "Ownership must be PRIVATE or BUSINESS.").field("ownershipType", "invalid");
        }
        if ("OFFSTREET".equals(kind)) {
            garageTx(u, id).ownership = value;
        } else if (s.parking.txs.containsKey(id) && s.parking.txs.get(id).userId.equals(u.id)) {
            s.parking.txs.get(id).ownership = value;
        } else if (fineTxs.containsKey(id) && fineTxs.get(id).userId.equals(u.id)) {
            fineTxs.get(id).ownership = value;
        } else {
            throw fail(404, "TRANSACTION_NOT_FOUND", "Unknown transaction.");
        }
        return obj();
    }
}
