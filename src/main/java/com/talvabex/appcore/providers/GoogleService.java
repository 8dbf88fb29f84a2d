/*
 * Fetches map data over HTTP with OkHttp and wraps each call in an RxJava Observable that only
 * runs when subscribed. createPolyLineObservable builds a Directions request URL through
 * getPolyLineRequestUrl, takes the first route's encoded overview polyline and decodes it into
 * LatLng points. It turns every failure after the URL is built into an empty list. searchLocation
 * geocodes a free-text address and emits the first result's coordinates, and its failures reach
 * the subscriber as errors.
 */
package com.talvabex.appcore.providers;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class GoogleService {

    public static final String GOOGLE_DIRECTIONS_API_URL = "https://maps.googleapis.com/maps/api/directions/json";

    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    private GoogleService() {
    }

    /**
     * @param context   application context
     * @param client    the okHttpClient to be used for making requests
     * @param src       starting position
     * @param dst       target position (park)
     *
     * @return          an Observable that emits the list of positions forming the arc
     */
    public static Observable<List<LatLng>> createPolyLineObservable(final Context context,
                                                                    final OkHttpClient client,
                                                                    final LatLng src,
                                                                    final LatLng dst) {
        // fromCallable defers the whole request until subscription, and the blocking execute()
        // then runs on whatever scheduler the subscriber chose.
        return Observable.fromCallable(() -> {
            // The URL is built before the try block, so a failure while reading the API key
            // resource is signalled as onError instead of becoming an empty list.
            Request request = new Request.Builder()
                    .url(getPolyLineRequestUrl(context, src, dst)).build();
            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    JSONObject json = new JSONObject(new String(response.body().bytes()));

                    // Only routes[0] is used, and its overview_polyline.points string is decoded
                    // by PolyUtil into the ordered points of the arc.
                    JSONArray array = json.getJSONArray("routes");
                    if (array.length() > 0) {
                        JSONObject routes = array.getJSONObject(0);
                        JSONObject poly = routes.getJSONObject("overview_polyline");
                        String polyline = poly.getString("points");
                        return PolyUtil.decode(polyline);
                    } else {
                        // A successful reply with no routes yields an empty list, so callers get
                        // no points instead of an error.
                        return Collections.emptyList();
                    }
                } else {
                    // An unsuccessful response is closed before throwing, and the IOException is
                    // then caught below like any other failure.
                    response.close();
                    throw new IOException(response.toString());
                }
            } catch (Throwable t) {
                Timber.e(t);
                return Collections.emptyList();
            }
        });
    }

    /**
     * Builds a request url for polyline request
     *
     * @param context   application context
     * @param src       starting position
     * @param dst       target position (park)
     *
     * @return   a request url to be used to obtain the list of positions describing a polyline
     */
    private static String getPolyLineRequestUrl(final Context context, final LatLng src, final LatLng dst) {
        // Resources from client module
        int res_id = context.getResources().getIdentifier("google_directions_api_key", "string", context.getPackageName());
        // getIdentifier returns 0 when the app package has no string named
        // google_directions_api_key, and getString(0) then throws.
        final String key = context.getString(res_id);

        // Uri.Builder percent-encodes each query value, and coordinates are sent as "lat,lng", for
        // example origin=52.5,13.4, with driving mode fixed.
        Uri builtUri = Uri.parse(GOOGLE_DIRECTIONS_API_URL)
                .buildUpon()
                .appendQueryParameter("origin", src.latitude + "," + src.longitude)
                .appendQueryParameter("destination", dst.latitude + "," + dst.longitude)
                .appendQueryParameter("key", key)
                .appendQueryParameter("mode", "driving")
                .build();

        String url = builtUri.toString();
        Timber.d("Polyline request Uri -> '%s'", url);
        return url;
    }

    public static Observable<LatLng> searchLocation(final OkHttpClient okHttpClient,
                                                    final String address) {
        // Unlike the polyline call there is no catch here, so HTTP failures and JSON errors reach
        // the subscriber's onError.
        return Observable.fromCallable(() -> {
            StringBuilder sb = new StringBuilder("https://maps.googleapis.com/maps/api/geocode/json");
            sb.append("?sensor=true");
            try {
                sb.append("&address=");
                // The address is form-encoded as UTF-8, so "Main St 1" becomes "Main+St+1".
                String urlencodedAddress = URLEncoder.encode(address,"utf-8");
                sb.append(urlencodedAddress);
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
            }

            Request request = new Request.Builder().url(sb.toString()).build();

            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String responseString = new String(response.body().bytes());

                final JSONObject json = new JSONObject(responseString);
                final JSONArray array = json.getJSONArray("results");
                // Results are scanned in order, and the first entry that has geometry.location
                // supplies the emitted LatLng.
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject jsonAPR = array.getJSONObject(i);
                    final JSONObject geometry = jsonAPR.getJSONObject("geometry");
                    if (geometry != null) {
                        final JSONObject locationJson = geometry.getJSONObject("location");
                        if (locationJson != null) {
                            final double lat = locationJson.getDouble("lat");
                            final double lng = locationJson.getDouble("lng");
                            return new LatLng(lat, lng);
                        }
                    }
                }
                // In RxJava 2 a null returned from fromCallable is signalled as a
                // NullPointerException, so "no result" reaches the subscriber as an error, not as
                // an item.
                return null;
            } else {
                response.close();
                // A non-2xx reply closes the response and fails the stream with an IOException
                // that carries no message.
                throw new IOException();
            }
        });
    }
}
