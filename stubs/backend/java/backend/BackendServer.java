// Stand-in for the app's backend server, which can't be had here: a small in-memory server on
// 127.0.0.1 (com.sun.net.httpserver + Gson) that answers the routes of the app's Retrofit services
// (core.services.UserService / PublicService / PublicBasicService / PredictiveParkingService and
// app.AppMigrationApiInterface) with the JSON shapes the app's Gson adapters read.
//
// URL layout (one base, http://127.0.0.1:PORT/):
//   tenant service URLs and serviceUrlLogin  -> base            (token: auth/realms/<realm>/protocol/openid-connect/token,
//                                                                SSO sign-in: auth/realms/<realm>/protocol/openid-connect/auth)
//   predictive-parking base URL              -> base + "predictive/"   (POST predictive/predict)
//   migration info base URL                  -> base            (GET sunhill_app_migration.json)
//   heatmap tile images                      -> base + "tiles/<x>/<y>/<zoom>.png" (URL handed out by v1/heatmap)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final SecureRandom RANDOM = new SecureRandom();
    static final String CURRENCY = "EUR";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Gson prettyGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    final Instant started = Instant.now().truncatedTo(ChronoUnit.SECONDS);
    final Accounts accounts;
    final Payments payments;
    final Parking parking;
    final Garage garage;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> pushTokens = new LinkedHashMap<>();
    private final List<JsonObject> feedbackInbox = new ArrayList<>();
    private boolean verbose;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    /** A non-JSON answer (tile PNG, template HTML). */
    record Raw(String contentType, byte[] bytes) {
    }

    /** A redirect of the browser (302) to this location. */
    record Redirect(String location) {
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        accounts = new Accounts(this);
        payments = new Payments(this);
        parking = new Parking(this);
        garage = new Garage(this);

        on("GET", "v1/info", this::serverInfo);
        // -Dbackend.app-migration=<file> serves another list (e.g. app-migration-end-of-life.json)
        on("GET", "sunhill_app_migration.json", r -> resource(System.getProperty("backend.app-migration",
                "app-migration.json")).getAsJsonObject().get("entries"));
        on("POST", "v1/push-token", this::registerPushToken);
        on("POST", "v2/feedback", this::feedback);
        accounts.routes();
        payments.routes();
        parking.routes();
        garage.routes();
        accounts.seed();

        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:PORT/ with the trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("backend listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    /** Registers a route; path is relative to the root, "{name}" matches one path segment. */
    void on(String method, String path, Handler handler) {
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        try {
            Req req = new Req(this, ex);
            Object result = null;
            boolean pathKnown = false, handled = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(ex.getRequestMethod())) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    req.params.put(route.names.get(i), decode(m.group(i + 1).replace("+", "%2B")));
                }
                synchronized (this) {
                    result = route.handler.handle(req);
                }
                handled = true;
                break;
            }
            if (!handled) {
                throw pathKnown ? fail(405, "method_not_allowed", "Method not allowed.")
                        : fail(404, "not_found", "No such resource: /" + path);
            }
            if (result instanceof Raw raw) {
                type = raw.contentType();
                out = raw.bytes();
            } else if (result instanceof Redirect redirect) {
                status = 302;
                ex.getResponseHeaders().set("Location", redirect.location());
                out = new byte[0];
            } else {
                JsonElement json = result == null ? new JsonObject() : (JsonElement) result;
                boolean pretty = "true".equals(ex.getRequestHeaders().getFirst("Json-Pretty-Print"));
                out = (pretty ? prettyGson : gson).toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = gson.toJson(e.body()).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException | IllegalStateException | NumberFormatException | ClassCastException e) {
            status = 400;
            out = gson.toJson(fail(400, "bad_request", "Malformed request: " + e.getMessage()).body())
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(fail(500, "server_error", "Internal error: " + e).body()).getBytes(StandardCharsets.UTF_8);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("correlate-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: path parameters, query, headers, body. */
    static final class Req {
        final BackendServer s;
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query;
        final String body;

        Req(BackendServer s, HttpExchange ex) throws IOException {
            this.s = s;
            this.ex = ex;
            this.query = parsePairs(ex.getRequestURI().getRawQuery());
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        int qInt(String name, int def) {
            String v = q(name);
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
        }

        double qDouble(String name) {
            String v = q(name);
            if (v == null) throw fail(400, "bad_request", "Missing query parameter " + name + ".");
            return Double.parseDouble(v);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            JsonElement e = body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            if (!e.isJsonObject()) throw fail(400, "bad_request", "A JSON object body is required.");
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            if (!e.isJsonArray()) throw fail(400, "bad_request", "A JSON array body is required.");
            return e.getAsJsonArray();
        }

        String form(String name) {
            List<String> v = parsePairs(body).get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The caller, from the Bearer access token; 401 invalid_token otherwise. */
        Accounts.User user() {
            return s.accounts.authenticate(header("Authorization"));
        }

        /** Two-letter language from Accept-Language ("de-DE,de;q=0.9" -> "de"), default "en". */
        String lang() {
            String h = header("Accept-Language");
            if (h == null || h.length() < 2 || !Character.isLetter(h.charAt(0))) return "en";
            return h.substring(0, 2).toLowerCase();
        }
    }

    static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------------------------------------
    // Errors: the app's ErrorResponse envelope {"code","message","errors":[{"field","message","code"}]};
    // token-endpoint errors use the OAuth keys {"error","error_description"}, which ErrorResponse also reads.

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final boolean oauth;
        final JsonArray errors = new JsonArray();

        ApiError(int status, String code, String message, boolean oauth) {
            super(message);
            this.status = status;
            this.code = code;
            this.oauth = oauth;
        }

        ApiError field(String field, String message) {
            errors.add(obj("field", field, "message", message, "code", code));
            return this;
        }

        boolean hasFields() {
            return errors.size() > 0;
        }

        JsonObject body() {
            return oauth ? obj("error", code, "error_description", getMessage())
                    : obj("code", code, "message", getMessage(), "errors", errors);
        }
    }

    static ApiError fail(int status, String code, String message) {
        return new ApiError(status, code, message, false);
    }

    static ApiError oauthFail(int status, String code, String description) {
        return new ApiError(status, code, description, true);
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Instant t) return new JsonPrimitive(iso(t));
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("Not JSON: " + v.getClass());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double num(JsonObject o, String key, double def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    static JsonObject price(double amount) {
        return obj("amount", round2(amount), "currency", CURRENCY);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** ISO-8601 in UTC without fractions, as the app's Date adapter writes and reads it. */
    static String iso(Instant t) {
        return t == null ? null : t.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static Instant parseIso(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (Exception ignored) {
            try {
                return LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
            } catch (Exception e) {
                throw fail(400, "bad_request", "Not an ISO-8601 date: " + s);
            }
        }
    }

    static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS);
    }

    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** A data file of the stand-in, from the class path under /backend/. */
    static JsonElement resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("Missing resource /backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Server info, push tokens, feedback

    private Object serverInfo(Req r) {
        // Never ask for an update: latest = the app's own version (from "User-Agent: <agent>/<versionName>"),
        // minimum = the lower of that and 1.0.0.
        String app = appVersion(r.header("User-Agent"));
        String latest = app != null ? app : "1.0.0";
        String min = app != null && compareVersions(app, "1.0.0") < 0 ? app : "1.0.0";
        // -Dbackend.min-version=<version> asks for a forced update
        min = System.getProperty("backend.min-version", min);
        if (compareVersions(min, latest) > 0) latest = min;
        return obj("versionAndroid", latest, "versionAndroidMin", min,
                "pricePremium", price(Accounts.PRICE_PREMIUM), "pricePremiumPlus", price(Accounts.PRICE_PREMIUM_PLUS));
    }

    static String appVersion(String userAgent) {
        if (userAgent == null || !userAgent.contains("/") || userAgent.matches("(?i)(curl|wget|okhttp|java|python).*")) return null;
        Matcher m = Pattern.compile("^(\\d+(?:\\.\\d+)*)").matcher(userAgent.substring(userAgent.lastIndexOf('/') + 1));
        return m.find() ? m.group(1) : null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** A line in the stand-in's log (its standard output when run by start.sh). */
    void log(String line) {
        if (verbose) System.out.println(line);
    }

    private Object registerPushToken(Req r) {
        Accounts.User u = r.user();
        JsonObject b = r.json();
        ApiError e = fail(400, "VALIDATION_FAILED", "The push registration is incomplete.");
        for (String f : List.of("token", "os", "version", "appInstallationId", "locale")) {
            String v = str(b, f);
            if (v == null || v.isBlank()) e.field(f, f + " must not be empty");
        }
        if (e.hasFields()) throw e;
        b.addProperty("userId", u.id);
        b.addProperty("registeredOn", iso(now()));
        pushTokens.put(str(b, "appInstallationId"), b);
        return obj();
    }

    private Object feedback(Req r) {
        Accounts.User u = r.user();
        JsonObject b = r.json();
        ApiError e = fail(400, "VALIDATION_FAILED", "Please fill in all fields.");
        for (String f : List.of("appVersion", "emailAddress", "emailContent", "emailSubject", "os")) {
            String v = str(b, f);
            if (v == null || v.isBlank()) e.field(f, f + " must not be empty");
        }
        if (e.hasFields()) throw e;
        b.addProperty("userId", u.id);
        b.addProperty("accountEmail", u.email);
        b.addProperty("receivedOn", iso(now()));
        feedbackInbox.add(b);
        if (verbose) System.out.println("support mail from " + u.id + ": " + str(b, "emailSubject"));
        return obj();
    }
}
