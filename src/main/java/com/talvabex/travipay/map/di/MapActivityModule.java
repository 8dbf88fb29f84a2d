/*
 * Supplies the already-built MapActivity and MapController to the activity scope, returning the
 * references handed to the constructor.
 */
package com.talvabex.travipay.map.di;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the map activity and its map controller for the activity scope
 */
@Module
public class MapActivityModule {

    /**
     * Package-visible and non-final, so a reassignment before the first lookup would change what
     * is provided.
     */
    MapActivity mapActivity;
    MapController mapController;

    public MapActivityModule(MapActivity mapActivity, MapController mapController) {
        this.mapActivity = mapActivity;
        this.mapController = mapController;
    }

    @Provides
    @ActivityScope
    MapActivity providesMapActivity() { return mapActivity; }

    @Provides
    @ActivityScope
    MapController providesMapController() { return mapController; }

}
