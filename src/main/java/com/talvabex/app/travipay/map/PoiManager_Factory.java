/*
 * Builds a PoiManager for injection from six providers: the map activity, park screen presenter,
 * map controller, POI provider, current-location provider and predictive parking manager. get()
 * resolves every provider at call time and hands the results to newInstance, which calls the
 * PoiManager constructor directly, while create only wraps the providers without resolving any of
 * them.
 */
package com.talvabex.app.travipay.map;

import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.providers.PoiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiManager_Factory implements Factory<PoiManager> {

    /**
     * Each provider is held unresolved and only queried inside get(), so constructing this factory
     * never builds any dependency.
     */
    private final Provider<MapActivity> activityProvider;

    private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

    private final Provider<MapController> mapControllerProvider;

    private final Provider<PoiProvider> poiProvider;

    private final Provider<CurrentLocationProvider> currentLocationProvider;

    private final Provider<PredictiveParkingManager> predictiveParkingManagerProvider;

    public PoiManager_Factory(
            final Provider<MapActivity> activityProvider,
            final Provider<ParkScreenPresenter> parkScreenPresenterProvider,
            final Provider<MapController> mapControllerProvider,
            final Provider<PoiProvider> poiProvider,
            final Provider<CurrentLocationProvider> currentLocationProvider,
            final Provider<PredictiveParkingManager> predictiveParkingManager) {
        this.activityProvider = activityProvider;
        this.parkScreenPresenterProvider = parkScreenPresenterProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.poiProvider = poiProvider;
        this.currentLocationProvider = currentLocationProvider;
        this.predictiveParkingManagerProvider = predictiveParkingManager;
    }

    /**
     * Nothing is cached here: every call resolves all six providers again and constructs a fresh
     * PoiManager, so any sharing between calls depends only on what the providers themselves
     * return.
     */
    @Override
    public PoiManager get() {
        return newInstance(
                activityProvider.get(),
                parkScreenPresenterProvider.get(),
                mapControllerProvider.get(),
                poiProvider.get(),
                currentLocationProvider.get(),
                predictiveParkingManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor; it only stores the providers, so it can be called
     * before any of them is able to supply a value.
     */
    public static PoiManager_Factory create(
            final Provider<MapActivity> activityProvider,
            final Provider<ParkScreenPresenter> parkScreenPresenterProvider,
            final Provider<MapController> mapControllerProvider,
            final Provider<PoiProvider> poiProvider,
            final Provider<CurrentLocationProvider> currentLocationProvider,
            final Provider<PredictiveParkingManager> predictiveParkingManager) {
        return new PoiManager_Factory(activityProvider, parkScreenPresenterProvider, mapControllerProvider, poiProvider, currentLocationProvider, predictiveParkingManager);
    }

    /**
     * Builds a PoiManager straight from ready instances, bypassing providers; the arguments go to
     * the constructor in the same order as its parameters, so keep the two lists aligned when
     * either changes.
     */
    public static PoiManager newInstance(
            final MapActivity activity,
            final ParkScreenPresenter parkScreenPresenter,
            final MapController mapController,
            final PoiProvider poiProvider,
            final CurrentLocationProvider currentLocationProvider,
            final PredictiveParkingManager predictiveParkingManager) {
        return new PoiManager(
                activity,
                parkScreenPresenter,
                mapController,
                poiProvider,
                currentLocationProvider,
                predictiveParkingManager
        );
    }
}
