// Stand-in for the app's backend server, which can't be had here: the parking-places catalogue
// (parking-places.json: zones and garages with tariffs and working hours), POI lists by radius and by
// distance, POI/garage info, heatmap tile URLs and tile PNGs, availability predictions, and on-street
// parking: in advance (exact price, init, confirm, cancel; the time steps, the zone's free short
// stay, Brötchentaste, and the prolongation of a running one from its end) and start/stop (price, start, status, stop), priced minute by minute from the
// tariff.
package backend;

import backend.Accounts.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static backend.BackendServer.*;

final class Parking {

    static final double FREE_PLAN_FEE = 0.29;
    static final int VAT_PERCENT = 19;

    /** A tariff window: on these days from..to (to == null: until midnight) at this hourly price. */
    record Window(String label, Set<DayOfWeek> days, LocalTime from, LocalTime to, double perHour) {
        boolean covers(ZonedDateTime z) {
            LocalTime t = z.toLocalTime();
            return days.contains(z.getDayOfWeek()) && !t.isBefore(from) && (to == null || t.isBefore(to));
        }
    }

    /** One catalogue entry; j is the raw catalogue object. */
    static final class Place {
        final JsonObject j, tariff;
        final String id, type;
        final double lat, lng;
        final ZoneId zone;
        final List<Window> windows = new ArrayList<>();

        Place(JsonObject j) {
            this.j = j;
            id = str(j, "id");
            type = str(j, "type");
            lat = num(j, "latitude", 0);
            lng = num(j, "longitude", 0);
            zone = ZoneId.of(str(j, "timeZone") == null ? "Europe/Berlin" : str(j, "timeZone"));
            tariff = j.getAsJsonObject("tariff");
            for (JsonElement e : tariff.getAsJsonArray("hours")) {
                JsonObject h = e.getAsJsonObject();
                Set<DayOfWeek> days = EnumSet.noneOf(DayOfWeek.class);
                for (String part : str(h, "days").split(",")) {
                    String[] range = part.trim().split("-");
                    DayOfWeek a = day(range[0]), b = day(range[range.length - 1]);
                    for (DayOfWeek d = a; ; d = d.plus(1)) {
                        days.add(d);
                        if (d == b) break;
                    }
                }
                String to = str(h, "to");
                windows.add(new Window(str(h, "days"), days, LocalTime.parse(str(h, "from")),
                        "24:00".equals(to) ? null : LocalTime.parse(to), num(h, "pricePerHour", 0)));
            }
        }

        private static DayOfWeek day(String s) {
            for (DayOfWeek d : DayOfWeek.values()) if (d.name().startsWith(s.trim().toUpperCase())) return d;
            throw new IllegalArgumentException("day " + s);
        }

        String s(String key) {
            return str(j, key);
        }

        int t(String key, int def) {
            return (int) num(tariff, key, def);
        }

        boolean garage() {
            return "OFF_STREET".equals(type);
        }

        /** Hourly price at t, or -1 outside the working hours (no parking there then). */
        double rateAt(Instant t) {
            ZonedDateTime z = t.atZone(zone);
            for (Window w : windows) if (w.covers(z)) return w.perHour;
            return -1;
        }

        List<Integer> steps() {
            List<Integer> steps = new ArrayList<>();
            if (tariff.has("timeSteps")) for (JsonElement e : tariff.getAsJsonArray("timeSteps")) steps.add(e.getAsInt());
            return steps;
        }
    }

    /** An on-street parking transaction (kind START_STOP or TIME_AMOUNT). */
    static final class Tx {
        String id = newId("ost-"), userId, poiId, lpn, kind, status, pin, ownership, voucherCode, paymentName, authToken;
        Instant start, end;
        int minutes;
        double parking, fee, discount;
    }

    private final BackendServer s;
    final Map<String, Place> places = new LinkedHashMap<>();
    final Map<String, Tx> txs = new LinkedHashMap<>();

    Parking(BackendServer s) {
        this.s = s;
        for (JsonElement e : resource("parking-places.json").getAsJsonObject().getAsJsonArray("places")) {
            Place p = new Place(e.getAsJsonObject());
            places.put(p.id, p);
        }
    }

