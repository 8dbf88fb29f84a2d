package com.talvabex.core.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One loaded packet of POIs by id, with the centre and radius it was loaded for.
 */
public class PoiHashMap extends HashMap<String, Poi> {

    private final LatLng center;
    private final int radiusInMeters;

    public PoiHashMap(LatLng center, int radiusInMeters) {
        this.center = center;
        this.radiusInMeters = radiusInMeters;
    }

    public void putAll(List<Poi> pois) {
        for (Poi poi : pois) {
            put(poi.id(), poi);
        }
    }

    public LatLng getCenter() {
        return center;
    }

    public int getRadiusInMeters() {
        return radiusInMeters;
    }

    /**
     * True when location lies within the loaded radius around the centre.
     */
    public boolean contains(LatLng location) {
        if (location == null || center == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(center.latitude, center.longitude, location.latitude, location.longitude, distance);
        return distance[0] <= radiusInMeters;
    }

    /**
     * True when any POI of the packet supports parking predictions.
     */
    public boolean isPredictionSupported() {
        for (Poi poi : values()) {
            if (poi.metaData() != null && poi.metaData().predictionSupported()) {
                return true;
            }
        }
        return false;
    }

    public List<PredictionLocation> locationsWithParkingPrediction() {
        List<PredictionLocation> locations = new ArrayList<>();
        for (Poi poi : values()) {
            if (poi.metaData() != null && poi.metaData().predictionSupported()) {
                locations.add(PredictionLocation.fromPoi(poi));
            }
        }
        return locations;
    }
}
