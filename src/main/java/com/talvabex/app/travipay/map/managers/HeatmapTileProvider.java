/*
 * Supplies heatmap map tiles in two network steps. For each tile it asks PublicService for a tile
 * URL filtered by the enabled POI types, then downloads the image at that URL with OkHttp and
 * wraps it as a 256-pixel tile. setEnabledTypes and getTile share the type list under a lock,
 * because the map calls getTile from background threads. A zoom outside 1–12 or an empty URL gives
 * NO_TILE, while a failed request gives null. In debuggable builds, real server 200 and 304
 * responses are counted into debug values.
 */
package com.talvabex.app.travipay.map.managers;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.HeatmapResponse;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Response;

import timber.log.Timber;

public class HeatmapTileProvider implements TileProvider {

    @Inject PublicService publicService;
    @Inject @Named("client_public_basic") OkHttpClient httpClient;
    /**
     * Fixed at 1 and 12 in the constructor; no server request is made for tiles outside this
     * range.
     */
    private final int minZoom, maxZoom;
    private final List<String> types = new ArrayList<>();
    /**
     * Debug-only counters, changed under synchronized(this) in logDebug. Their debug values are
     * reset to zero each time an instance is built.
     */
    private int _networkRequestCount = 0;
    private int _cacheRequestCount = 0;

    @Inject
    public HeatmapTileProvider() {
        minZoom = 1;
        maxZoom = 12;
        if (AppConfig.debuggable()) {
            DebugValues.setInt(R.string.pref_debug_copy_heatmap_cache_requests, 0);
            DebugValues.setInt(R.string.pref_debug_copy_heatmap_network_requests, 0);
        }
    }

    /**
     * Replaces the whole list. Unknown types are logged and dropped, so for example [CHARGE, FOO]
     * leaves only CHARGE.
     */
    public void setEnabledTypes(List<String> enabledPoiTypes) {
        synchronized (types) {
            types.clear();
            for (String type : enabledPoiTypes) {
                if (validatePoiType(type)) {
                    types.add(type);
                } else {
                    Timber.w("Provided @PoiType '%s' is not valid - not used for Heatmap!", type);
                }
            }
        }
    }

    @Nullable
    @Override
    public Tile getTile(int x, int y, int zoom) {
        // NO_TILE tells the map there is no tile here, whereas the null returned from the catch
        // below marks a failure the map may retry.
        if (zoom < minZoom || zoom > maxZoom) {
            return NO_TILE;
        }
        try {
            List<String> poiTypes;
            synchronized (types) {
                // The copy is taken under the lock, so the blocking network calls run without
                // holding it and a concurrent setEnabledTypes cannot change the list mid-request.
                poiTypes = new ArrayList<>(types);
            }
            return makeTileRequest(x, y, zoom, poiTypes);
        } catch (IOException e) {
            Timber.w(e);
            return null;
        }
    }

    @Nullable
    private Tile makeTileRequest(int x, int y, int zoom, List<String> poiTypes) throws IOException {
        // A blocking execute; getTile is already called from map worker threads, not the UI
        // thread.
        Response<HeatmapResponse> heatmapUrl = publicService.heatmap(x, y, zoom, poiTypes).execute();
        if (heatmapUrl.isSuccessful()) {
            // A successful reply without a usable URL becomes an empty tile, while a non-2xx
            // status throws, and getTile then returns null.
            String body = Objects.safeAccess(heatmapUrl.body(), HeatmapResponse::url);
            if (TextUtils.isNotEmpty(body)) {
                return executeTileRequest(body);
            } else {
                Timber.i("Could not get tile url: successful response but no body or url!");
                return NO_TILE;
            }
        } else {
            throw new IOException(String.format(
                    "Could not get tile url, code > %d, %s",
                    heatmapUrl.code(),
                    heatmapUrl.message())
            );
        }
    }

    @Nullable
    private Tile executeTileRequest(String tileUrl) throws IOException {
        Request tileRequest = new Request.Builder()
                .url(tileUrl)
                .addHeader("Connection", "close")
                .build();
        // try-with-resources closes the response and its body on every path, including the two
        // thrown IOExceptions.
        try (okhttp3.Response tileResponse = httpClient.newCall(tileRequest).execute()) {
            logDebug(tileResponse, tileUrl);
            if (tileResponse.isSuccessful()) {
                if (tileResponse.body() != null) {
                    byte[] data = tileResponse.body().bytes();
                    // The image bytes are passed unchanged, and the tile is always declared
                    // 256×256 whatever the image's real size.
                    return new Tile(256, 256, data);
                } else {
                    throw new IOException("Could not get image byte data: successful response but no body!");
                }
            } else {
                throw new IOException(String.format(
                        "Failed to obtain image byte data, code > %d, %s",
                        tileResponse.code(),
                        tileResponse.message())
                );
            }
        }
    }

    private boolean validatePoiType(String type) {
        return "ON_STREET".equals(type)
                || "OFF_STREET".equals(type)
                || "CHARGE".equals(type)
                || "GAS_STATION".equals(type);
    }

    private void logDebug(okhttp3.Response response, String url) {
        // networkResponse is null when the reply came wholly from the OkHttp cache; the real code
        // then stays 0 and nothing is counted. A 304 counts as a revalidated cache hit, a 200 as a
        // fresh download, and any other code only refreshes the stored values.
        int realServerResponseCode = 0;
        if (response.networkResponse() != null) {
            realServerResponseCode = response.networkResponse().code();
            Timber.v("network response code -> [%d] for url -> '%s'", realServerResponseCode, url);
        }
        Timber.v("(cached) response code -> [%d] for url -> '%s'", response.code(), url);

        if (AppConfig.debuggable() && realServerResponseCode > 0) {
            synchronized (this) {
                if (realServerResponseCode == 304) {
                    _cacheRequestCount++;
                } else if (realServerResponseCode == 200) {
                    _networkRequestCount++;
                }
                DebugValues.setInt(R.string.pref_debug_copy_heatmap_cache_requests, _cacheRequestCount);
                DebugValues.setInt(R.string.pref_debug_copy_heatmap_network_requests, _networkRequestCount);
            }
        }
    }
}
