/*
 * Loads parking points of interest and stores payment results. createPoiListObservable runs a
 * blocking OkHttp request on the io scheduler and streams the JSON into a PoiSparseArray, with
 * readPoi parsing each object. It hands the result to the main thread. saveCurrentTransaction
 * saves the active parking, schedules its reminder, adds the prolongation shortcut and then saves
 * a location according to the user's setting. closestPoi asks the service for nearby points, picks
 * the one nearest to a position, and pairs it with a route polyline from the user's location.
 */
package com.talvabex.travipay.providers;

import android.app.Application;
import android.location.Location;
import android.support.annotation.NonNull;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.talvabex.shared.entity.ClosestPoi;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.managers.ShorcutSettings;
import com.talvabex.travipay.map.ClosestPoiManager;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.model.MyLocationData;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.model.PoiSparseArray;
import com.talvabex.travipay.ws.GoogleService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TravipayProvider {
    TraviPayService traviPayService;
    OkHttpClient okHttpClient;
    Application application;
    ReminderManager reminderManager;
    CurrentLocationProvider currentLocationProvider;

    public TravipayProvider(Application application, OkHttpClient okHttpClient,
                            CurrentLocationProvider currentLocationProvider, TraviPayService traviPayService, ReminderManager reminderManager) {
        this.application = application;
        this.okHttpClient = okHttpClient;
        this.currentLocationProvider = currentLocationProvider;
        this.traviPayService = traviPayService;
        this.reminderManager = reminderManager;
    }


    /**
     * The request starts again on each subscription and emits exactly one PoiSparseArray or one
     * error.
     */
    public Observable<PoiSparseArray> createPoiListObservable(@NonNull final LatLngBounds boundsForLoad) {


        return Observable.create(new Observable.OnSubscribe<PoiSparseArray>() {

            @Override
            public void call(Subscriber<? super PoiSparseArray> subscriber) {
                // The area is sent as its north-east and south-west corners, and only point types
                // 1 to 4 are requested.
                HttpUrl httpUrl = HttpUrl.parse("https://app.parking-service.example/api/v2/GetPoisInArea").newBuilder()
                        .addQueryParameter("NeLat", boundsForLoad.northeast.latitude + "")
                        .addQueryParameter("NeLng", boundsForLoad.northeast.longitude + "")
                        .addQueryParameter("SWLat", boundsForLoad.southwest.latitude + "")
                        .addQueryParameter("SWLng", boundsForLoad.southwest.longitude + "")
                        .addQueryParameter("PoiTypeFilter", "1,2,3,4")
                        .build();
                String url = httpUrl.toString();
                Timber.d(url);
                Request.Builder builder = new Request.Builder().url(url);
                Request request = builder.build();
                Response response = null;
                try {
                    // execute() blocks, which is why the observable is subscribed on
                    // Schedulers.io().
                    response = okHttpClient.newCall(request).execute();

                    // A non-2xx status is turned into an IOException so that it reaches the
                    // subscriber through the same onError path as network failures.
                    if (!response.isSuccessful())
                        throw new IOException("Not OK");

                    long startTime = System.currentTimeMillis();
                    PoiSparseArray listToReturn = new PoiSparseArray(boundsForLoad);
                    // The body is parsed as a stream with JsonReader, so the whole reply is never
                    // held as one string.
                    JsonReader jsonReader = new JsonReader(new InputStreamReader(response.body().byteStream()));
                    Timber.d("Content length > " + response.body().contentLength());
                    // networkResponse() is read only for logging the headers.
                    if (response.networkResponse().headers() != null)
                        Timber.d(response.networkResponse().headers().toString());
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String name = jsonReader.nextName();
                        // Only the "result" array is parsed. Each point is stored under its
                        // poiLocationID, and "status" and any other keys are skipped.
                        if (name.equals("result")) {
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                Poi poi = readPoi(jsonReader);
                                listToReturn.put(poi.poiLocationID, poi);
                            }
                            jsonReader.endArray();
                        } else if (name.equals("status")) {
                            jsonReader.skipValue();
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    jsonReader.close();
                    long endTime = System.currentTimeMillis();
                    Timber.d(String.format("PoiSparseArray generation time: %.2f, items: %d", (endTime - startTime) / 1000f, listToReturn.size()));
                    // Nothing is emitted after the subscriber has unsubscribed. The body is still
                    // closed in finally either way.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(listToReturn);
                        subscriber.onCompleted();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                } finally {
                    // The body is closed on success, on a non-2xx status and on a parse failure
                    // alike. Doing so releases the connection back to OkHttp.
                    if (response != null && response.body() != null)
                        response.body().close();
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PoiInfo> poiInfo(long poiLocationID) {
        return traviPayService.poiinfo(poiLocationID).compose(new RxTransformWsResponseWrapper<PoiInfo>());
    }

    /**
     * synchronized lets two payments on the same provider save and schedule one after the other.
     * Without it, their ActiveParking saves could interleave.
     */
    public synchronized void saveCurrentTransaction(PoiInfo poiInfo, ParkPayTransaction parkPayTransaction, String plate) {
        ActiveParking activeParking;

        activeParking = ActiveParking.createNewParking(parkPayTransaction.transactionID, poiInfo.poiLocationId, poiInfo.name, poiInfo.cityName,
                poiInfo.latitude, poiInfo.longitude, parkPayTransaction.parkingStart, parkPayTransaction.parkingEnd, parkPayTransaction.pin, plate);

        // The parking is saved before the reminder and location steps, because
        // processAutoLocationSavingAfterPayment loads it back with ActiveParking.load.
        activeParking.save(MyApplication.getInstance().getApplicationContext());

        // A reminder alarm needs an end time, so a transaction without parkingEnd gets none.
        if (activeParking.timeEnd != null)
            reminderManager.makeReminderAlarm(activeParking);
        else
            Timber.d("Alarm not making due the activeParking.timeEnd() missing ? ");

        ShorcutSettings.addParkProlongationShortcut(application);
        processAutoLocationSavingAfterPayment();
    }


    public void processAutoLocationSavingAfterPayment() {

        try {
            // Setting "0" saves the device's current location only if one is known. Setting "1"
            // saves the location of the parking just saved, if it is still active. Any other value
            // saves nothing.
            LatLng current =  currentLocationProvider.currentLocation();
            String settings = MyPreferences.getInstance().getSettingsSaveLocation();

            if ("0".equals(settings) && current != null) {
                MyPreferences.getInstance().saveMyLocationData(new MyLocationData(current));
            } else if ("1".equals(settings)) {

                ActiveParking activeParking = ActiveParking.load(application);
                if (activeParking.isActive()) {
                    MyPreferences.getInstance().saveMyLocationData(new MyLocationData(activeParking.location));
                }
            }
        } catch (Exception e) {
            // Any failure here is printed and swallowed, so location saving never breaks the
            // payment flow that calls it.
            e.printStackTrace();
        }
    }

    public Observable<ClosestPoiManager.ClosestPoiResult> closestPoi(final LatLng position, final LatLng myLocation, Integer[] typeIDs) {

        // The chain has three steps. The service result is reduced to one nearest point, a route
        // to that point is fetched, and then the point and the route are combined into one
        // ClosestPoiResult.
        return traviPayService.closestPoi(position.latitude, position.longitude, typeIDs).map(new Func1<WsResponseWrapper<ClosestPoi[]>, ClosestPoi>() {
            @Override
            public ClosestPoi call(WsResponseWrapper<ClosestPoi[]> closestPoiResult) {
                // A failed reply and an empty result both become an IOException delivered through
                // onError. This keeps list[0] below from going out of bounds.
                if (!closestPoiResult.isOkAndHasResult() || closestPoiResult.result.length == 0)
                    throw OnErrorThrowable.from(new IOException("Result from /getclosestpois is not ok"));

                ClosestPoi[] list = closestPoiResult.result;

                // Distances are measured from position, the point being searched around, not from
                // myLocation.
                final Location tempLocation = new Location("gps");
                tempLocation.setLatitude(position.latitude);
                tempLocation.setLongitude(position.longitude);
                // The service's array is sorted in place, nearest first. A new pair of Location
                // objects is built for every comparison.
                Arrays.sort(list, new Comparator<ClosestPoi>() {
                    @Override
                    public int compare(ClosestPoi lhs, ClosestPoi rhs) {
                        Location lhsLocation = new Location("gps");
                        Location rhsLocation = new Location("gps");
                        lhsLocation.setLatitude(lhs.latitude);
                        lhsLocation.setLongitude(lhs.longitude);
                        rhsLocation.setLatitude(rhs.latitude);
                        rhsLocation.setLongitude(rhs.longitude);
                        return Float.compare(tempLocation.distanceTo(lhsLocation), tempLocation.distanceTo(rhsLocation));
                    }
                });


                return list[0];
            }
        }).flatMap(new Func1<ClosestPoi, Observable<List<LatLng>>>() {
            @Override
            public Observable<List<LatLng>> call(final ClosestPoi closestPoi) {
                // The route runs from the user's own location to the chosen point, which can
                // differ from the searched position.
                return GoogleService.createPolyLineObservable(myLocation, new LatLng(closestPoi.latitude, closestPoi.longitude));
            }
        }, new Func2<ClosestPoi, List<LatLng>, ClosestPoiManager.ClosestPoiResult>() {
            @Override
            public ClosestPoiManager.ClosestPoiResult call(ClosestPoi closestPoi, List<LatLng> latLngs) {
                return new ClosestPoiManager.ClosestPoiResult(closestPoi, latLngs);
            }
        });
    }

    /**
     * The reader must be positioned at the start of one point object. When readPoi returns, that
     * object has been consumed, so the caller's array loop can continue.
     */
    public static Poi readPoi(JsonReader jsonReader) throws IOException {
        // Coordinates default to 0.0, so a point with no latitude or longitude ends up at 0,0.
        double lat = 0.0, lng = 0.0;
        Poi poi = new Poi();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name.equals("poiLocationID"))
                poi.poiLocationID = jsonReader.nextInt();
            else if (name.equals("name") && jsonReader.peek() != JsonToken.NULL) {
                poi.name = jsonReader.nextString();
            } else if (name.equals("priceInfo") && jsonReader.peek() != JsonToken.NULL) {
                poi.priceInfo = jsonReader.nextDouble();
            } else if (name.equals("workingHoursInfo") && jsonReader.peek() != JsonToken.NULL) {
                poi.workingHoursInfo = jsonReader.nextString();
            } else if (name.equals("latitude"))
                lat = jsonReader.nextDouble();
            else if (name.equals("longitude"))
                lng = jsonReader.nextDouble();
            else if (name.equals("poiType"))
                poi.poiType = jsonReader.nextInt();
            else if (name.equals("polygon") && jsonReader.peek() != JsonToken.NULL) {
                double tmplat, tmplng;
                poi.polygons = new ArrayList<>();
                // The polygon is a flat array of alternating latitude and longitude numbers. For
                // example, [45.1, 15.9, 45.2, 16.0] becomes LatLng(45.1, 15.9) and LatLng(45.2,
                // 16.0).
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    tmplat = jsonReader.nextDouble();
                    tmplng = jsonReader.nextDouble();
                    poi.polygons.add(new LatLng(tmplat, tmplng));
                }
                jsonReader.endArray();
            } else
                jsonReader.skipValue();
        }
        // position and location are built only after every field has been read, because latitude
        // and longitude can arrive in any order.
        poi.position = new LatLng(lat, lng);
        poi.location = new Location("gps");
        poi.location.setLatitude(lat);
        poi.location.setLongitude(lng);
        jsonReader.endObject();
        return poi;
    }
}
