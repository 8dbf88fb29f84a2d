package com.talvabex.app.travipay.map;

import com.talvabex.core.model.Poi;

/**
 * Wrapper/container for a POI object.
 */
public final class PoiContainer {

    public final Poi poi;

    /**
     * Only classes in this package can create containers.
     */
    PoiContainer(Poi poi) {
        this.poi = poi;
    }
}
