/*
 * Provides map-screen objects tied to one MapActivity: the activity itself, a MapController made
 * for it, and a ParkManager built from both plus app-level services.
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module
public class MapModule {

    private final MapActivity mapActivity;

    private final MapController mapController;

    public MapModule(final MapActivity mapActivity) {
        this.mapActivity = mapActivity;
        // The controller is created once per module, so every request through this module returns
        // the same instance regardless of scoping.
        mapController = new MapController(mapActivity);
    }

    @Provides
    @ActivityScope
    MapActivity providesMapActivity() {
        return mapActivity;
    }

    @Provides
    @ActivityScope
    MapController providesMapController() {
        return mapController;
    }

    @Provides
    @ActivityScope
    ParkManager providesParkManager(
            final CurrentLocationProvider currentLocationProvider,
            final Lazy<GarageServiceProvider> garageServiceProvider,
            final PredictiveParkingManager predictiveParkingManager,
            final AdjustParamsCache adjustParamsCache) {
        // The garage service stays Lazy so ParkManager can defer creating it until first use; the
        // activity and controller come from this module's fields, not from injection.
        return new ParkManager(mapActivity, mapController, currentLocationProvider, garageServiceProvider, predictiveParkingManager, adjustParamsCache);
    }
}
