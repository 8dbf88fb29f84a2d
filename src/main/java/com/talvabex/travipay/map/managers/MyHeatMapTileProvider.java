package com.talvabex.travipay.map.managers;

import android.content.Context;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The parking heat map drawn over the park map: 256 px tiles rendered by the parking service for
 * the POI types of the current filter. Tiles are only asked for between minZoom and maxZoom; other
 * zoom levels show no overlay.
 */
public class MyHeatMapTileProvider extends UrlTileProvider {

    private static final String TILE_URL =
            "https://app.parking-service.example/api/v2/HeatMapTile?x=%d&y=%d&zoom=%d&PoiTypeFilter=%s";
    private static final int TILE_SIZE = 256;

    private final List<Integer> types;
    private final int minZoom;
    private final int maxZoom;

    public MyHeatMapTileProvider(Context context, List<Integer> types, int minZoom, int maxZoom) {
        super(TILE_SIZE, TILE_SIZE);
        this.types = types;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    /**
     * The filter's types joined by commas ("1,2"); two providers with the same string draw the same
     * tiles.
     */
    public String createTypeString() {
        StringBuilder builder = new StringBuilder();
        for (Integer type : types) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(type);
        }
        return builder.toString();
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        if (zoom < minZoom || zoom > maxZoom || types.isEmpty()) {
            return null;
        }
        try {
            return new URL(String.format(Locale.US, TILE_URL, x, y, zoom, createTypeString()));
        } catch (MalformedURLException e) {
            Timber.e(e, "Bad heat map tile URL");
            return null;
        }
    }
}