    void routes() {
        s.on("GET", "v2/poi/by-radius", r -> poiList(r, r.qInt("radiusInMeters", 1000)));
        s.on("GET", "v2/poi/by-distance", r -> poiList(r, Integer.MAX_VALUE));
        s.on("GET", "v2/onstreet/poi/{poiId}", r -> parkingInfo(place(r.p("poiId"), false)));
        s.on("GET", "v1/offstreet/poi/{poiId}", r -> garageInfo(place(r.p("poiId"), true)));
        s.on("GET", "v1/heatmap/{x}/{y}/{zoom}", this::heatmap);
        s.on("GET", "tiles/{x}/{y}/{zoom}.png", this::tile);
        s.on("POST", "predictive/predict", this::predict);
        s.on("POST", "v1/onstreet/startstop/price", r -> startStopPrice(r.user(), r.json()));
        s.on("POST", "v1/onstreet/startstop/start", r -> startStopStart(r.user(), r.json()));
        s.on("POST", "v1/onstreet/startstop/{transactionId}/ssStop", this::startStopStop);
        s.on("GET", "v1/onstreet/transaction/{transactionId}", r -> txJson(tx(r.user(), r.p("transactionId"))));
        s.on("POST", "v2/onstreet/timeamount/exactPrice", r -> txJson(inAdvance(r.user(), r.json(), false)));
        s.on("POST", "v2/onstreet/timeamount/start", r -> txJson(inAdvance(r.user(), r.json(), true)));
        s.on("POST", "v1/onstreet/timeamount/{transactionId}/confirm", this::inAdvanceConfirm);
        s.on("POST", "v1/onstreet/timeamount/{transactionId}/cancel", this::inAdvanceCancel);
    }

    void forget(User u) {
        txs.values().removeIf(t -> t.userId.equals(u.id));
    }

    Place place(String id, boolean garage) {
        Place p = places.get(id);
        if (p == null || p.garage() != garage) throw fail(404, "POI_NOT_FOUND", "Unknown parking place " + id + ".");
        return p;
    }

