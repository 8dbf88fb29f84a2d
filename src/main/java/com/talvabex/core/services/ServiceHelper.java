/*
 * Prepares backend HTTP traffic. appendGlobalHeaders fills in default headers a request lacks and,
 * for paths containing poi, adds HMAC-SHA256 signature headers built through encode and
 * bytesToHex. readBodyWithoutConsuming lets a caller read a response body while leaving it
 * readable for later consumers. All members are static.
 */
package com.talvabex.core.services;

import android.text.TextUtils;
import android.util.Base64;

import com.talvabex.core.AppConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

public final class ServiceHelper {

    /**
     * Header names checked against the incoming request before each default is added.
     */
    private static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    private static final String HEADER_X_API_KEY = "x-apikey";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_JSON_PRETTY_PRINT = "Json-Pretty-Print";
    private static final String HEADER_ACCEPT = "Accept";
    private static final String HEADER_SIGNATURE = "x-signature";
    private static final String HEADER_SIGNATURE_TIMESTAMP = "x-signature-timestamp";
    private static final String HEADER_SIGNATURE_NONCE = "x-signature-nonce";

    /**
     * Matched as a substring of the encoded path, so any path containing these letters, such as
     * v2/poi/by-radius, gets signed.
     */
    private static final String POI_PATH = "poi";

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Shared nonce source; the nextDouble value is sent as its decimal string.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Throws even when reached by reflection, so no instance is ever created.
     */
    private ServiceHelper() {
        throw new AssertionError("Not instantiable");
    }

    /**
     * Append to each call to backend the missing global headers: <br>
     * - x-apikey, Accept-Language, User-Agent, Accept, Json-Pretty-Print on debuggable builds,
     * and the HMAC signature headers for poi calls
     */
    public static Request appendGlobalHeaders(Request request) {
        // Names come from the original request, so a header the caller already set is kept and its
        // default skipped; the defaults go on a copy made by newBuilder.
        Set<String> headersName = request.headers().names();
        Request.Builder newRequestBuilder = request.newBuilder();
        if (!headersName.contains(HEADER_X_API_KEY)) {
            newRequestBuilder.addHeader(HEADER_X_API_KEY, AppConfig.serviceXApiKey());
        }
        if (!headersName.contains(HEADER_ACCEPT_LANGUAGE)) {
            // Only the language code of the device locale is sent, for example en.
            newRequestBuilder.addHeader(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().getLanguage());
        }
        if (!headersName.contains(HEADER_USER_AGENT)) {
            newRequestBuilder.addHeader(HEADER_USER_AGENT,
                    AppConfig.userAgent() + "/" + AppConfig.versionName());
        }
        if(AppConfig.debuggable() && !headersName.contains(HEADER_JSON_PRETTY_PRINT)) {
            newRequestBuilder.addHeader(HEADER_JSON_PRETTY_PRINT, "true");
        }
        if(!headersName.contains(HEADER_ACCEPT)) {
            newRequestBuilder.addHeader(HEADER_ACCEPT, "application/json");
        }
        //We add the x-signature header
        //x-signature: HMAC(timestamp + nonce + Base64(query or last path segment))
        // x-signature-timestamp: timestamp
        // x-signature-nonce: nonce
        if(request.url().encodedPath().contains(POI_PATH)) {
            // A signing failure is logged and swallowed, so the request still goes out with the
            // other headers but without a signature.
            try {
                appendHmacPoiHeaders(request, newRequestBuilder);
            } catch (Exception e) {
                Timber.e(e, "Exception caught appending HMAC headers");
            }
        }

        return newRequestBuilder.build();
    }

    /**
     * Signs the query string, or the last path segment when there is no query; for
     * /v1/offstreet/poi/abc with no query the signed value comes from abc.
     */
    private static void appendHmacPoiHeaders(Request request, Request.Builder newRequestBuilder) throws Exception {
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String nonceValue = String.valueOf(NONCE_RANDOM.nextDouble());
        String poiPathSegment = request.url().encodedQuery();
        List<String> requestPaths = request.url().pathSegments();
        if(requestPaths.isEmpty()) {
            return;
        }
        if(TextUtils.isEmpty(poiPathSegment)) {
            poiPathSegment = requestPaths.get(requestPaths.size() - 1);
        }
        if(poiPathSegment == null) {
            return;
        }
        // Spaces are stripped before Base64; Android's DEFAULT flag wraps lines and ends the
        // output with a newline, which becomes part of the signed text.
        String encodedPoiId = Base64.encodeToString(poiPathSegment.replace(" ","").getBytes(StandardCharsets.UTF_8),Base64.DEFAULT );
        // Timestamp, nonce and encoded id are joined with no separator and keyed with
        // AppConfig.serviceHMACApiKey.
        String hashedBytes = ServiceHelper.encode(AppConfig.serviceHMACApiKey(), timestamp + nonceValue + encodedPoiId);

        Set<String> headersName = request.headers().names();

        // The three headers are added together unless the request already carries all three.
        if(!headersName.contains(HEADER_SIGNATURE) || !headersName.contains(HEADER_SIGNATURE_TIMESTAMP) || !headersName.contains(HEADER_SIGNATURE_NONCE)) {
            newRequestBuilder.addHeader(HEADER_SIGNATURE, hashedBytes);
            newRequestBuilder.addHeader(HEADER_SIGNATURE_TIMESTAMP, timestamp);
            newRequestBuilder.addHeader(HEADER_SIGNATURE_NONCE, nonceValue);
        }

    }


    /**
     * Computes HMAC-SHA256 of data under key, both as UTF-8 bytes, and returns 64 lowercase hex
     * characters for the 32-byte digest.
     */
    public static String encode(String key, String data) throws Exception {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        sha256_HMAC.init(secret_key);
        return bytesToHex(sha256_HMAC.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a signed byte into 0 to 255, so -1 becomes 255 and prints as ff
            // instead of giving a negative index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Utility method to read the body as plain text w/o consuming the response body.
     *
     * @param response {@link okhttp3.Response} to read the body from
     * @return {@code response} body as plain text
     * @throws IOException if something failed while reading the buffer
     */
    public static String readBodyWithoutConsuming(Response response) throws IOException {
        final ResponseBody responseBody = response.body();
        final BufferedSource source = responseBody.source();
        // Pulls the whole remaining body into memory so the buffer holds all of it.
        source.request(Long.MAX_VALUE); // request the entire body.
        final Buffer buffer = source.buffer();
        // clone buffer before reading from it
        Charset charset = UTF8;
        final MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        // Reading a clone leaves the original buffer intact for whoever consumes the body next; a
        // content type without a charset falls back to UTF-8.
        return buffer.clone().readString(charset);
    }
}
