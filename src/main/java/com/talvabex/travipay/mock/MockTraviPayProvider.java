package com.talvabex.travipay.mock;

import android.app.Application;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.model.PoiSparseArray;
import com.talvabex.travipay.providers.TravipayProvider;

import java.util.Random;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Replaces POI loading with random data. Each createPoiListObservable call places 100 POIs within
 * 500 m of the requested bounds' center, and each call gets the next block of IDs.
 */
class MockTraviPayProvider extends TravipayProvider {

	public MockTraviPayProvider(Application app, OkHttpClient client, CurrentLocationProvider currentLocationProvider, TraviPayService service, ReminderManager reminderManager) {
		super(app, client, currentLocationProvider, service, reminderManager);
	}

	/**
	 * Picks a point uniformly inside a disc of radius metres. Taking the square root of u spreads
	 * points evenly over the area instead of bunching them at the center. For example, radius 500
	 * gives about 0.0045 degrees. Note that the arguments are longitude then latitude, while
	 * LatLng takes latitude first.
	 */
	public static LatLng randomLocation(double centerLongitude, double centerLatitude, int radius) {
		Random random = new Random();

		// Convert radius from meters to degrees

		double radiusInDegrees = radius / 111000f;

		double u = random.nextDouble();
		double v = random.nextDouble();
		double w = radiusInDegrees * Math.sqrt(u);
		double t = 2f * Math.PI * v;
		double x = w * Math.cos(t);
		double y = w * Math.sin(t);

		// Adjust the x-coordinate for the shrinking of the east-west distances
		double new_x = x / Math.cos(Math.toRadians(centerLatitude));

		double foundLongitude = new_x + centerLongitude;
		double foundLatitude = y + centerLatitude;

		return new LatLng(foundLatitude, foundLongitude);
	}

	/**
	 * Advances by 100 per load, so IDs never repeat between calls: 0–99 first, then 100–199.
	 */
	int poiOffset = 0;

	@Override
	public Observable<PoiSparseArray> createPoiListObservable(@NonNull LatLngBounds boundsForLoad) {

		// Create mocked POI list
		PoiSparseArray list = new PoiSparseArray(boundsForLoad);

		LatLng center = boundsForLoad.getCenter();

		// Every POI gets the same location ID, price, type and a name built from its index.
		for (int i = poiOffset; i < poiOffset + 100; i++) {
			LatLng latLng = randomLocation(center.longitude, center.latitude, 500); // max 500 meters

			Poi poi = new Poi();
			poi.poiID = i;
			poi.poiLocationID = 1001;
			poi.name = "Street " + i;
			poi.position = latLng;
			poi.location = new Location("gps");
			poi.location.setLatitude(latLng.latitude);
			poi.location.setLongitude(latLng.longitude);
			poi.priceInfo = 1.40;
			poi.poiType = 1;

			list.append(i, poi);
		}

		poiOffset += 100;

		// The list is built on the calling thread before just wraps it. subscribeOn moves only the
		// emission, and results are delivered on the main thread.
		return Observable.just(list).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
	}
}
