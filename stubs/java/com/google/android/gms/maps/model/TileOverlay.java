/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), whose map
 * needs the Google Play services app, which these machines lack. Only the members this app calls;
 * the map itself is the plain view in com.google.android.gms.maps.MapView.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tiles of one provider. The map view asks for the tiles it shows; each is fetched once off the
 * main thread (the provider may call the network) and kept until clearTileCache().
 */
public final class TileOverlay {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tile-overlay");
        t.setDaemon(true);
        return t;
    });
    private static final Bitmap NONE = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    private final MapObjectHost host;
    private final TileProvider tileProvider;
    private final float transparency;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Bitmap> cache = new HashMap<>();
    private final Set<String> loading = new HashSet<>();
    private boolean visible;
    private int generation;

    public TileOverlay(TileOverlayOptions options, MapObjectHost host) {
        this.host = host;
        tileProvider = options.getTileProvider();
        visible = options.isVisible();
        transparency = options.getTransparency();
    }

    public void clearTileCache() {
        generation++;
        cache.clear();
        loading.clear();
        host.onMapObjectChanged();
    }

    public void remove() {
        generation++;
        host.onMapObjectRemoved(this);
    }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; host.onMapObjectChanged(); }

    public float getTransparency() { return transparency; }

    /** Stand-in only: the tile's image if loaded (null: not yet, or none); starts loading it. */
    public Bitmap tile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        Bitmap cached = cache.get(key);
        if (cached != null) return cached == NONE ? null : cached;
        if (tileProvider != null && loading.add(key)) {
            final int gen = generation;
            LOADER.execute(() -> {
                Tile t = null;
                try {
                    t = tileProvider.getTile(x, y, zoom);
                } catch (RuntimeException ignored) {
                }
                Bitmap bmp = null;
                if (t != null && t.data != null) {
                    bmp = BitmapFactory.decodeByteArray(t.data, 0, t.data.length);
                }
                final Tile tile = t;
                final Bitmap image = bmp;
                main.post(() -> {
                    if (gen != generation) return;
                    loading.remove(key);
                    if (tile == null) return; // not available now: asked again on a later draw
                    cache.put(key, image != null ? image : NONE);
                    if (image != null) host.onMapObjectChanged();
                });
            });
        }
        return null;
    }
}
