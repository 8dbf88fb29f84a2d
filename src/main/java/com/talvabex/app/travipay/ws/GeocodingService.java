/*
 * Converts between coordinates and addresses by calling the Google Geocoding web API over
 * HttpURLConnection and parsing its JSON with org.json. createObservable runs reverse geocoding
 * off the main thread and delivers the first result, wrapped so that a missing address can still
 * be emitted, while getLocationFromAddress does forward geocoding synchronously on the calling
 * thread. Both build the same base URL with sensor=true, read the whole response into a string,
 * disconnect in finally, and turn network or parsing failures into empty or partial results or
 * null instead of throwing.
 */
package com.talvabex.app.travipay.ws;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GeocodingService {

    private static final String TAG = GeocodingService.class.getSimpleName();

    /**
     * Despite the name, this is the geocode endpoint; OUT_JSON is appended to it to select a JSON
     * response.
     */
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/geocode";

    private static final String OUT_JSON = "/json";

    /**
     * Mutable holder for one geocoding result; any component absent from the response stays null,
     * and toString prints only the non-null fields, one "name: value" line each.
     */
    public static class GeoCodeAddress {
        public String formatted_address;
        public String street_number;
        public String route;
        public String locality;
        public String country;
        public String postal_code;


        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            if (formatted_address != null) {
                b.append("formatted_address: " + formatted_address + "\n");
            }
            if (street_number != null) {
                b.append("street_number: " + street_number + "\n");
            }
            if (route != null) {
                b.append("route: " + route + "\n");
            }
            if (locality != null) {
                b.append("locality: " + locality + "\n");
            }
            if (country != null) {
                b.append("country: " + country + "\n");
            }
            if (postal_code != null) {
                b.append("postal_code: " + postal_code + "\n");
            }
            return b.toString();
        }


        /**
         * Wraps a possibly null address so it can still be emitted through RxJava 2, which rejects
         * null items.
         */
        public static final class Container {

            private final GeoCodeAddress address;

            public Container(GeoCodeAddress address) {
                this.address = address;
            }

            public GeoCodeAddress get() {
                return address;
            }

        }

    }

    /**
     * Emits one Container holding the first result, or an empty one when the lookup fails or finds
     * nothing; the work runs on a new thread and the item is delivered on the Android main thread,
     * so subscribers can update views directly.
     */
    public static Observable<GeoCodeAddress.Container> createObservable(final LatLng latLng) {
        return Observable.fromCallable(() -> {
            ArrayList<GeoCodeAddress> resultList = preformGeoCoding(latLng);
            if (resultList.size() > 0) {
                return new GeoCodeAddress.Container(resultList.get(0));
            }
            return new GeoCodeAddress.Container(null);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Do the geo coding
     *
     * @param latLng latlng
     */
    private static ArrayList<GeoCodeAddress> preformGeoCoding(LatLng latLng) {
        // Blocking reverse lookup; e.g. LatLng(45.46, 9.19) requests
        // .../geocode/json?sensor=true&latlng=45.46,9.19 and yields one GeoCodeAddress per entry
        // of the response's results array, in response order.
        ArrayList<GeoCodeAddress> resultList = new ArrayList<>();
        StringBuilder jsonResults = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            {
                String url = "&latlng=" + latLng.latitude + "," + latLng.longitude;

                URL requestUrl =
                        new URL(PLACES_API_BASE + OUT_JSON + "?sensor=true" + url);
                conn = (HttpURLConnection) requestUrl.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());
                // Load the results into a StringBuilder
                char[] buff = new char[1024];
                int read;
                // Reads 1024-char chunks until read returns -1 at end of stream, appending only
                // the chars actually read in each pass.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A URL or network failure returns the still-empty list, which createObservable turns
            // into an empty Container.
            return resultList;
        } catch (IOException e) {
            e.printStackTrace();
            return resultList;
        } finally {
            // Runs on the success and error paths alike, so the connection is released before any
            // parsing starts.
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Create a JSON object hierarchy from the results
        try {
            Timber.d("geocode > " + jsonResults.toString());
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("results");
            // Extract the Place descriptions from the results
            resultList = new ArrayList<>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                GeoCodeAddress resultAddr = new GeoCodeAddress();
                resultAddr.formatted_address = predsJsonArray.getJSONObject(i).getString("formatted_address");
                JSONArray address_components = predsJsonArray.getJSONObject(i).getJSONArray("address_components");
                for (int j = 0; j < address_components.length(); j++) {
                    JSONObject obj = address_components.getJSONObject(j);
                    JSONArray types = obj.getJSONArray("types");
                    String long_name = obj.getString("long_name");
                    // A component can list several types and each matching type sets its field; a
                    // later component with the same type overwrites an earlier one.
                    for (int k = 0; k < types.length(); k++) {
                        String typestr = types.getString(k);
                        if (typestr.equals("street_number")) {
                            resultAddr.street_number = long_name;
                        } else if (typestr.equals("route")) {
                            resultAddr.route = long_name;
                        } else if (typestr.equals("locality")) {
                            resultAddr.locality = long_name;
                        } else if (typestr.equals("country")) {
                            resultAddr.country = long_name;
                        } else if (typestr.equals("postal_code")) {
                            resultAddr.postal_code = long_name;
                        }
                    }
                }
                resultList.add(resultAddr);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Cannot process JSON results", e);
        }
        return resultList;
    }

    /**
     * Synchronous forward lookup with no thread switching, so the caller chooses the thread;
     * returns the first result's geometry.location as a LatLng, or null on a URL, network or JSON
     * failure or when results is empty.
     */
    public static LatLng getLocationFromAddress(String strAddress) {

        StringBuilder jsonResults = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            {
                // encode the address to comply to special chars and accented letters too
                String url = "&address=" + URLEncoder.encode(strAddress, "utf-8");

                // Form encoding turns spaces into '+' and non-ASCII letters into UTF-8 percent
                // escapes, e.g. "Via Roma 1" becomes address=Via+Roma+1.
                URL requestUrl =
                        new URL(PLACES_API_BASE + OUT_JSON + "?sensor=true" + url);
                conn = (HttpURLConnection) requestUrl.openConnection();
                InputStreamReader in = new InputStreamReader(conn.getInputStream());
                // Load the results into a StringBuilder
                char[] buff = new char[1024];
                int read;
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "Error processing Places API URL", e);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "Error connecting to Places API", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Create a JSON object hierarchy from the results
        try {
            Timber.d("geocode > " + jsonResults.toString());
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("results");

            JSONObject latlng = null;
            for (int i = 0; i < predsJsonArray.length(); i++) {
                // org.json's getJSONObject throws JSONException for a missing key instead of
                // returning null, so the first result is always the one used, and if it lacks
                // geometry or location the method ends in the catch and returns null.
                if ((latlng = predsJsonArray.getJSONObject(i).getJSONObject("geometry")) != null &&
                        (latlng = latlng.getJSONObject("location")) != null) {

                    // lat and lng are read as doubles; a missing or non-numeric value also throws
                    // and leads to null.
                    return new LatLng(latlng.getDouble("lat"), latlng.getDouble("lng"));
                }
            }

        } catch (JSONException e) {
            Log.e(TAG, "Cannot process JSON results", e);
        }
        return null;
    }

}
