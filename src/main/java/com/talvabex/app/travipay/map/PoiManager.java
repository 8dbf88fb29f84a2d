/*
 * Loads points of interest around the map camera, draws each one as polygons and lines plus a
 * clustered marker, and tracks which one is selected or contains the user's location. Camera-idle
 * events decide whether a new load is needed and post a debounced request through the handler. A
 * successful response becomes poiData and is drawn by updatePois, which then searches for the POI
 * at the current location and publishes the packet. Prediction results recolor the drawn overlays
 * afterwards. visiblePois, mapOverlays and the cluster manager are kept in step by POI id, and
 * init must precede map events while cleanResources undoes it.
 */
package com.talvabex.app.travipay.map;

import android.content.Context;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.Poi;
import com.talvabex.core.model.PoiGeoObject;
import com.talvabex.core.model.PoiHashMap;
import com.talvabex.core.model.PredictionItem;
import com.talvabex.core.model.PredictionLocation;
import com.talvabex.core.utils.LocationUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity-scoped map helper that receives marker, map, polyline, cluster and camera-idle
 * callbacks; marker clicks are passed on to the clustering library so its cluster and item
 * listeners fire.
 */
@ActivityScope
public class PoiManager
        implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnPolylineClickListener,
        ClusterManager.OnClusterClickListener<Poi>, ClusterManager.OnClusterItemClickListener<Poi>, GoogleMap.OnCameraIdleListener {
    /**
     * updatePois counts its runs and forces finalization and garbage collection when the count is
     * a multiple of this value, so at runs 5, 10, 15 and so on.
     */
    private final static int LOAD_COUNT_CALL_GC = 5;
    /**
     * Fill alphas are 0–255 values written over the overlay color with
     * ColorUtils.setAlphaComponent; default is used for unselected shapes, active for the selected
     * one, pressed only during the short click flash.
     */
    private final static int ALPHA_DEFAULT_POLYGON_FILL = 77; // ~ 30%
    private final static int ALPHA_ACTIVE_POLYGON_FILL = 127; // ~ 50%
    private final static int ALPHA_PRESSED_POLYGON_FILL = 200; //  ~ 80%
    /**
     * Border and line widths are in dp and are converted with GuiUtils.dpToPx wherever they are
     * applied.
     */
    private final static int POLYGON_BORDER_WIDTH_PRESSED = 4;
    private final static int POLYGON_BORDER_WIDTH = 2;
    private static final int POLYLINE_WIDTH = 4;
    //Toleranz, wenn geschaut werden soll, ob ein POI evtl. in der Nähe ist
    private static final double DISTANCE_TO_LINE_TOLERANCE = 5;

    private final Context appContext;
    /**
     * Still drives the load indicator, the error flag and the click callback, even though marked
     * deprecated.
     */
    @Deprecated
    private final ParkScreenPresenter parkScreenPresenter;
    /**
     * Created without a looper argument, so it posts to the constructing thread; it runs the
     * debounced load runnable and the delayed reset after a click flash.
     */
    private final Handler handler = new Handler();
    /**
     * Padding in pixels used when zooming to the bounds of a clicked cluster.
     */
    private final int ZOOM_PADDING = GuiUtils.dpToPx(48);

    /**
     * Replays the latest selection to new subscribers; every setCurrentPoi call emits, including a
     * container holding null.
     */
    private final BehaviorSubject<PoiContainer> currentPoiSubject = BehaviorSubject.create();
    /**
     * Only subscribers present at emission time receive a packet; nothing is replayed.
     */
    private final PublishSubject<PoiHashMap> poiListPublishSubject = PublishSubject.create();

    private final PoiProvider poiProvider;
    private final CurrentLocationProvider currentLocationProvider;
    /**
     * Drawn shapes per POI id; an entry exists exactly while updatePois has drawn that POI and it
     * has not been cleared.
     */
    private final Map<String, MapOverlay> mapOverlays = new HashMap<>();
    /**
     * One shared instance so handler.removeCallbacks can cancel a pending post before a new one is
     * queued.
     */
    private final Runnable poiRequestRunnable = () -> makePoiRequest();
    private final Object lock = new Object(); //lock für poiData objekt
    /**
     * POIs currently drawn and added to the cluster manager, keyed by id.
     */
    private final HashMap<String, Poi> visiblePois = new HashMap<>(500);

    private final MapController mapController;
    private final PredictiveParkingManager predictiveParkingManager;

    private Disposable currentPoiDisposable;
    private Disposable predictiveParkingDisposable = Disposables.empty();

    /**
     * Last successfully loaded packet; kept when data is removed from the screen so it can be
     * redrawn from cache, and updated in place by predictions.
     */
    private PoiHashMap poiData;
    private Disposable poiLoadDisposable;

    //Flag, dass diePOI-requests im Hintergrund gerade laufen
    private boolean isPoiLoadingInProgress = false;
    //"Radius" für den letzten POI load
    private float lastLoadedRadiusInMeters = 400 * 4;
    /**
     * Only drawn in debuggable builds to show the area of the last load.
     */
    private Circle loadedCircle = null; //Debug-element

    private int loadCount;
    private Poi currentPoi = null;
    /**
     * Set just before the load runnable is posted and cleared after a successful response, so a
     * stale runnable with no new location returns early.
     */
    private LatLng locationForLoad;
    /**
     * Recorded on each camera idle; calculateNextLoadRadius reads its zoom and updatePois only
     * re-runs cluster camera handling once it is set.
     */
    private CameraPosition lastCameraPosition;
    /**
     * Created lazily by getClusterManager and nulled in cleanResources, so the next access builds
     * a fresh manager and renderer.
     */
    private ClusterManager<Poi> clusterManager;
    private ParkClusterRenderer clusterRenderer;
    /**
     * False during the 350 ms click flash so repeated taps are ignored until the delayed reset.
     */
    private boolean enablePoiSelection = true;

    /**
     * Only stores dependencies; no map or listener work happens until init and the camera
     * callbacks.
     */
    @Inject
    PoiManager(MapActivity appContext, ParkScreenPresenter parkScreenPresenter,
               MapController mapController, PoiProvider poiProvider,
               CurrentLocationProvider currentLocationProvider,
               PredictiveParkingManager predictiveParkingManager) {
        this.appContext = appContext;
        this.parkScreenPresenter = parkScreenPresenter;
        this.mapController = mapController;
        this.poiProvider = poiProvider;
        this.currentLocationProvider = currentLocationProvider;
        this.predictiveParkingManager = predictiveParkingManager;
    }
    /**
     * Returns the loaded and visible pois
     *
     * @return List of curently visible POIs
     */
    public List<Poi> getVisiblePois() {
        // Returns a snapshot copy, so later changes to visiblePois are not reflected and callers
        // cannot modify it.
        return Collections.unmodifiableList(new ArrayList<>(visiblePois.values()));
    }

    /**
     * Liefert den aktuell selektieren Poi, wenn es einen gibt ..
     *
     * @return current poi (or null)
     */
    public Poi getCurrentPoi() {
        return currentPoi;
    }

    /**
     * Überprüft ob die übergebene PoiId mit der id vom aktuellen aktiven/selektierten poi übereinstimmt
     *
     * @param poiId id of poi which should be checked
     * @return true if match; false if not or if active poi is null
     */
    public boolean isActive(String poiId) {
        // Compares by id, so a prediction clone of the selected POI still counts as active.
        return getCurrentPoi() != null && getCurrentPoi().id().equals(poiId);
    }

    /**
     * Liefert ein Observable zu dem, wenn neue Noi-Daten geladen wurden abboniert werden kann
     *
     * @return observable emitting pois when new data comes in
     */
    public Observable<PoiHashMap> poiList() {
        return poiListPublishSubject;
    }

    /**
     * Liefert ein Observable zu dem man sich vergeben kann um über die aktuell aktiven/angeclickten
     * POI-Daten informiert zu werden
     *
     * @return observable emitting subscriber every time the current poi changes
     */
    public Observable<PoiContainer> currentPoiObservable() {
        return currentPoiSubject;
    }

    /**
     * Initialisiert die GoogleMaps Resourcen
     */
    public void init() {
        // The same four listeners are removed in cleanResources; without init no camera-idle event
        // ever triggers a load.
        mapController.registerMarkerClickListener(this);
        mapController.registerOnCameraChangeListener(this);
        mapController.registerOnMapClickListener(this);
        mapController.registerOnPolylineClickListener(this);
    }

    /**
     * Löscht die aktuellen Resourcen und lädt sie neu
     */
    public void reload() {
        //Teardown
        visiblePois.clear();
        // Clearing visiblePois and overlays first makes the next updatePois redraw every POI
        // instead of skipping ones it thinks are shown.
        clearPoiPolygons();
        // getClusterManager builds the manager on demand, so this only fails while the map is not
        // yet available, in which case no reload is requested.
        if (getMap() != null && getClusterManager() != null) {
            getClusterManager().clearItems();
            getClusterManager().cluster();
            // Passing true forces a load even if the camera has not moved far enough.
            registerPoiUpdateIfNeeded(true);
        }
    }

    /**
     * Aktualisiert POI-Daten, aber nur wenn die lezten geladenen Daten noch vorhanden sind
     * Und wir uns noch in der POI anzeigenden Zoomstufe befinden
     */
    public void refresh() {
        // Redraws from the cached packet, letting changed filter settings take effect without a
        // network request.
        if (poiData != null && isInLoadingPoiZoom()) {
            updatePois(poiData);
        }
    }


    /**
     * Recolors every shape of a drawn POI for its availability and selection state and updates the
     * renderer's active marker; a POI with no overlay is ignored.
     */
    private void updatePoiState(Poi poi, boolean isPoiSelected) {
        MapOverlay overlay = mapOverlays.get(poi.id());
        if (overlay == null) {
            return;
        }

        // Availability picks the color; the selection flag only changes the color when
        // availability has no prediction value.
        int polygonColor = getOverlayColor(poi.availability(), isPoiSelected);

        int fillColor;
        if (isPoiSelected) {
            fillColor = ColorUtils.setAlphaComponent(polygonColor, ALPHA_ACTIVE_POLYGON_FILL);
        } else {
            fillColor = ColorUtils.setAlphaComponent(polygonColor, ALPHA_DEFAULT_POLYGON_FILL);
        }

        for (Polygon poly : overlay.polygons()) {
            final int borderWidth = GuiUtils.dpToPx(isPoiSelected ? POLYGON_BORDER_WIDTH_PRESSED : POLYGON_BORDER_WIDTH);
            poly.setFillColor(fillColor);
            poly.setStrokeWidth(borderWidth);
            poly.setStrokeColor(polygonColor);
        }

        for (Polyline polyLine : overlay.lines()) {
            polyLine.setColor(polygonColor);
        }

        // Passing null clears the renderer's active marker when the POI is deselected.
        if (clusterRenderer != null) {
            clusterRenderer.markAsActive(isPoiSelected ? poi : null);
        }
    }

    /**
     * Alle Poi Daten löschen
     */
    public void cleanResources() {
        //TearDown:
        cancelPoiRequestIfAny();
        // Pending work is cancelled before state is cleared so no callback redraws onto the map
        // after teardown.
        cancelCurrentPoiSearch();
        predictiveParkingDisposable.dispose();
        visiblePois.clear();

        mapController.unregisterMarkerClickListener(this);
        mapController.unregisterOnCameraChangeListener(this);
        mapController.unregisterOnMapClickListener(this);
        mapController.unregisterOnPolylineClickListener(this);

        if (getClusterManager() != null) {
            getClusterManager().clearItems();
            getClusterManager().cluster();
        }

        clearPoiPolygons();

        // Removes a queued debounced load so it cannot fire after teardown.
        handler.removeCallbacks(poiRequestRunnable);

        if (loadedCircle != null) {
            loadedCircle.remove();
            loadedCircle = null;
        }

        // Nulling both forces getClusterManager to build new ones, bound to whatever map is
        // current next time.
        clusterRenderer = null;
        clusterManager = null;
    }

    @Override
    public boolean onClusterClick(Cluster<Poi> cluster) {
        // Builds bounds over all items of the clicked cluster and animates the camera to fit them
        // with ZOOM_PADDING.
        LatLngBounds.Builder builder = LatLngBounds.builder();

        // A missing cluster or item list reports the click as not handled.
        if (cluster == null || cluster.getItems() == null) {
            return false;
        }

        for (Poi p : cluster.getItems()) {
            builder.include(p.getPosition());
        }
        LatLngBounds bounds = builder.build();
        getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ZOOM_PADDING), MapConsts.ANIMATE_ZOOM_DURATION_MILLIS, null);
        return true;
    }


    @Override
    public boolean onClusterItemClick(Poi poi) {
        // Returning true marks the click as consumed after selection.
        if (poi != null) {
            onPoiSelected(poi);
            return true;
        }
        return false;
    }

    /**
     * Zoom and bounds come from the values MapController last recorded, not from the map directly.
     */
    private float getLastZoom() {
        return mapController.getLastZoom();
    }

    private LatLngBounds getLastBounds() {
        return mapController.getLastBounds();
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Before a cluster manager exists the click is reported unhandled.
        if(clusterManager != null){
            return clusterManager.onMarkerClick(marker);
        }
        return false;
    }

    /**
     * Clicking workaround for Obstacles which defines as popygon
     *
     * @param latLng map click position coordinates
     */
    @Override
    @Deprecated
    public void onMapClick(LatLng latLng) {
        // Tests the tap against every geo object of every visible POI with
        // PolyUtil.containsLocation, non-geodesic; for each POI the inner loop stops at its first
        // containing shape.
        for (Poi poi : visiblePois.values()) {
            for (PoiGeoObject obj : poi.geoObjects()) {
                if (PolyUtil.containsLocation(latLng, obj.coordinates(), false)) {
                    onPoiSelected(poi);
                    break;
                }
            }
        }
    }

    /**
     * Clicking workaround for Lines
     *
     * @param polyline line which was clicked
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        // Polylines carry the POI id as their tag, set in updatePois, so the tag maps straight
        // back to the visible POI.
        Poi poi = visiblePois.get(polyline.getTag());
        if (poi != null) {
            onPoiSelected(poi);
        }
    }

    /**
     * 1. Neue Daten holen wenn erforderlich
     * 2. Aktualisiere die Marker in der Karte
     */
    @Override
    public void onCameraIdle() {
        // Below zoom 13 all POIs are removed and any load is cancelled; at 13 or more with cached
        // data but nothing shown, the cache is redrawn without a request.
        CameraPosition newPosition = getMap().getCameraPosition();
        Timber.d("onCameraChange > Zoom %f", newPosition.zoom);
        lastCameraPosition = newPosition;

        if (getLastZoom() < 13.0F) {
            removeDataFromScreen();
            cancelPoiRequestIfAny();
        } else if (poiData != null && visiblePois.isEmpty()) {
            updatePois(poiData);
        }

        // Always checks for a needed load; registerPoiUpdateIfNeeded itself refuses to load below
        // zoom 13.
        registerPoiUpdateIfNeeded(false);
        if (getClusterManager() != null) {
            // Lets the cluster manager recluster for the new camera position.
            getClusterManager().onCameraIdle();
        }
    }

    /**
     * Check if last zoom level is at least 13,
     * That means POI's are on screen and POI loading is enabled
     *
     * @return true if POIs are loaded at the last zoom level
     */
    public boolean isInLoadingPoiZoom() {
        // Same 13 threshold that onCameraIdle and registerPoiUpdateIfNeeded use to hide or load
        // POIs.
        return mapController.getLastZoom() >= 13.0F;
    }

    /**
     * Wenn gute Bedingungen herrschen, suchen wir den Poi in dem sich der übergebene Ort befindet
     * Anmerkungen:
     * - für die Suche wird in in den bereits vorhandenen Daten gesucht. Falls der aktuelle POI (auf dem
     * der Nutzer steht) nicht mehr in den momentan geladenen Daten ist, wir die Suche abgebrochen
     * - die Suche erfolgt nur, wenn, überhaupt schon gadensituation ausreichend (so das überhaupt POIS angezeigt werden)
     *
     * @param location Der aktuelle Standort (in dem gesucht werden soll)
     */
    public void makeCurrentPoiSearch(LatLng location) {
        // Cancels an earlier search so its result cannot overwrite this one.
        cancelCurrentPoiSearch();

        // The current selection survives only if its id is still in the loaded packet.
        boolean isCurrentPoiIncluded =
                getCurrentPoi() != null
                        && poiData != null
                        && poiData.get(getCurrentPoi().id()) != null;

        Timber.d("isCurrentPoiIncludedInCurrentData %s", isCurrentPoiIncluded);

        if (!isCurrentPoiIncluded) {
            setCurrentPoi(null);
        }

        if (!isInLoadingPoiZoom()) {
            Timber.d("makeCurrentPoiSearch()  > isInLoadingPoiZoom == false");
            return;
        }

        // Searching only makes sense when the loaded packet reports that it covers the location;
        // otherwise the selection is dropped and unhighlighted.
        boolean searchForCurrent = poiData != null && poiData.contains(location);
        if (!searchForCurrent) {
            Timber.d("Stopping makeCurrentSearchPoi() - reason : !searchForCurrent %s", location);
            if (getCurrentPoi() != null) {
                updatePoiState(getCurrentPoi(), false);
            }
            setCurrentPoi(null);
            return;
        }

        // The geometry scan runs on the computation scheduler and the result is handled on the
        // main thread; throwing turns a no-match into the error branch, which clears the
        // selection.
        currentPoiDisposable = Single.fromCallable(() ->
                {
                    if (poiData != null) {
                        Poi foundPoi = getIntersectingPoiForLocation(location);
                        if (foundPoi != null) {
                            return foundPoi;
                        }
                    }

                    throw new RuntimeException("The current location does not intersect with any POI");
                }
        )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(poi -> {
                    // Nutzer hat von POI1 auf POI 2 gewechselt
                    if (getCurrentPoi() != null) {
                        // Same POI as before: keep the highlight and skip emitting a new
                        // selection.
                        if (poi.id().equals(getCurrentPoi().id())) {
                            // Gleicher POI wie bisher, nichts zu tun
                            return;
                        }
                        // The previous POI is unhighlighted before the new one is set and
                        // highlighted.
                        updatePoiState(getCurrentPoi(), false);
                    }

                    setCurrentPoi(poi);
                    updatePoiState(poi, true);
                }, e -> {
                    if (getCurrentPoi() != null) {
                        updatePoiState(getCurrentPoi(), false);
                    }
                    setCurrentPoi(null);

                    // Also clears the renderer even when no POI was selected.
                    if (clusterRenderer != null) {
                        clusterRenderer.markAsActive(null);
                    }
                });
    }

    /**
     * Collects every POI whose geo objects lie within tolerance of the location; one candidate is
     * returned directly, otherwise the first candidate with a valid polygon wins and lines compete
     * by distance. Example: lines at 3.2 m and 1.5 m move the minimum from 5 to 3.2 to 1.5,
     * picking the second POI. Candidate order follows poiData.values() iteration.
     */
    private Poi getIntersectingPoiForLocation(LatLng location) {
        List<Poi> possiblePois = new ArrayList<>();

        for (Poi thisPoi : poiData.values()) {
            if (thisPoi.intersectsGeoObject(location, DISTANCE_TO_LINE_TOLERANCE)) {
                possiblePois.add(thisPoi);
            }
        }

        if (possiblePois.isEmpty()) {
            return null;
        }

        if (possiblePois.size() == 1) {
            return possiblePois.get(0);
        }

        double min = DISTANCE_TO_LINE_TOLERANCE;
        Poi finalPoi = null;
        for (Poi thisPoi : possiblePois) {
            for (PoiGeoObject geoObject : thisPoi.geoObjects()) {

                if (geoObject.isValidPolygon()) {
                    return thisPoi;
                }

                if (geoObject.isValidLine()) {
                    //Tolleranz auf einer Polyline!
                    LatLng latA;
                    LatLng latB;

                    if ("MultiLineString".equals(geoObject.type())) {
                        // locationIndexOnPath returns the index of the segment within tolerance or
                        // -1; the segment then runs from that index to the next point.
                        int index = PolyUtil.locationIndexOnPath(location, geoObject.coordinates(), false, DISTANCE_TO_LINE_TOLERANCE);
                        if (index < 0) {
                            continue;
                        }
                        latA = geoObject.coordinates().get(index);
                        latB = geoObject.coordinates().get(index + 1);
                    } else if ("LineString".equals(geoObject.type())) {
                        // For a plain line string only the first segment is measured.
                        latA = geoObject.coordinates().get(0);
                        latB = geoObject.coordinates().get(1);
                    } else {
                        continue;
                    }

                    double distance = PolyUtil.distanceToLine(location, latA, latB);
                    if (distance < min) {
                        min = distance;
                        finalPoi = thisPoi;
                    }
                }
            }
        }

        // Null when no line segment came closer than the tolerance, for example when every
        // candidate line returned index -1.
        return finalPoi;
    }

    /**
     * True wenn der Client versucht neue POI Daten zu laden.
     */
    public boolean isPoiLoadingInProgress() {
        // True from the start of makePoiRequest until its success, its error or a cancel.
        return isPoiLoadingInProgress;
    }

    private void setCurrentPoi(Poi poi) {
        currentPoi = poi;
        // Emits on every call, even when the same POI or null is set again.
        currentPoiSubject.onNext(new PoiContainer(currentPoi));
    }

    private GoogleMap getMap() {
        return mapController.map();
    }

    /**
     * Creates the cluster manager once a map exists, using a distance-based algorithm behind a
     * pre-caching decorator and the custom renderer; returns null while the map is missing, so
     * every caller checks for null.
     */
    private ClusterManager<Poi> getClusterManager() {
        GoogleMap map = getMap();
        if (clusterManager == null && map != null) {
            clusterManager = new ClusterManager<>(appContext, map);
            final NonHierarchicalDistanceBasedAlgorithm<Poi> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>();
            clusterManager.setAlgorithm(new PreCachingAlgorithmDecorator<>(algorithm));

            clusterRenderer = new ParkClusterRenderer(appContext, map, clusterManager);
            clusterManager.setRenderer(clusterRenderer);

            clusterManager.setOnClusterClickListener(this);
            clusterManager.setOnClusterItemClickListener(this);
        }
        return clusterManager;
    }

    /**
     * Neue POI Daten werden darstellt, alle nicht mehr darzustellenden POIs werden entfernt,
     * dann wird auf neue Daten das Erstellen der Polygone veranlasst
     *
     * @param packet neu geladene POI-Daten
     */
    private void updatePois(PoiHashMap packet) {
        // Order matters: stale POIs are removed, new ones drawn, the selection re-highlighted,
        // clusters rebuilt, then the current-location search runs and subscribers are notified
        // last.
        Timber.d("updatePois");
        // The visible set is about to change, so a running location search is discarded and rerun
        // at the end.
        cancelCurrentPoiSearch();

        // Debug circle showing the center and radius of the loaded packet, replacing the previous
        // one.
        if (AppConfig.debuggable() && !packet.isEmpty()) {
            if (loadedCircle != null) {
                loadedCircle.remove();
            }

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.strokeWidth(GuiUtils.dpToPx(1));
            circleOptions.strokeColor(ThemeUtils.getAttributeColor(appContext, R.attr.colorAccentLight));
            circleOptions.center(packet.getCenter());
            circleOptions.radius(packet.getRadiusInMeters());
            loadedCircle = getMap().addCircle(circleOptions);
        }

        // Filter settings are read fresh on every update, which is what lets refresh apply changed
        // filters.
        FilterSettings filterSettings = PreferenceProvider.getUserPrefs().getFilterSettings();

        List<String> poiTypes = ParkManager.getPoiFilterTypes(filterSettings);
        if (AppConfig.debuggable()) {
            Timber.d("Visible poi types > %s", poiTypes);
        }

        //Alte POIs auf der Karte entfernen, wenn sie neu geladenen POI Packet nicht mehr vorhanden sind
        for (Iterator<Map.Entry<String, Poi>> iter = visiblePois.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry<String, Poi> entry = iter.next();
            String key = entry.getKey();

            Poi poi = packet.get(key);
            if (poi != null) {
                boolean shouldRemoveDisc = !filterSettings.isParkingDiscOn() && poi.isParkingDisc();
                if (!shouldRemoveDisc) {
                    boolean shouldRemoveGarage = !filterSettings.isOffStreetOn() && poi.isGarage();
                    if (!shouldRemoveGarage){
                        boolean shouldRemoveParking = !filterSettings.isOnStreetOn() && poi.isParking();
                        if (!shouldRemoveParking){
                            //Wenn POI bereits auf der Karte (sichtbar) UND er nicht im Filter gefiltert wird dann haben wir nichts zu tun!
                            continue;
                        }
                    }
                }
            }

            // The item is removed from the cluster manager before the entry is dropped, since the
            // entry value is needed.
            if (getClusterManager() != null){
                getClusterManager().removeItem(entry.getValue());
            }

            //Entfernt den POI aus der map der sichtbaren POIS
            iter.remove();

            //Entfernt die Polygone/Linien vom Poi
            MapOverlay polygonPoiMap = mapOverlays.get(key);
            // Its shapes are removed from the map and the overlay entry is dropped so it can be
            // redrawn later.
            if (polygonPoiMap != null) {
                polygonPoiMap.removeAllFromMap();
                mapOverlays.remove(key);
            }
        }

        //Neue POIs hinzufügen
        for (Poi poi : packet.values()) {
            // New POIs pass the same three filters as the removal loop, then the type list from
            // ParkManager.getPoiFilterTypes.
            boolean shouldFilterPark = !filterSettings.isParkingDiscOn() && poi.isParkingDisc();
            if (shouldFilterPark) {
                continue;
            }
            boolean shouldFilterGarage = !filterSettings.isOffStreetOn() && poi.isGarage();
            if (shouldFilterGarage) {
                continue;
            }
            boolean shouldFilterLoadstation = !filterSettings.isOnStreetOn() && poi.isParking();
            if (shouldFilterLoadstation) {
                continue;
            }

            boolean shouldIncludePoiInMap = poiTypes.contains(poi.poiType());

            if (!shouldIncludePoiInMap) {
                continue;
            }

            // Already shown POIs are skipped so their shapes are not drawn twice.
            boolean containsPoi = visiblePois.containsKey(poi.id());
            if (containsPoi) {
                continue;
            }

            // One overlay gathers all polygons and lines of a POI; geo objects that are neither a
            // valid polygon nor a valid line are not drawn.
            MapOverlay overlay = new MapOverlay();

            for (PoiGeoObject geoObject : poi.geoObjects()) {
                // Shapes are always created in the unselected style; the selected POI is
                // re-highlighted after the loop.
                int resolvedPolygonColor = getOverlayColor(poi.availability(), false);

                if (geoObject.isValidPolygon()) {
                    //Wir haben ein Polygon für diesen POI/Parkplatz

                    PolygonOptions polygonOptions = new PolygonOptions()
                            .fillColor(ColorUtils.setAlphaComponent(resolvedPolygonColor, ALPHA_DEFAULT_POLYGON_FILL))
                            .strokeWidth(GuiUtils.dpToPx(POLYGON_BORDER_WIDTH))
                            .strokeColor(resolvedPolygonColor)
                            .addAll(geoObject.coordinates());

                    Polygon poly = getMap().addPolygon(polygonOptions);
                    // Tags carry the POI id so click handlers can look the POI up in visiblePois.
                    poly.setTag(poi.id());
                    overlay.addPolygon(poly);
                } else if (geoObject.isValidLine()) {
                    //Wir haben eine Linie für diesen POI
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .clickable(true)
                            .width(GuiUtils.dpToPx(POLYLINE_WIDTH))
                            .color(resolvedPolygonColor)
                            .startCap(new RoundCap())
                            .endCap(new RoundCap())
                            .jointType(JointType.ROUND)
                            .addAll(geoObject.coordinates());

                    Polyline line = getMap().addPolyline(polylineOptions);
                    line.setTag(poi.id());
                    overlay.addLine(line);
                }
            }

            //Wir haben die Polygone/Linien für den/die POI(s)
            // fügen wir den Parkplatz zur Liste sichtbarer POIs hinzu
            mapOverlays.put(poi.id(), overlay);
            visiblePois.put(poi.id(), poi);
            if (getClusterManager() != null) {
                getClusterManager().addItem(poi);
            }
        }

        // Reapplies the highlight, since a redrawn overlay starts in default colors.
        if (getCurrentPoi() != null) {
            //Aktuellen POI wieder hervorheben
            updatePoiState(getCurrentPoi(), true);
        }

        if (AppConfig.debuggable()) {
            Timber.d("Visible poi count > %d", visiblePois.size());
        }

        if (getClusterManager() != null) {
            getClusterManager().cluster();
        }

        // With LOAD_COUNT_CALL_GC at 5, the fifth, tenth and later updates force a collection.
        ++loadCount;
        if (loadCount % LOAD_COUNT_CALL_GC == 0) {
            System.runFinalization();
            System.gc();
        }

        // Reclusters for the current camera only once a camera position has been seen.
        if (lastCameraPosition != null && getClusterManager() != null) {
            getClusterManager().onCameraIdle();
        }

        // Check if the current location intersects with any POI areas
        final LatLng curPosition = currentLocationProvider.currentLatLng();
        if (curPosition != null) {
            makeCurrentPoiSearch(curPosition);
        }

        // Published last so subscribers see the map already updated.
        poiListPublishSubject.onNext(packet);
    }

    /**
     * Removes every drawn overlay and the debug circle; visiblePois and the cluster manager are
     * left to the caller.
     */
    private void clearPoiPolygons() {
        for (MapOverlay overlay : mapOverlays.values()) {
            overlay.removeAllFromMap();
        }
        mapOverlays.clear();

        if (loadedCircle != null) {
            loadedCircle.remove();
        }
    }

    /**
     * Keeps poiData, so returning to zoom 13 or more can redraw from cache in onCameraIdle.
     */
    private void removeDataFromScreen() {
        visiblePois.clear();
        if (getClusterManager() != null) {
            getClusterManager().clearItems();
        }
        clearPoiPolygons();
        setCurrentPoi(null);
    }

    /**
     * Ermittelt, ob POIs neu geladen müssen und registriert das entsprechend. POIs werden nur bis zu einem
     * bestimmten Zoomlevel geladen
     */
    private void registerPoiUpdateIfNeeded(boolean reloadPoisAnayway) {
        //TODO: Optimierung - merken, dass die Bounds bereits geladen wurden
        boolean requirePoiLoad = false;
        // A load is needed when there is no cached packet, when the view center moved more than 70
        // % of the loaded radius away, or when the loaded radius is smaller than the radius the
        // current zoom asks for.
        LatLngBounds newlastBounds = getLastBounds();
        LatLng centerOfLastPois = poiData == null ? null : poiData.getCenter();

        if (centerOfLastPois != null) {
            requirePoiLoad = shouldMakeNewLoad(newlastBounds.getCenter(), centerOfLastPois);
        } else {
            requirePoiLoad = true;
        }

        if (!requirePoiLoad) {
            // Example: a packet loaded with 1600 m while the camera is now at zoom 14.5 asks for
            // 2000 m, so a wider load is requested.
            if (lastLoadedRadiusInMeters < calculateNextLoadRadius()) {
                requirePoiLoad = true;
            }
        }

        //Neuladen erzwungen
        if (reloadPoisAnayway) {
            requirePoiLoad = true;
        }

        //Keine Aktualisierung wenn wir in einem bereich sind, wo die POIs ausgeblendet bleiben sollen!
        if (requirePoiLoad && getLastZoom() >= 13.0F) {
            VisibleRegion visibleRegion = getMap().getProjection().getVisibleRegion();
            locationForLoad = visibleRegion.latLngBounds.getCenter();
            registerPoiUpdateRunnable();
        }
    }

    /**
     * Example: with a loaded radius of 1600 m the trigger is 1120 m, so moving the center 1200 m
     * requests a new load and 1000 m does not.
     */
    private boolean shouldMakeNewLoad(LatLng thisCenter, LatLng lastCenter) {
        final double distance = LocationUtils.toLocation(thisCenter).
                distanceTo(LocationUtils.toLocation(lastCenter));
        final double distanceLoadTrigger = lastLoadedRadiusInMeters * 0.7;
        Timber.d("distance [%f], distanceLoadTrigger [%f]", distance, distanceLoadTrigger);
        return distance > distanceLoadTrigger;
    }

    /**
     * Berechnet den Radius für den nächsten Datenload abhängig von der Zoomstufe
     *
     * @return radius in meters
     */
    private int calculateNextLoadRadius() {
        // Zoom 15 or more gives 1600 m, zoom 14 up to 15 gives 2000 m, lower zooms 2400 m; without
        // a recorded camera position the default of 1600 m is used.
        int loadRadius = 1600;
        if (lastCameraPosition != null) {
            if (lastCameraPosition.zoom >= 15) {
                loadRadius = 1600;
            } else if (lastCameraPosition.zoom >= 14) {
                loadRadius = 2000;
            } else {
                loadRadius = 2400;
            }
        }

        return loadRadius;
    }

    /**
     * Removing before posting restarts the delay, so a burst of camera-idle events ends in a
     * single request after MapConsts.MAP_LOAD_DELAY.
     */
    private synchronized void registerPoiUpdateRunnable() {
        Timber.d("registerPoiUpdateRunnable()");

        handler.removeCallbacks(poiRequestRunnable);
        handler.postDelayed(poiRequestRunnable, MapConsts.MAP_LOAD_DELAY);
    }

    /**
     * Do the POI request on server. Than update the Pois on the screen
     */
    private void makePoiRequest() {
        Timber.d("makePoiRequest()");
        // Any request still running is disposed so only the newest response is applied.
        cancelPoiRequestIfAny();

        if (locationForLoad == null) {
            Timber.d("No locationForLoad set");
            return;
        }

        //Anzeigestatus anpassen
        isPoiLoadingInProgress = true;
        parkScreenPresenter.refreshPoiLoadIndicatorState();

        //Request starten

        poiLoadDisposable = poiProvider.getPoiList(locationForLoad, calculateNextLoadRadius())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(poiData -> {
                    // The lambda parameter shadows the field; this.poiData is the field, replaced
                    // under the lock together with the loaded radius.
                    locationForLoad = null;
                    synchronized (lock) {
                        this.poiData = poiData;
                        lastLoadedRadiusInMeters = poiData.getRadiusInMeters();
                    }

                    // Nur aktualisieren wenn wir in Loading Zoom sind
                    if (isInLoadingPoiZoom()) {
                        updatePois(this.poiData);
                        // Checks again in case the camera moved while the request was running.
                        registerPoiUpdateIfNeeded(false);
                    }

                    //Anzeigestatus anpassen
                    isPoiLoadingInProgress = false;

                    parkScreenPresenter.refreshPoiLoadIndicatorState();

                    // Predictions are requested only for areas the packet marks as supported.
                    if (poiData.isPredictionSupported()) {
                        Timber.d("Refreshing predictive parking");
                        loadPredictiveParking(poiData.locationsWithParkingPrediction());
                    } else {
                        Timber.d("Predictive parking not supported for this area. Skipping predictions.");
                    }
                }, e -> {
                    // On failure locationForLoad stays set, so the next posted runnable retries
                    // the same center.
                    Timber.w(e);
                    isPoiLoadingInProgress = false;
                    parkScreenPresenter.refreshPoiLoadIndicatorState();
                    parkScreenPresenter.setPoiProgressError(true);
                });

    }

    /**
     * Breche den Poi request ab, wenn es noch aktiv ist
     */
    private void cancelPoiRequestIfAny() {
        // The flag and indicator are reset only when a request was actually running.
        if (poiLoadDisposable != null
                && !poiLoadDisposable.isDisposed()) {
            Timber.d("cancelPoiRequestIfAny()");
            poiLoadDisposable.dispose();
            isPoiLoadingInProgress = false;
            parkScreenPresenter.refreshPoiLoadIndicatorState();
            poiLoadDisposable = null;
        }
    }

    /**
     * Aufgerufen wenn die erfolgreich gecliked wurde ...
     *
     * @param poi PoI which was clicked
     */
    private void onPoiSelected(final Poi poi) {
        // Ignores taps during the flash and POIs that have no drawn overlay.
        if (!enablePoiSelection) {
            return;
        }

        MapOverlay overlay = mapOverlays.get(poi.id());
        if (overlay == null) {
            return;
        }

        enablePoiSelection = false;

        boolean isActive = isActive(poi.id());
        // The overlay's fill color is taken before the flash and restored afterwards with the
        // active or default alpha, depending on whether the POI was selected at tap time.
        int origin = overlay.getFillColor();
        int bgColor = getOverlayColor(poi.availability(), isActive);

        //Flash control
        for (Polygon polygon : overlay.polygons()) {
            // Briefly shows the tapped polygons at the pressed alpha while the camera moves to the
            // POI.
            polygon.setFillColor(ColorUtils.setAlphaComponent(bgColor, ALPHA_PRESSED_POLYGON_FILL));
        }

        //Move camera on PoI
        getMap().animateCamera(CameraUpdateFactory.newLatLng(poi.getPosition()), 350, null);

        //Flash control
        handler.postDelayed(() -> {
            // Runs 350 ms later, matching the camera animation, then re-enables selection and
            // reports the click with the source "map_click".
            enablePoiSelection = true;
            for (Polygon polygon : overlay.polygons()) {
                polygon.setFillColor(isActive ? ColorUtils.setAlphaComponent(origin, ALPHA_ACTIVE_POLYGON_FILL) : ColorUtils.setAlphaComponent(origin, ALPHA_DEFAULT_POLYGON_FILL));
            }

            parkScreenPresenter.onPoiItemClicked(poi, "map_click");
        }, 350);
    }

    /**
     * Load prediction data
     *
     * @param predictionLocations List of locations' IDs
     */
    private void loadPredictiveParking(List<PredictionLocation> predictionLocations) {
        // kill existing predictions
        predictiveParkingDisposable.dispose();

        // Older prediction work is disposed first so a late response cannot overwrite newer
        // colors; when predictions are disabled, default items built from the locations are
        // applied at once.
        if (predictiveParkingManager.isPredictiveParkingEnabled()) {
            predictiveParkingDisposable = predictiveParkingManager.loadPredictions(predictionLocations)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNewPredictions, Timber::w);
        } else {
            onNewPredictions(PredictionItem.defaultListFromLocations(predictionLocations));
        }
    }

    /**
     * Method is called whenever new prediction data arrives.
     * List of items in list can be null.
     *
     * @param predictions List of predictionItems
     */
    private void onNewPredictions(List<PredictionItem> predictions) {
        // Some of the predictions can be null, so it is safer to have just one for cycle
        for (PredictionItem oneItem : predictions) {
            // Null items are skipped.
            if (oneItem != null) {
                this.updatePoiWithPrediction(oneItem);
                this.updatePoiPolygonColor(oneItem);
            }
        }
    }

    /**
     * Stores a copy with the predicted availability in both poiData and visiblePois; POIs missing
     * from either are left out of that one.
     */
    private void updatePoiWithPrediction(PredictionItem predictionItem) {
        Poi updatedPoi;

        // Aktualisiere POI im Poi Datensatz
        updatedPoi = poiData.get(predictionItem.locationPoiId());
        if (updatedPoi != null) {
            poiData.put(updatedPoi.id(), updatedPoi.cloneWithAvailability(predictionItem.predictiveAvailability()));
        }

        // Aktualisiere POI auf der Karte
        updatedPoi = visiblePois.get(predictionItem.locationPoiId());
        if (updatedPoi != null) {
            visiblePois.put(updatedPoi.id(), updatedPoi.cloneWithAvailability(predictionItem.predictiveAvailability()));
        }
    }

    /**
     * Recolors fill and stroke of a drawn POI for its predicted availability, keeping the active
     * fill alpha if it is selected; stroke width is not changed.
     */
    private void updatePoiPolygonColor(PredictionItem predictiveItem) {
        MapOverlay overlay = mapOverlays.get(predictiveItem.locationPoiId());
        if (overlay == null) {
            //Not visible PoI
            return;
        }

        boolean isActive = isActive(predictiveItem.locationPoiId());
        int polygonColor = getOverlayColor(predictiveItem.predictiveAvailability(), isActive);

        int fillColor;
        if (isActive) {
            fillColor = ColorUtils.setAlphaComponent(polygonColor, ALPHA_ACTIVE_POLYGON_FILL);
        } else {
            fillColor = ColorUtils.setAlphaComponent(polygonColor, ALPHA_DEFAULT_POLYGON_FILL);
        }

        for (Polygon poly : overlay.polygons()) {
            poly.setFillColor(fillColor);
            poly.setStrokeColor(polygonColor);
        }
    }

    private void cancelCurrentPoiSearch() {
        // Disposes only a search that is still running.
        if (currentPoiDisposable != null && !currentPoiDisposable.isDisposed()) {
            currentPoiDisposable.dispose();
        }
    }

    /**
     * HIGH, MEDIUM and LOW map to green, yellow and red whatever the selection; any other
     * availability gives violet blue when active and the theme's colorPrimary otherwise.
     */
    private int getOverlayColor(PredictionItem.Availability availability, boolean isActive) {
        switch (availability) {
            case HIGH:
                return ContextCompat.getColor(appContext, R.color.predictive_green);
            case MEDIUM:
                return ContextCompat.getColor(appContext, R.color.predictive_yellow);
            case LOW:
                return ContextCompat.getColor(appContext, R.color.predictive_red);
            default:
                return isActive ?
                        ContextCompat.getColor(appContext, R.color.violet_blue) :
                        ThemeUtils.getAttributeColor(appContext, R.attr.colorPrimary);
        }
    }

}
