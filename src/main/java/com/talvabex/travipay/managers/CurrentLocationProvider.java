/*
 * Holds the latest known device location in one shared instance and publishes each update. A new
 * location is stored for polling and also pushed through a BehaviorSubject, so new subscribers get
 * the latest value first; until the first update, polling returns null.
 */
package com.talvabex.travipay.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class CurrentLocationProvider {
    LatLng location;
    private BehaviorSubject<LatLng> subject = BehaviorSubject.create();

    @Inject
    CurrentLocationProvider() {
    }

    @Nullable
    public LatLng currentLocation() {
        return location;
    }

    public void currentLocation(@NonNull LatLng currentLocation) {
        this.location = currentLocation;
        subject.onNext(currentLocation);
    }

    public Observable<LatLng> currentLocationObservable() {
        return subject.asObservable();
    }
}