    // ---------------------------------------------------------------------------------------------
    // POIs

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object poiList(Req r, int radius) {
        double lat = r.qDouble("latitude"), lng = r.qDouble("longitude");
        List<String> types = r.qs("type");
        return el(places.values().stream()
                .filter(p -> types.isEmpty() || types.contains(p.type))
                .filter(p -> distance(lat, lng, p.lat, p.lng) <= radius)
                .sorted(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)))
                .limit(Math.max(0, r.qInt("limit", 500)))
                .map(this::poiJson).toList());
    }

    private JsonObject poiJson(Place p) {
        List<JsonObject> geo = new ArrayList<>();
        if (!p.garage()) { // the zone as a square polygon of sizeMeters around its centre
            double half = num(p.j, "sizeMeters", 200) / 2, dLat = half / 111320, dLng = dLat / Math.cos(Math.toRadians(p.lat));
            double[][] c = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}, {-1, -1}};
            List<JsonObject> coords = new ArrayList<>();
            for (double[] k : c) coords.add(obj("latitude", p.lat + k[0] * dLat, "longitude", p.lng + k[1] * dLng));
            geo.add(obj("type", "Polygon", "coordinates", coords));
        }
        double rate = p.rateAt(now());
        return obj("id", p.id, "name", p.s("name"), "type", p.type, "latitude", p.lat, "longitude", p.lng,
                "parkingObjectId", p.s("parkingObjectId"), "provider", p.s("provider"), "priceInfo", Math.max(0, rate),
                "geoObjects", geo, "metaData", metaData(p));
    }

    private static JsonObject metaData(Place p) {
        JsonObject m = p.j.getAsJsonObject("metaData");
        return obj("residentParking", bool(m, "residentParking"), "parkingDisc", bool(m, "parkingDisc"),
                "predictionSupported", bool(m, "predictionSupported"), "onSatSunUseParkingMachine", bool(m, "onSatSunUseParkingMachine"));
    }

    private static List<JsonObject> workingHours(Place p) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate today = LocalDate.now(p.zone);
        for (Window w : p.windows) {
            Instant from = today.atTime(w.from).atZone(p.zone).toInstant();
            Instant to = w.to == null ? today.plusDays(1).atStartOfDay(p.zone).toInstant() : today.atTime(w.to).atZone(p.zone).toInstant();
            String days = w.label.toLowerCase().replace("-", "–");
            list.add(obj("startTime", from, "endTime", to, "price", price(w.perHour),
                    "timeString", titleCase(days) + " " + w.from + " - " + (w.to == null ? "24:00" : w.to),
                    "priceString", String.format(Locale.ROOT, "%.2f %s/h", w.perHour, CURRENCY)));
        }
        return list;
    }

    private static String titleCase(String days) {
        StringBuilder b = new StringBuilder(days);
        for (int i = 0; i < b.length(); i++) {
            if (i == 0 || !Character.isLetter(b.charAt(i - 1))) b.setCharAt(i, Character.toUpperCase(b.charAt(i)));
        }
        return b.toString();
    }

    private JsonObject parkingInfo(Place p) {
        Instant now = now();
        List<JsonObject> steps = new ArrayList<>();
        for (int m : p.steps()) {
            if (m <= p.t("maxMinutes", 1440)) {
                steps.add(obj("timeInMinutes", m, "price", cost(p, now, now.plus(m, ChronoUnit.MINUTES)), "code", "T" + m));
            }
        }
        int inc = p.t("incrementMinutes", 15), bt = p.t("broetchentasteMinutes", 0);
        return obj("poiId", p.id, "parkingObjectId", p.s("parkingObjectId"), "poiName", p.s("name"),
                "parkingObjectName", p.s("parkingObjectName"), "latitude", p.lat, "longitude", p.lng,
                "workingHours", workingHours(p), "timeStepInfo", steps, "shortCode", p.s("shortCode"),
                "cityId", p.s("cityId"), "cityName", p.s("cityName"),
                "startStopEnabled", bool(p.tariff, "startStop"), "hasVignette", bool(p.j, "vignette"),
                "timeAmountEnabled", bool(p.tariff, "inAdvance"), "broetchentasteAvailable", bt > 0,
                "broetchentasteCode", bt > 0 ? "B" + bt : null, "broetchentasteTimeInMinutes", bt,
                "defaultParkingDuration", p.t("defaultMinutes", 60), "minParkTimeInMinutes", p.t("minMinutes", inc),
                "maxParkTimeInMinutes", p.t("maxMinutes", 1440),
                "parkingIncrementPrice", round2(Math.max(0, p.rateAt(now)) * inc / 60), "parkingIncrementDuration", inc,
                "poiStatus", p.s("status"), "poiProvider", p.s("provider"), "zoneCodeExternal", p.s("zoneCodeExternal"),
                "zoneColour", p.j.get("zoneColour"), "metaData", metaData(p), "contractualPartnerName", p.s("contractualPartnerName"));
    }

    private JsonObject garageInfo(Place p) {
        int capacity = (int) num(p.j, "capacity", 100);
        int free = (int) Math.round(capacity * availability(p, now()));
        double perHour = p.windows.get(0).perHour(), dayMax = num(p.tariff, "dailyMax", 0);
        String html = "<p>Open " + workingHours(p).stream().map(w -> str(w, "timeString")).reduce((a, b) -> a + ", " + b).orElse("")
                + "</p><p>" + String.format(Locale.ROOT, "%.2f %s per started hour", perHour, CURRENCY)
                + (dayMax > 0 ? String.format(Locale.ROOT, ", at most %.2f %s per day", dayMax, CURRENCY) : "") + "</p>";
        JsonObject info = obj("id", p.id, "parkingObjectId", p.s("parkingObjectId"), "poiName", p.s("name"),
                "parkingObjectName", p.s("parkingObjectName"), "latitude", p.lat, "longitude", p.lng,
                "workingHours", workingHours(p), "shortCode", p.s("shortCode"), "cityName", p.s("cityName"),
                "capacity", capacity, "entryHeightInMeters", num(p.j, "entryHeightInMeters", 2.0),
                "availability", free + " of " + capacity + " spaces free", "barcodeType", p.s("barcodeType"),
                "workingHoursHtml", html, "supportedPaymentTypes", p.j.get("paymentTypes"),
                "supportedIdentificationMediaTypes", p.j.get("identificationMedia"), "poiStatus", p.s("status"));
        info.add("parkingFeatures", p.j.get("features"));
        info.add("parkingFeatures ", p.j.get("features")); // the key the app's generated adapter reads (with the space)
        return info;
    }

    // ---------------------------------------------------------------------------------------------
    // Availability model, predictions, heatmap

    /** Share of free spaces at t: a day curve with morning and evening peaks, less on weekends, minus running sessions. */
    double availability(Place p, Instant t) {
        ZonedDateTime z = t.atZone(p.zone);
        double h = z.getHour() + z.getMinute() / 60.0;
        double demand = 0.15 + 0.55 * Math.exp(-Math.pow(h - 11, 2) / 8) + 0.35 * Math.exp(-Math.pow(h - 18, 2) / 6);
        if (z.getDayOfWeek().getValue() >= 6) demand *= 0.7;
        demand += (Math.floorMod(p.id.hashCode(), 100) / 100.0 - 0.5) * 0.2;
        long running = txs.values().stream().filter(x -> x.poiId.equals(p.id) && "ACTIVE".equals(status(x))).count();
        demand += running / num(p.j, "capacity", 100);
        return round2(Math.max(0.02, Math.min(0.98, 1 - demand)));
    }

    /** POST predictive/predict: PredictionArgs {tms, pred_horizon, locations:[{vendor_id, location_id}]}. */
    private Object predict(Req r) {
        JsonObject b = r.json();
        if (str(b, "tms") == null || !b.has("locations")) throw fail(400, "bad_request", "tms and locations are required.");
        Instant at = parseIso(str(b, "tms")).plus((long) num(b, "pred_horizon", 0), ChronoUnit.MINUTES);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("locations")) {
            JsonObject loc = e.getAsJsonObject();
            String id = str(loc, "location_id");
            Place p = places.values().stream().filter(x -> x.id.equals(id) || x.s("parkingObjectId").equals(id)).findFirst().orElse(null);
            if (p == null || !bool(p.j.getAsJsonObject("metaData"), "predictionSupported")) continue;
            out.add(obj("location_id", id, "model_version", "stand-in-occupancy-1", "round_pred_tms", at,
                    "round_avail", availability(p, at), "vendor_id", str(loc, "vendor_id")));
        }
        return el(out);
    }

    private static double tileX(double lng, int zoom) {
        return (lng + 180) / 360 * (1 << zoom);
    }

    private static double tileY(double lat, int zoom) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * (1 << zoom);
    }

    private List<Place> inTile(List<String> types, int x, int y, int zoom) {
        return places.values().stream().filter(p -> types.isEmpty() || types.contains(p.type))
                .filter(p -> tileX(p.lng, zoom) >= x - 0.1 && tileX(p.lng, zoom) < x + 1.1
                        && tileY(p.lat, zoom) >= y - 0.1 && tileY(p.lat, zoom) < y + 1.1).toList();
    }

    private Object heatmap(Req r) {
        int x = Integer.parseInt(r.p("x")), y = Integer.parseInt(r.p("y")), zoom = Integer.parseInt(r.p("zoom"));
        List<String> types = r.qs("poi_type");
        if (inTile(types, x, y, zoom).isEmpty()) return obj("url", null); // the app shows no tile there
        StringBuilder url = new StringBuilder(s.baseUrl() + "tiles/" + x + "/" + y + "/" + zoom + ".png");
        for (int i = 0; i < types.size(); i++) url.append(i == 0 ? '?' : '&').append("poi_type=").append(types.get(i));
        return obj("url", url.toString());
    }

    /** A 256x256 RGBA PNG with one blob per place, green (free) to red (full). */
    private Object tile(Req r) {
        int x = Integer.parseInt(r.p("x")), y = Integer.parseInt(r.p("y")), zoom = Integer.parseInt(r.p("zoom"));
        byte[] rgba = new byte[256 * 256 * 4];
        double metersPerPixel = 156543.03 / (1 << zoom);
        for (Place p : inTile(r.qs("poi_type"), x, y, zoom)) {
            double cx = (tileX(p.lng, zoom) - x) * 256, cy = (tileY(p.lat, zoom) - y) * 256;
            double radius = Math.max(6, Math.min(60, num(p.j, "sizeMeters", 120) / metersPerPixel));
            double a = availability(p, now());
            int red = (int) (255 * Math.min(1, 2 * (1 - a))), green = (int) (255 * Math.min(1, 2 * a));
            for (int py = (int) Math.max(0, cy - radius); py < Math.min(256, cy + radius); py++) {
                for (int px = (int) Math.max(0, cx - radius); px < Math.min(256, cx + radius); px++) {
                    double d = Math.hypot(px - cx, py - cy) / radius;
                    if (d >= 1) continue;
                    int i = (py * 256 + px) * 4, alpha = (int) (180 * (1 - d * d));
                    if (alpha <= (rgba[i + 3] & 0xff)) continue;
                    rgba[i] = (byte) red;
                    rgba[i + 1] = (byte) green;
                    rgba[i + 2] = 40;
                    rgba[i + 3] = (byte) alpha;
                }
            }
        }
        return new Raw("image/png", png(256, 256, rgba));
    }

    static byte[] png(int w, int h, byte[] rgba) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int row = 0; row < h; row++) {
                    z.write(0); // filter: none
                    z.write(rgba, row * w * 4, w * 4);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 6, 0, 0, 0}); // 8-bit RGBA, deflate, no filter, no interlace
            for (Object[] chunk : new Object[][]{{"IHDR", ihdr.toByteArray()}, {"IDAT", raw.toByteArray()}, {"IEND", new byte[0]}}) {
                byte[] type = ((String) chunk[0]).getBytes(StandardCharsets.US_ASCII), data = (byte[]) chunk[1];
                CRC32 crc = new CRC32();
                crc.update(type);
                crc.update(data);
                d.writeInt(data.length);
                d.write(type);
                d.write(data);
                d.writeInt((int) crc.getValue());
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Pricing

    /** The parking price from..to: each minute inside the working hours at that window's hourly price. */
    static double cost(Place p, Instant from, Instant to) {
        double sum = 0;
        for (Instant t = from; t.isBefore(to); t = t.plusSeconds(60)) {
            double rate = p.rateAt(t);
            if (rate > 0) sum += rate / 60;
        }
        return round2(sum);
    }

    /** Start/stop: the duration is rounded up to the increment and at least the minimum park time. */
    static double startStopCost(Place p, Instant from, Instant to) {
        int inc = p.t("incrementMinutes", 15);
        long minutes = Math.max(p.t("minMinutes", inc), (Duration.between(from, to).toSeconds() + 59) / 60);
        minutes = (minutes + inc - 1) / inc * inc;
        return cost(p, from, from.plus(minutes, ChronoUnit.MINUTES));
    }

    /** The tariff windows that fall into from..to. */
    private static List<JsonObject> billableTimes(Place p, Instant from, Instant to) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate last = to.atZone(p.zone).toLocalDate();
        for (LocalDate d = from.atZone(p.zone).toLocalDate().minusDays(1); !d.isAfter(last) && list.size() < 31; d = d.plusDays(1)) {
            for (Window w : p.windows) {
                if (!w.days.contains(d.getDayOfWeek())) continue;
                Instant a = d.atTime(w.from).atZone(p.zone).toInstant();
                Instant b = w.to == null ? d.plusDays(1).atStartOfDay(p.zone).toInstant() : d.atTime(w.to).atZone(p.zone).toInstant();
                if (b.isAfter(from) && a.isBefore(to)) list.add(obj("from", a, "to", b));
            }
        }
        return list;
    }

    static double fee(User u, double parking) {
        return "FREE".equals(u.subscription) && parking > 0 ? FREE_PLAN_FEE : 0;
    }

    /** Prices a transaction: parking, plan fee, and the discount of the user's first available parking voucher. */
    private void charge(User u, Tx t, double parking) {
        t.parking = parking;
        t.fee = fee(u, parking);
        Garage.Claim v = s.garage.parkingVoucher(u);
        t.voucherCode = v == null ? null : v.code;
        t.discount = v == null ? 0 : round2(Math.min(v.amount, parking + t.fee));
    }

    // ---------------------------------------------------------------------------------------------
    // On-street transactions

    private Place zone(JsonObject b, String mode) {
        Place p = place(str(b, "poiId"), false);
        if (!"ACTIVE".equals(p.s("status"))) throw fail(400, "FAIL_POI_NOT_ACTIVE", "Parking in this zone is not possible at the moment.");
        if (!bool(p.tariff, mode)) throw fail(400, "FAIL_PAYMENT_MODE_NOT_SUPPORTED", "This zone does not offer this way of paying.");
        if (str(b, "lpn") == null || str(b, "lpn").isBlank()) throw fail(400, "FAIL_LPN_MISSING", "Please choose a licence plate.").field("lpn", "required");
        return p;
    }

    private void checkOpen(Place p, Instant t) {
        if (p.rateAt(t) < 0) {
            throw fail(400, "FAIL_PARK_FORBIDDEN", "Paid parking is not possible outside the working hours of this zone.");
        }
    }

    private Tx tx(User u, String id) {
        Tx t = txs.get(id);
        if (t == null || !t.userId.equals(u.id)) throw fail(404, "TRANSACTION_NOT_FOUND", "Unknown parking transaction.");
        return t;
    }

    /** The status now: an active session ends by itself at its end time. */
    String status(Tx t) {
        if ("ACTIVE".equals(t.status) && !t.end.isAfter(now())) {
            t.status = "FINISHED";
            if ("START_STOP".equals(t.kind)) finishStartStop(t, t.end);
        }
        return t.status;
    }

    private void finishStartStop(Tx t, Instant end) {
        Place p = places.get(t.poiId);
        User u = s.accounts.users.get(t.userId);
        t.status = "FINISHED";
        t.end = end;
        charge(u, t, startStopCost(p, t.start, end));
        s.garage.useVoucher(u, t.voucherCode, t.discount);
    }

    JsonObject txJson(Tx t) {
        Place p = places.get(t.poiId);
        String status = t.id == null ? null : status(t);
        if ("ACTIVE".equals(status) && "START_STOP".equals(t.kind)) { // the running price so far
            charge(s.accounts.users.get(t.userId), t, startStopCost(p, t.start, now()));
        }
        double parking = t.parking, total = round2(parking + t.fee - t.discount);
        List<JsonObject> info = new ArrayList<>();
        info.add(obj("name", "Zone", "value", p.s("zoneCodeExternal") + " – " + p.s("name"), "type", "STRING", "key", "zone", "provider", p.s("provider")));
        if (t.paymentName != null) info.add(obj("name", "Payment method", "value", t.paymentName, "type", "STRING", "key", "paymentMethod", "provider", p.s("provider")));
        return obj("transactionID", t.id == null ? "" : t.id, "price", price(total), "feeAmount", price(t.fee),
                "feeVatPercentage", VAT_PERCENT, "discountAmount", price(t.discount), "parkingPriceAmount", price(parking),
                "lpn", t.lpn, "pin", t.pin, "transactionStatus", status, "parkingStart", t.start, "parkingEnd", t.end,
                "additionalTransInfo", info,
                "voucherInfo", t.voucherCode == null ? List.of() : List.of(obj("amount", t.discount, "code", t.voucherCode)),
                "billableTimes", t.id == null // a quote shows the tariff windows of the whole day
                        ? billableTimes(p, LocalDate.now(p.zone).atStartOfDay(p.zone).toInstant(),
                        LocalDate.now(p.zone).plusDays(1).atStartOfDay(p.zone).toInstant())
                        : billableTimes(p, t.start, t.end), "parkingObjectId", p.s("parkingObjectId"), "poiId", p.id,
                "paymentProviderDetails", t.authToken == null ? null
                        : obj("provider", "FSPAY", "authToken", t.authToken, "customerEmail", s.accounts.users.get(t.userId).email));
    }

    /** A quote: the minimum charge from now, with the plan fee; no transaction is stored. */
    private Object startStopPrice(User u, JsonObject b) {
        Place p = zone(b, "startStop");
        Tx quote = new Tx();
        quote.id = null;
        quote.userId = u.id;
        quote.poiId = p.id;
        quote.lpn = str(b, "lpn");
        quote.start = now();
        quote.end = quote.start.plus(Math.max(p.t("minMinutes", 15), p.t("incrementMinutes", 15)), ChronoUnit.MINUTES);
        charge(u, quote, startStopCost(p, quote.start, quote.end));
        return txJson(quote);
    }

    private Object startStopStart(User u, JsonObject b) {
        Place p = zone(b, "startStop");
        Instant now = now();
        checkOpen(p, now);
        String lpn = str(b, "lpn").trim().toUpperCase();
        for (Tx other : txs.values()) {
            if (other.lpn.equals(lpn) && other.userId.equals(u.id) && "ACTIVE".equals(status(other))) {
                throw fail(409, "FAIL_PARK_ALREADY_ACTIVE", "There is already a running parking session for " + lpn + ".");
            }
        }
        Tx t = new Tx();
        t.userId = u.id;
        t.poiId = p.id;
        t.lpn = lpn;
        t.kind = "START_STOP";
        t.status = "ACTIVE";
        t.pin = digits(4);
        t.ownership = str(b, "ownershipType") == null ? "PRIVATE" : str(b, "ownershipType");
        t.paymentName = s.payments.requireUsable(u).name;
        t.start = now;
        t.end = now.plus(p.t("maxMinutes", 1440), ChronoUnit.MINUTES); // the latest end; stop sets the real one
        charge(u, t, 0);
        txs.put(t.id, t);
        return txJson(t);
    }

    private Object startStopStop(Req r) {
        Tx t = tx(r.user(), r.p("transactionId"));
        if (!"START_STOP".equals(t.kind)) throw fail(400, "FAIL_NOT_START_STOP", "This is not a start/stop parking.");
        if ("ACTIVE".equals(status(t))) finishStartStop(t, now());
        return txJson(t);
    }

    /** In advance: exactPrice (store == false) only quotes; start stores an INIT transaction. */
    private Tx inAdvance(User u, JsonObject b, boolean store) {
        Place p = zone(b, "inAdvance");
        String code = str(b, "code");
        int minutes = code != null && code.matches("[TB]\\d+") ? Integer.parseInt(code.substring(1)) : -1;
        // "B<minutes>": the short stay (Brötchentaste) of the tariff, at its own price (free unless the tariff says)
        boolean shortStay = code != null && code.startsWith("B");
        if (shortStay ? minutes != p.t("broetchentasteMinutes", 0) || minutes <= 0
                : !p.steps().contains(minutes) || minutes > p.t("maxMinutes", 1440)) {
            throw fail(400, "FAIL_INVALID_TIME_STEP", "Please choose one of the offered parking durations.");
        }
        Instant now = now();
        checkOpen(p, now);
        Tx t = new Tx();
        t.userId = u.id;
        t.poiId = p.id;
        t.lpn = str(b, "lpn").trim().toUpperCase();
        t.kind = "TIME_AMOUNT";
        t.minutes = minutes;
        t.start = prolongedFrom(u, p, t.lpn, now);
        t.end = t.start.plus(minutes, ChronoUnit.MINUTES);
        t.ownership = str(b, "ownershipType") == null ? "PRIVATE" : str(b, "ownershipType");
        charge(u, t, shortStay ? num(p.tariff, "broetchentastePrice", 0) : cost(p, t.start, t.end));
        if (!store) {
            t.id = null;
            return t;
        }
        Payments.Option pay = s.payments.requireUsable(u);
        t.paymentName = pay.name;
        t.status = "INIT";
        // the card check (SCA) is for a charge to a card
        if (bool(b, "scaEnabled") && "TOKEN_CREDIT_CARD".equals(pay.type) && t.parking + t.fee > t.discount) t.authToken = newId("sca-");
        txs.put(t.id, t);
        return t;
    }

    /**
     * Where an in-advance parking starts: a prolongation (the plate has an in-advance parking of
     * this user running in this zone) follows the latest running one's end, any other starts now.
     */
    private Instant prolongedFrom(User u, Place p, String lpn, Instant now) {
        Instant start = now;
        for (Tx o : txs.values()) {
            if ("TIME_AMOUNT".equals(o.kind) && o.userId.equals(u.id) && o.poiId.equals(p.id) && o.lpn.equals(lpn)
                    && "ACTIVE".equals(status(o)) && o.end.isAfter(start)) start = o.end;
        }
        return start;
    }

    private Object inAdvanceConfirm(Req r) {
        User u = r.user();
        Tx t = tx(u, r.p("transactionId"));
        if ("INIT".equals(t.status)) {
            t.start = prolongedFrom(u, places.get(t.poiId), t.lpn, now());
            t.status = "ACTIVE";
            t.end = t.start.plus(t.minutes, ChronoUnit.MINUTES);
            t.pin = digits(4);
            charge(u, t, t.parking); // the voucher may have been used up since init
            s.garage.useVoucher(u, t.voucherCode, t.discount);
        } else if ("FAILED".equals(t.status)) {
            throw fail(409, "FAIL_TRANSACTION_CANCELLED", "This parking was cancelled.");
        }
        return txJson(t);
    }

    private Object inAdvanceCancel(Req r) {
        Tx t = tx(r.user(), r.p("transactionId"));
        if (!"INIT".equals(t.status) && !"FAILED".equals(t.status)) {
            throw fail(409, "FAIL_TRANSACTION_NOT_CANCELLABLE", "A paid parking cannot be cancelled.");
        }
        t.status = "FAILED";
        t.voucherCode = null;
        t.discount = 0;
        return txJson(t);
    }

    /** The transaction-history view of an on-street transaction. */
    JsonObject history(Tx t) {
        Place p = places.get(t.poiId);
        JsonObject j = txJson(t);
        String status = status(t);
        return obj("id", t.id, "poiType", "ON_STREET", "poiId", p.id, "parkingObjectId", p.s("parkingObjectId"),
                "poiName", p.s("name"), "parkingObjectName", p.s("parkingObjectName"), "cityName", p.s("cityName"),
                "latitude", p.lat, "longitude", p.lng,
                "transactionType", "START_STOP".equals(t.kind) ? "ON_STREET_START_STOP" : "ON_STREET_TIME_AMOUNT",
                "transactionStatus", status, "transactionStatusDescription", describe(status), "transactionStatusMessage", null,
                "startTime", t.start, "endTime", t.end, "durationInMin", Duration.between(t.start, t.end).toMinutes(),
                "price", j.get("price"), "parkingPriceAmount", j.get("parkingPriceAmount"), "feeAmount", j.get("feeAmount"),
                "discountAmount", j.get("discountAmount"), "additionalTransInfo", j.get("additionalTransInfo"),
                "licensePlate", t.lpn, "ticketCode", null, "pin", t.pin, "identificationMediaType", "LICENSE_PLATE",
                "identificationMediaValue", t.lpn, "parkingDisc", bool(p.j.getAsJsonObject("metaData"), "parkingDisc"),
                "ownershipType", t.ownership);
    }

    static String describe(String status) {
        return switch (status == null ? "" : status) {
            case "INIT" -> "Waiting for confirmation";
            case "PENDING" -> "In progress";
            case "ACTIVE" -> "Parking";
            case "FINISHED" -> "Finished";
            case "FAILED" -> "Cancelled";
            default -> status;
        };
    }
}
