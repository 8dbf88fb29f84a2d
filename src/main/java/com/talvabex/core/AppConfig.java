/*
 * Holds process-wide build and service settings in static fields that startup code writes once and
 * the rest of the app reads afterward. Each setter rejects an empty or out-of-range value and
 * fails if its field already holds a value. Each getter fails if its field was never set, so the
 * empty, zero or false default always means "unset" and is never handed out. Setters and getters
 * are synchronized static methods and share the class lock. assertState checks most fields in one
 * pass, and the nested Stage enum turns a build-type string into a stage and tells production
 * stages from the others.
 */
package com.talvabex.core;

import android.text.TextUtils;

import com.talvabex.core.utils.Preconditions;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class AppConfig {

    // Holds the debug flag, but its false default looks the same as an explicit false, so
    // _debuggable_is_set is kept alongside it to record whether a value was given.
    private static boolean DEBUGGABLE;
    // Becomes true on the first setDebuggable call and is never reset, so a second call fails and
    // debuggable() refuses to answer before the first call.
    private static boolean _debuggable_is_set;
    // Null until setStage succeeds; stage() and assertState both treat null as unset.
    private static Stage STAGE;
    // For this and every String field below, null or empty means unset: each setter rejects empty
    // input, and each getter and assertState test with TextUtils.isEmpty.
    private static String APP_ID;
    private static String VERSION_NAME;
    // Zero means unset. setVersionCode accepts only values of 1 and above, so a stored value can
    // never be confused with the default.
    private static int VERSION_CODE;
    // The two API key fields are not covered by assertState, so a missing key is detected only
    // when its getter is first called.
    private static String SERVICE_X_API_KEY;
    private static String SERVICE_HMAC_API_KEY;
    private static String TARGET_NAME;
    private static String USER_AGENT;
    private static String FILES_AUTHORITY;
    private static String HOST_SMS_SHORTLINK;
    private static String ADJUST_TOKEN;
    // LOGIN_CLIENT_ID and the two login URL fields are also left out of assertState and are
    // validated only by their own getters.
    private static String LOGIN_CLIENT_ID;
    private static String SERVICE_URL_LOGIN;
    private static String SERVICE_URL_LOGIN_REDIRECT;
    // Each country has its own service URL field with a getter/setter pair, and the same holds for
    // the portal URLs below. Nothing in this class selects one of them by country at run time.
    private static String SERVICE_URL_GERMANY;
    private static String SERVICE_URL_ITALY;
    private static String SERVICE_URL_SPAIN;
    private static String SERVICE_URL_AUSTRIA;
    private static String PORTAL_URL_GERMANY;
    private static String PORTAL_URL_ITALY;
    private static String PORTAL_URL_SPAIN;
    private static String PORTAL_URL_AUSTRIA;

    // The value can be written only once. The first call stores it and marks it set, and any later
    // call fails whatever the value, with a message that shows both the old and the new value.
    public static synchronized void setDebuggable(boolean debuggable) {
        // Tests the companion flag rather than DEBUGGABLE, because false is a legal value that
        // still has to count as set.
        Preconditions.checkArgument(!_debuggable_is_set,
                String.format("debuggable already set!! old value -> '%b', new value -> '%b'",
                        DEBUGGABLE, debuggable)
        );
        DEBUGGABLE = debuggable;
        _debuggable_is_set = true;
    }

    // Fails if setDebuggable has not run yet, instead of quietly returning the false default, so
    // code that reads the flag too early is caught.
    public static synchronized boolean debuggable() {
        Preconditions.checkArgument(_debuggable_is_set, "debuggable not set!");
        return DEBUGGABLE;
    }

    // Takes the raw build-type string and stores the matching Stage; for example, "kstage" becomes
    // K_STAGE.
    public static synchronized void setStage(String buildType) {
        // Runs before fromBuildType, because switching on a null String throws
        // NullPointerException, and an empty string would otherwise fall through to the default
        // branch.
        Preconditions.checkArgument(!TextUtils.isEmpty(buildType), "When setting the stage, make sure the buildType value is not null or empty!");
        // The stage can be set only once; the failure message prints the current stage and the
        // rejected build type.
        Preconditions.checkArgument(STAGE == null,
                String.format("stage already set!! stage value -> '%s', buildType value -> '%s'", STAGE, buildType)
        );
        // If buildType is not one of the five known lowercase names, fromBuildType throws and
        // STAGE stays null, so a later call with a valid name can still succeed.
        STAGE = Stage.fromBuildType(buildType);
    }

    // Requires an earlier successful setStage; without one the check fails rather than returning
    // null.
    public static synchronized Stage stage() {
        Preconditions.checkArgument(STAGE != null, "stage not set!");
        return STAGE;
    }

    // Follows the same write-once pattern as every String setter here: the input must be non-empty
    // and the field must still be empty.
    public static synchronized void setAppId(String appId) {
        Preconditions.checkArgument(!TextUtils.isEmpty(appId), "When setting the appId, make sure the value is not null or empty!");
        // Checking with isEmpty instead of == null is enough because the setter never stores an
        // empty string, so the field is either null or a real value.
        Preconditions.checkArgument(
                TextUtils.isEmpty(APP_ID),
                String.format("appId already set!! old value -> '%s', new value -> '%s'", APP_ID, appId)
        );
        APP_ID = appId;
    }

    // Never returns null or an empty string; reading before setAppId makes the check fail.
    public static synchronized String appId() {
        Preconditions.checkArgument(!TextUtils.isEmpty(APP_ID), "appId not set!");
        return APP_ID;
    }

    public static synchronized void setVersionName(String versionName) {
        Preconditions.checkArgument(!TextUtils.isEmpty(versionName), "When setting the versionName, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(VERSION_NAME),
                String.format("versionName already set!! old value -> '%s', new value -> '%s'", VERSION_NAME, versionName)
        );
        VERSION_NAME = versionName;
    }

    public static synchronized String versionName() {
        Preconditions.checkArgument(!TextUtils.isEmpty(VERSION_NAME), "versionName not set!");
        return VERSION_NAME;
    }

    // The lower bound of 1 keeps 0 free as the unset marker, so passing 0 or any negative number
    // fails this first check.
    public static synchronized void setVersionCode(int versionCode) {
        Preconditions.checkArgument(versionCode >= 1, "When setting the versionCode, make sure the value is not smaller than 1!");
        // A second call fails even with the same value, because the field is already non-zero; for
        // example, setVersionCode(42) followed by setVersionCode(42) fails on the second call.
        Preconditions.checkArgument(
                VERSION_CODE == 0,
                String.format("versionCode already set!! old value -> '%d', new value -> '%d'", VERSION_CODE, versionCode)
        );
        VERSION_CODE = versionCode;
    }

    // Uses >= 1 to match the setter's range, so any value returned is at least 1.
    public static synchronized int versionCode() {
        Preconditions.checkArgument(VERSION_CODE >= 1, "versionCode not set!");
        return VERSION_CODE;
    }

    // Unlike the other setters, the already-set message here includes neither the old nor the new
    // key.
    public static synchronized void setServiceXApiKey(String xApiKey) {
        Preconditions.checkArgument(!TextUtils.isEmpty(xApiKey), "When setting the x-apikey, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_X_API_KEY),
                "x-apikey already set!!"
        );
        // Stored as given; serviceXApiKey() returns this exact string.
        SERVICE_X_API_KEY = xApiKey;
    }

    public static synchronized String serviceXApiKey() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_X_API_KEY), "x-apikey not set!");
        return SERVICE_X_API_KEY;
    }

    // Same write-once rule as setServiceXApiKey, and its failure message likewise contains no key
    // value.
    public static synchronized void setServiceHMACApiKey(String hmacApiKey) {
        Preconditions.checkArgument(!TextUtils.isEmpty(hmacApiKey), "When setting the hmac-apikey, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_HMAC_API_KEY),
                "hmac-apikey already set!!"
        );
        SERVICE_HMAC_API_KEY = hmacApiKey;
    }

    public static synchronized String serviceHMACApiKey() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_HMAC_API_KEY), "hmac-apikey not set!");
        return SERVICE_HMAC_API_KEY;
    }

    // Write-once like the other String settings; a second non-empty value fails even if it equals
    // the stored one.
    public static synchronized void setTargetName(String targetName) {
        Preconditions.checkArgument(!TextUtils.isEmpty(targetName), "When setting the targetName, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(TARGET_NAME),
                String.format("targetName already set!! old value -> '%s', new value -> '%s'", TARGET_NAME, targetName)
        );
        TARGET_NAME = targetName;
    }

    public static synchronized String targetName() {
        Preconditions.checkArgument(!TextUtils.isEmpty(TARGET_NAME), "targetName not set!");
        return TARGET_NAME;
    }

    // The string is stored unchanged, and userAgent() returns it exactly as set, with no
    // formatting or fallback.
    public static synchronized void setUserAgent(String userAgent) {
        Preconditions.checkArgument(!TextUtils.isEmpty(userAgent), "When setting the userAgent, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(USER_AGENT),
                String.format("userAgent already set!! old value -> '%s', new value -> '%s'", USER_AGENT, userAgent)
        );
        USER_AGENT = userAgent;
    }

    public static synchronized String userAgent() {
        Preconditions.checkArgument(!TextUtils.isEmpty(USER_AGENT), "userAgent not set!");
        return USER_AGENT;
    }

    // Getters and setters may be called in any order relative to other fields; only each field's
    // own setter must run before its getter.
    public static synchronized String filesAuthority() {
        Preconditions.checkArgument(!TextUtils.isEmpty(FILES_AUTHORITY), "filesAuthority not set!");
        return FILES_AUTHORITY;
    }

    public static synchronized void setFilesAuthority(String filesAuthority) {
        Preconditions.checkArgument(!TextUtils.isEmpty(filesAuthority), "When setting the filesAuthority, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(FILES_AUTHORITY),
                String.format("filesAuthority already set!! old value -> '%s', new value -> '%s'", FILES_AUTHORITY, filesAuthority)
        );
        FILES_AUTHORITY = filesAuthority;
    }

    public static synchronized String hostSmsShortLink() {
        Preconditions.checkArgument(!TextUtils.isEmpty(HOST_SMS_SHORTLINK), "hostSmsShortLink not set!");
        return HOST_SMS_SHORTLINK;
    }

    // Guards only HOST_SMS_SHORTLINK; its failure message spells the name as smsHostShortLink.
    public static synchronized void setHostSmsShortLink(String hostSmsShortLink) {
        Preconditions.checkArgument(!TextUtils.isEmpty(hostSmsShortLink), "When setting the hostSmsShortLink, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(HOST_SMS_SHORTLINK),
                String.format("smsHostShortLink already set!! old value -> '%s', new value -> '%s'", HOST_SMS_SHORTLINK, hostSmsShortLink)
        );
        HOST_SMS_SHORTLINK = hostSmsShortLink;
    }

    public static synchronized String adjustToken() {
        Preconditions.checkArgument(!TextUtils.isEmpty(ADJUST_TOKEN), "adjustToken not set!");
        return ADJUST_TOKEN;
    }

    public static synchronized void setAdjustToken(String adjustToken) {
        Preconditions.checkArgument(!TextUtils.isEmpty(adjustToken), "When setting the adjustToken, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(ADJUST_TOKEN),
                String.format("adjustToken already set!! old value -> '%s', new value -> '%s'", ADJUST_TOKEN, adjustToken)
        );
        ADJUST_TOKEN = adjustToken;
    }

    public static synchronized String loginClientId() {
        Preconditions.checkArgument(!TextUtils.isEmpty(LOGIN_CLIENT_ID), "loginClientId not set!");
        return LOGIN_CLIENT_ID;
    }

    // Once stored, the client id cannot be replaced for the life of the process, because there is
    // no reset path.
    public static synchronized void setLoginClientId(String loginClientId) {
        Preconditions.checkArgument(!TextUtils.isEmpty(loginClientId), "When setting the loginClientId, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(LOGIN_CLIENT_ID),
                String.format("loginClientId already set!! old value -> '%s', new value -> '%s'", LOGIN_CLIENT_ID, loginClientId)
        );
        LOGIN_CLIENT_ID = loginClientId;
    }

    public static synchronized String serviceUrlLogin() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_LOGIN), "serviceUrlLogin not set!");
        return SERVICE_URL_LOGIN;
    }

    // Both login URL fields follow the same rules and are independent of each other, so each must
    // be set by its own call.
    public static synchronized void setServiceUrlLogin(String serviceUrlLogin) {
        Preconditions.checkArgument(!TextUtils.isEmpty(serviceUrlLogin), "When setting the serviceUrlLogin, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_URL_LOGIN),
                String.format("serviceUrlLogin already set!! old value -> '%s', new value -> '%s'", SERVICE_URL_LOGIN, serviceUrlLogin)
        );
        SERVICE_URL_LOGIN = serviceUrlLogin;
    }

    public static synchronized String serviceUrlLoginRedirect() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_LOGIN_REDIRECT), "serviceUrlLoginRedirect not set!");
        return SERVICE_URL_LOGIN_REDIRECT;
    }

    public static synchronized void setServiceUrlLoginRedirect(String serviceUrlLoginRedirect) {
        Preconditions.checkArgument(!TextUtils.isEmpty(serviceUrlLoginRedirect), "When setting the serviceUrlLoginRedirect, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_URL_LOGIN_REDIRECT),
                String.format("serviceUrlLoginRedirect already set!! old value -> '%s', new value -> '%s'", SERVICE_URL_LOGIN_REDIRECT, serviceUrlLoginRedirect)
        );
        SERVICE_URL_LOGIN_REDIRECT = serviceUrlLoginRedirect;
    }

    public static synchronized String serviceUrlGermany() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_GERMANY), "serviceUrlGermany not set!");
        return SERVICE_URL_GERMANY;
    }

    // Each country setter guards only its own field, so setting Germany says nothing about Italy;
    // assertState is where all four service URLs must be present together.
    public static synchronized void setServiceUrlGermany(String serviceUrlGermany) {
        Preconditions.checkArgument(!TextUtils.isEmpty(serviceUrlGermany), "When setting the serviceUrlGermany, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_URL_GERMANY),
                String.format("serviceUrlGermany already set!! old value -> '%s', new value -> '%s'", SERVICE_URL_GERMANY, serviceUrlGermany)
        );
        SERVICE_URL_GERMANY = serviceUrlGermany;
    }

    public static synchronized String serviceUrlItaly() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_ITALY), "serviceUrlItaly not set!");
        return SERVICE_URL_ITALY;
    }

    public static synchronized void setServiceUrlItaly(String serviceUrlItaly) {
        Preconditions.checkArgument(!TextUtils.isEmpty(serviceUrlItaly), "When setting the serviceUrlItaly, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_URL_ITALY),
                String.format("serviceUrlItaly already set!! old value -> '%s', new value -> '%s'", SERVICE_URL_ITALY, serviceUrlItaly)
        );
        SERVICE_URL_ITALY = serviceUrlItaly;
    }

    public static synchronized String serviceUrlAustria() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_AUSTRIA), "serviceUrlAustria not set!");
        return SERVICE_URL_AUSTRIA;
    }

    public static synchronized void setServiceUrlAustria(String serviceUrlAustria) {
        Preconditions.checkArgument(!TextUtils.isEmpty(serviceUrlAustria), "When setting the serviceUrlAustria, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_URL_AUSTRIA),
                String.format("serviceUrlAustria already set!! old value -> '%s', new value -> '%s'", SERVICE_URL_AUSTRIA, serviceUrlAustria)
        );
        SERVICE_URL_AUSTRIA = serviceUrlAustria;
    }

    public static synchronized String serviceUrlSpain() {
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_SPAIN), "serviceUrlSpain not set!");
        return SERVICE_URL_SPAIN;
    }

    public static synchronized void setServiceUrlSpain(String serviceUrlSpain) {
        Preconditions.checkArgument(!TextUtils.isEmpty(serviceUrlSpain), "When setting the serviceUrlSpain, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(SERVICE_URL_SPAIN),
                String.format("serviceUrlSpain already set!! old value -> '%s', new value -> '%s'", SERVICE_URL_SPAIN, serviceUrlSpain)
        );
        SERVICE_URL_SPAIN = serviceUrlSpain;
    }

    // Portal URLs follow the same write-once and non-empty rules as the service URLs and are
    // checked together near the end of assertState.
    public static synchronized String portalUrlGermany() {
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_GERMANY), "portalUrlGermany not set!");
        return PORTAL_URL_GERMANY;
    }

    public static synchronized void setPortalUrlGermany(String portalUrlGermany) {
        Preconditions.checkArgument(!TextUtils.isEmpty(portalUrlGermany), "When setting the portalUrlGermany, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(PORTAL_URL_GERMANY),
                String.format("portalUrlGermany already set!! old value -> '%s', new value -> '%s'", PORTAL_URL_GERMANY, portalUrlGermany)
        );
        PORTAL_URL_GERMANY = portalUrlGermany;
    }

    public static synchronized String portalUrlItaly() {
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_ITALY), "portalUrlItaly not set!");
        return PORTAL_URL_ITALY;
    }

    public static synchronized void setPortalUrlItaly(String portalUrlItaly) {
        Preconditions.checkArgument(!TextUtils.isEmpty(portalUrlItaly), "When setting the portalUrlItaly, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(PORTAL_URL_ITALY),
                String.format("portalUrlItaly already set!! old value -> '%s', new value -> '%s'", PORTAL_URL_ITALY, portalUrlItaly)
        );
        PORTAL_URL_ITALY = portalUrlItaly;
    }

    public static synchronized String portalUrlAustria() {
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_AUSTRIA), "portalUrlAustria not set!");
        return PORTAL_URL_AUSTRIA;
    }

    public static synchronized void setPortalUrlAustria(String portalUrlAustria) {
        Preconditions.checkArgument(!TextUtils.isEmpty(portalUrlAustria), "When setting the portalUrlAustria, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(PORTAL_URL_AUSTRIA),
                String.format("portalUrlAustria already set!! old value -> '%s', new value -> '%s'", PORTAL_URL_AUSTRIA, portalUrlAustria)
        );
        PORTAL_URL_AUSTRIA = portalUrlAustria;
    }

    public static synchronized String portalUrlSpain() {
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_SPAIN), "portalUrlSpain not set!");
        return PORTAL_URL_SPAIN;
    }

    public static synchronized void setPortalUrlSpain(String portalUrlSpain) {
        Preconditions.checkArgument(!TextUtils.isEmpty(portalUrlSpain), "When setting the portalUrlSpain, make sure the value is not null or empty!");
        Preconditions.checkArgument(
                TextUtils.isEmpty(PORTAL_URL_SPAIN),
                String.format("portalUrlSpain already set!! old value -> '%s', new value -> '%s'", PORTAL_URL_SPAIN, portalUrlSpain)
        );
        PORTAL_URL_SPAIN = portalUrlSpain;
    }

    // Checks, in one pass, that startup has filled every field listed below and fails on the first
    // missing one in the order written. For example, if everything is set except ADJUST_TOKEN, the
    // check on that field fails and the URL checks never run. It reads the fields directly rather
    // than through the getters, and it does not check the API keys, LOGIN_CLIENT_ID or the two
    // login URLs.
    public static void assertState() {
        // Tests the flag rather than DEBUGGABLE, for the same reason debuggable() does.
        Preconditions.checkArgument(_debuggable_is_set, "DEBUGGABLE must be set before Application.onCreate()");
        Preconditions.checkArgument(STAGE != null, "STAGE must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(APP_ID), "APP_ID must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(VERSION_NAME), "VERSION_NAME must be set before Application.onCreate()");
        // Matches versionCode(): 0 means setVersionCode never ran.
        Preconditions.checkArgument(VERSION_CODE >= 1, "VERSION_CODE must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(TARGET_NAME), "TARGET_NAME must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(USER_AGENT), "USER_AGENT must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(FILES_AUTHORITY), "FILES_AUTHORITY must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(HOST_SMS_SHORTLINK), "HOST_SMS_SHORTLINK must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(ADJUST_TOKEN), "ADJUST_TOKEN must be set before Application.onCreate()");

        // All four service URLs must be present; a build that uses only one country still has to
        // set the other three.
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_GERMANY), "SERVICE_URL_GERMANY must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_ITALY), "SERVICE_URL_ITALY must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_AUSTRIA), "SERVICE_URL_AUSTRIA must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(SERVICE_URL_SPAIN), "SERVICE_URL_SPAIN must be set before Application.onCreate()");

        // The four portal URLs are checked after the service URLs, so a missing service URL is
        // reported first.
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_GERMANY), "PORTAL_URL_GERMANY must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_ITALY), "PORTAL_URL_ITALY must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_AUSTRIA), "PORTAL_URL_AUSTRIA must be set before Application.onCreate()");
        Preconditions.checkArgument(!TextUtils.isEmpty(PORTAL_URL_SPAIN), "PORTAL_URL_SPAIN must be set before Application.onCreate()");
    }

    // Throwing from the private constructor means even a reflective attempt to create an instance
    // fails, so all access stays static.
    private AppConfig() { throw new AssertionError("Not instantiable"); }

    // These are the five build stages that setStage can store, one for each build-type name
    // accepted by fromBuildType.
    public enum Stage {
        DEBUG, I_STAGE, K_STAGE, P_STAGE, RELEASE;

        /**
         * Matching is exact and case-sensitive: "istage" maps to I_STAGE, while "IStage" or
         * "i_stage" reaches the default branch and throws.
         */
        static Stage fromBuildType(String buildType) {
            switch (buildType) {
                case "debug":
                    return DEBUG;
                case "istage":
                    return I_STAGE;
                case "kstage":
                    return K_STAGE;
                case "pstage":
                    return P_STAGE;
                case "release":
                    return RELEASE;
                default:
                    // The message includes the raw input, so a mistyped build type appears exactly
                    // as it was passed.
                    throw new IllegalArgumentException("Unknown built type " + buildType);
            }
        }

        /**
         * True only for P_STAGE and RELEASE; DEBUG, I_STAGE and K_STAGE count as non-production.
         */
        public boolean isProduction() {
            return this == P_STAGE || this == RELEASE;
        }
    }


}
