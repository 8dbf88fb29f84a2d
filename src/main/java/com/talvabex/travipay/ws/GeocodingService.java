package com.talvabex.travipay.ws;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reverse geocoding through Google's Geocoding web service: the address of a point on the map, for
 * the taxi and public-transport start and destination.
 */
public class GeocodingService {

    private static final String URL = "https://maps.googleapis.com/maps/api/geocode/json?latlng=%f,%f&language=%s";

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Emits the first address found for latLng, or null when the service found none; the request
     * runs on the io scheduler and the result is delivered on the main thread.
     */
    public static Observable<GeoCodeAddress> createObservable(final LatLng latLng) {
        return Observable.fromCallable(new Callable<GeoCodeAddress>() {
            @Override
            public GeoCodeAddress call() throws Exception {
                String url = String.format(Locale.US, URL, latLng.latitude, latLng.longitude,
                        Locale.getDefault().getLanguage());
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("Geocoding failed: HTTP " + response.code());
                    }
                    GeoCodeResponse result = new Gson().fromJson(response.body().charStream(), GeoCodeResponse.class);
                    return result == null || result.results == null || result.results.isEmpty() ?
                            null : result.results.get(0);
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static class GeoCodeAddress {
        @SerializedName("formatted_address")
        public String formatted_address;
    }

    static class GeoCodeResponse {
        @SerializedName("status")
        String status;
        @SerializedName("results")
        List<GeoCodeAddress> results;
    }
}
