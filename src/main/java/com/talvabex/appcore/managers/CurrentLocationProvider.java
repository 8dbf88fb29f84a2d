package com.talvabex.appcore.managers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import com.talvabex.core.utils.LocationUtils;

import io.reactivex.Observable;

public final class CurrentLocationProvider {

	/**
	 * Stores the last location received.
	 */
	private Location location;

	/**
	 * The relay replays the latest LatLng to new subscribers. Until the first update, subscribers
	 * receive nothing.
	 */
	private final Relay<LatLng> relay = BehaviorRelay.create();

	public LatLng currentLatLng() {
		// Before the first update the location field is null, and that null is what toLatLng
		// receives.
		return LocationUtils.toLatLng(location);
	}

	public Location currentLocation() {
		return location;
	}

	/**
	 * The method to receive the {@code Location} value. The caller is responsible
	 * for filtering the location received when necessary, before
	 * calling this method.
	 * @param location the location to cache
	 */
	public void currentLocation(Location location) {
		this.location = location;
		// The field is set before emitting, so subscribers calling currentLocation() see the new
		// value.
		this.relay.accept(LocationUtils.toLatLng(location));
	}

	public Observable<LatLng> currentLatLngObservable() {
		return relay;
	}

}
