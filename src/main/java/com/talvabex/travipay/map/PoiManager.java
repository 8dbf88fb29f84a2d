/*
 * Loads points of interest (pois) from TravipayProvider for a square area around the map center
 * and shows those that pass the type filter as clustered markers, plus outline polygons where a
 * poi has enough vertices. Camera idle events drive everything. Below zoom 15 the screen is
 * cleared and any request cancelled. Otherwise a delayed load is scheduled when the view center
 * drifts more than half the load radius from the center of the loaded region. Each result goes
 * through updatePois, which diffs against visiblePOIs, reclusters, then searches off the main
 * thread for the poi containing the user's location and publishes it through currentPoi(). init
 * must run to receive map events, and cleanResources undoes it.
 */
package com.talvabex.travipay.map;

import android.app.Application;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.model.PoiSparseArray;
import com.talvabex.travipay.providers.TravipayProvider;
import com.talvabex.travipay.utils.GuiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import timber.log.Timber;


@ActivityScope
public class PoiManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, ClusterManager.OnClusterClickListener<Poi>, ClusterManager.OnClusterItemClickListener<Poi>, GoogleMap.OnCameraIdleListener {

    /**
     * Every fifth updatePois call (the 5th, 10th, 15th...) runs finalization and a GC, counted by
     * loadCount.
     */
    private static final int LOAD_COUNT_CALL_GC = 5;
    /**
     * True while a server request is running; the presenter reads it through
     * isPoiLoadingInProgress to show its load indicator.
     */
    private boolean isPoiLoadingInProgress = false;

    @Inject
    Application appContext;

    @Inject
    ParkManager parkManager;

    @Inject
    MapController mapController;

    @Inject
    ParkScreenPresenter parkScreenPresenter;

    @Inject
    CurrentLocationProvider currentLocationProvider;

    @Inject
    TravipayProvider travipayProvider;

    /**
     * Last non-null server response; its bounds are the loaded region used to decide on new loads.
     * It is also scanned under lock by the background current-poi search.
     */
    private PoiSparseArray poiData;

    /**
     * Bound to the looper of the constructing thread; used only to debounce load requests.
     */
    private Handler handler = new Handler();

    /**
     * Pixel padding kept around a clicked cluster's bounds when the camera zooms to it.
     */
    private final int ZOOM_PADDING = GuiUtils.dpToPx(48);
    private final int poiPolygonStrokeWidth = GuiUtils.dpToPx(2);

    /**
     * Rectangle showing the bounds of the last response, drawn only in debug builds with the
     * matching map flag set.
     */
    private Polygon loadedBoundsPolygons = null;

    /**
     * Only pois with more than two vertices get an entry; an entry is removed when its poi leaves
     * the data.
     */
    @NonNull
    private SparseArray<Polygon> polygons = new SparseArray<>(200); //key is poi location id
    /**
     * A click on any of these markers zooms to it instead of going to the cluster manager.
     */
    private ArrayList<Marker> closestPoiMarkers = null;
    private ClusterManager<Poi> clusterManager = null;
    private ParkClusterRenderer clusterRenderer = null;
    /**
     * Guards poiData between its main-thread assignment and the io-thread search in
     * makeCurrentPoiSearch.
     */
    private final Object lock = new Object();
    /**
     * Pois currently added to the cluster manager, keyed by poiLocationID; updatePois diffs
     * against it so each poi is added only once.
     */
    @NonNull
    private HashMap<Integer, Poi> visiblePOIs = new HashMap<>(200);
    private Poi currentPoi = null;
    /**
     * Square area for the next request, set by registerPoiUpdateIfNeeded and cleared on a non-null
     * response; makePoiRequest does nothing while it is null.
     */
    private LatLngBounds boundsForLoad;
    /**
     * Replays the latest current poi, including a null meaning none, to each new subscriber.
     */
    private BehaviorSubject<Poi> currentPoiSubject = BehaviorSubject.create();
    /**
     * Emits every processed load result; subscribers only see results that arrive after they
     * subscribe.
     */
    private PublishSubject<PoiSparseArray> poiListPublishSubject = PublishSubject.create();
    @Nullable
    private Subscription currentPoiSubscription;
    @Nullable
    private Subscription poiLoadSubscription;

    /**
     * Stays null until the first camera idle; until then updatePois does not forward onCameraIdle
     * to the cluster manager.
     */
    private CameraPosition lastCameraPosition;

    private final int polygonBgColor;
    private final int polygonBorderColor;

    private int loadCount; //used to call gc();
//== Funcs =====================================================================================

    @NonNull
    public Collection<Poi> getVisiblePOIs() {
        // A live view of the map's values, so it changes as updatePois and removeDataFromScreen
        // edit the map.
        return visiblePOIs.values();
    }

    @Inject
    PoiManager(Application application) {
        // Colors are resolved once here, before the injected fields are set.
        polygonBgColor = ContextCompat.getColor(application, R.color.polygon_bg);
        polygonBorderColor = ContextCompat.getColor(application, R.color.polygon_border);
    }

    public Poi getCurrentPOI() {
        return currentPoi;
    }

    private void setCurrentPoi(@Nullable Poi poi) {
        Timber.d("setCurrentPoi > " + poi);
        this.currentPoi = poi;
        // Emits even when poi is null, so observers learn that no poi is current.
        currentPoi().onNext(poi);
    }

    public BehaviorSubject<Poi> currentPoi() {
        return currentPoiSubject;
    }

    public Observable<PoiSparseArray> poiList() {
        return poiListPublishSubject.asObservable();
    }

    /**
     * Must be called before this manager receives clicks or camera events; cleanResources
     * unregisters the same three listeners.
     */
    public void init() {
        mapController.registerMarkerClickListener(this);
        mapController.registerOnCameraChangeListener(this);
        mapController.registerOnMapClickListener(this);
    }


//== ClusterManagment ==========================================================================

    private GoogleMap getMap() {
        return mapController.map();
    }

    private ClusterManager<Poi> getClusterManager() {
        // Created lazily against the current map. Because cleanResources nulls it, the next call
        // builds a fresh manager and renderer.
        if (clusterManager == null) {
            clusterManager = new ClusterManager(appContext, getMap());



            clusterManager.setAlgorithm(new PreCachingAlgorithmDecorator<Poi>(new CustomNonHierarchicalDistanceBasedAlgorithm<Poi>()));
            clusterRenderer = new ParkClusterRenderer(appContext, getMap(), clusterManager);
            // Renderer and listeners are attached here, before any item is added.
            clusterManager.setRenderer(clusterRenderer);
            clusterManager.setOnClusterClickListener(this);
            clusterManager.setOnClusterItemClickListener(this);


        }
        return clusterManager;
    }


    /**
     * Null until getClusterManager first runs, and again after cleanResources.
     */
    public ParkClusterRenderer getClusterRenderer() {
        return clusterRenderer;
    }

    /**
     * Completely reloads pois from server
     */
    public void reload() {
        // Everything shown is cleared so updatePois re-adds every poi. The load is forced even if
        // the view is still inside the loaded region, but only at zoom 15 or more.
        visiblePOIs.clear();
        getClusterManager().clearItems();
        getClusterManager().cluster();
        clearPoiPolygons();
        registerPoiUpdateIfNeeded(true);
    }

    /**
     * Reapplies the current filter and active parking to the cached data without a request; does
     * nothing with no data or below zoom 15.
     */
    public void refresh() {
        if (poiData == null || !isInLoadingPoiZoom()) {
            return;
        }
        updatePois(poiData);
    }

    private void updatePois(PoiSparseArray pois) {
        Timber.d("updatePois");
        if (pois == null) {
            Timber.d("no pois, should not happen!");
            return;
        }
        // A pending location search would work on outdated data; a new search starts at the end of
        // this method.
        cancelCurrentPoiSearch();

        ActiveParking activeParking = ActiveParking.load(appContext);
        int activePoiLocationID;
        if (activeParking.isActive()) {
            activePoiLocationID = activeParking.poiLocationID;
            Timber.d("Active poiLocationID is %d", activePoiLocationID);
        } else {
            // -1 is passed to the renderer when no parking is active.
            activePoiLocationID = -1;
        }
        // Called only so clusterRenderer exists before the active id is set on it.
        getClusterManager();
        if (clusterRenderer != null) {
            clusterRenderer.setActivePoiLocationID(activePoiLocationID);
        }

        if (AppConfigShared.DEBUG_VERSION && pois.size() > 0 && MapConsts.SHOW_LOADED_BOUNDS) {
            if (loadedBoundsPolygons != null) {
                loadedBoundsPolygons.remove();
            }
            LatLngBounds bounds = pois.getBounds();
            // The two remaining corners are built by mixing latitude and longitude, so the four
            // points trace the rectangle in order.
            LatLng nw = new LatLng(bounds.southwest.latitude, bounds.northeast.longitude);
            LatLng se = new LatLng(bounds.northeast.latitude, bounds.southwest.longitude);
            PolygonOptions options = new PolygonOptions();
            options.strokeWidth(poiPolygonStrokeWidth);
            options.strokeColor(0x4400FF00);
            options.add(nw, bounds.northeast, se, bounds.southwest);
            loadedBoundsPolygons = getMap().addPolygon(options);
        }

        // An empty filter list means every poi type is shown.
        List<Integer> poiFilterTypes = ParkManager.getPoiFilterTypes();
        if (AppConfigShared.DEBUGGABLE) {
            Timber.d("Visible poi types > " + GsonParceler.gson().toJson(poiFilterTypes));
        }

        // Removal pass. A poi missing from the new data loses its cluster item and polygon. A poi
        // still present but now filtered out stays. Example: visible ids {3, 7} and new data {7,
        // 9} gives 3 removed, 7 kept, 9 added if its type passes.
        Iterator<Map.Entry<Integer, Poi>> it = visiblePOIs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Poi> entry = it.next();
            int poiLocationID = entry.getKey();
            int originalIndex = pois.indexOfKey(poiLocationID);
            if (originalIndex < 0) { //poi doesnt exist anymore
                getClusterManager().removeItem(entry.getValue());
                it.remove();

                Polygon polygon = polygons.get(poiLocationID);
                if (polygon != null) {
                    polygon.remove();
                    polygons.remove(poiLocationID);
                }
            }
        }

        for (int i = 0; i < pois.size(); i++) {
            Poi poi = pois.valueAt(i);

            // Only pois not yet visible are added, so a visible poi keeps its old object even if
            // the new data holds a changed copy.
            if ((poiFilterTypes.size() == 0 || poiFilterTypes.contains(poi.poiType)) && !visiblePOIs.containsKey(poi.poiLocationID)) {
                if (poi.polygons != null && poi.polygons.size() > 2) {
                    PolygonOptions options = new PolygonOptions();
                    options.fillColor(polygonBgColor);
                    options.strokeWidth(poiPolygonStrokeWidth);
                    options.strokeColor(polygonBorderColor);
                    options.addAll(poi.polygons);
                    polygons.append(poi.poiLocationID, getMap().addPolygon(options));
                }
                visiblePOIs.put(poi.poiLocationID, poi);
                getClusterManager().addItem(poi);
            }
        }

        // Reapplies the highlight, since the current poi's polygon may have just been recreated
        // with default colors.
        if (getCurrentPOI() != null) {
            updatePoiState(getCurrentPOI(), true);
        }


        if (AppConfigShared.DEBUGGABLE) {
            Timber.d("Visible poi count > " + visiblePOIs.size());
        }
        // One recluster after all adds and removes.
        getClusterManager().cluster();
        loadCount++;
        if (loadCount % LOAD_COUNT_CALL_GC == 0) {
            System.runFinalization();
            System.gc();
        }
        // Skipped until the first camera idle has recorded a position.
        if (lastCameraPosition != null) {
            getClusterManager().onCameraIdle();
        }

        // With no known location the search is skipped and the current poi is left unchanged.
        LatLng myCurrentLocation = currentLocationProvider.currentLocation();
        if (myCurrentLocation != null) {
            makeCurrentPoiSearch(myCurrentLocation);
        }
        // Published only after the screen has been updated.
        poiListPublishSubject.onNext(pois);
    }

    /**
     * Highlights or resets the poi's polygon and marker. A poi without a polygon only gets its
     * marker changed, and nothing changes on the marker before the renderer exists.
     */
    public void updatePoiState(@NonNull Poi poi, boolean active) {
        if (polygons != null) {
            Polygon polygon = polygons.get(poi.poiLocationID);
            if (polygon != null) {
                int borderColor = active ? 0xFF00FF00 : polygonBorderColor;
                polygon.setFillColor(active ? 0x2000FF00 : polygonBgColor);
                polygon.setStrokeColor(borderColor);
            }
        }
        if (clusterRenderer != null) {
            if (active) {
                clusterRenderer.markAsActive(poi);
            } else {
                clusterRenderer.resetPoiMarkerColoring(poi);
            }
        }
    }

    public void cleanResources() {
        // Requests and searches are cancelled first so no callback repopulates the map while it is
        // being cleared.
        cancelPoiRequestIfAny();
        cancelCurrentPoiSearch();
        visiblePOIs.clear();
        mapController.unregisterMarkerClickListener(this);
        mapController.unregisterOnCameraChangeListener(this);
        mapController.unregisterOnMapClickListener(this);
        getClusterManager().clearItems();
        getClusterManager().cluster();
        clearPoiPolygons();
        clearClosestPoiMarkers();

        if (loadedBoundsPolygons != null) {
            loadedBoundsPolygons.remove();
            loadedBoundsPolygons = null;
        }

        if (handler != null) {
            // Drops a delayed load still waiting in the queue.
            handler.removeCallbacks(poiRequestRunnable);
        }
        clusterRenderer = null;
        // Nulled so a later getClusterManager call builds a fresh manager bound to the current
        // map.
        clusterManager = null;
    }

    private void clearPoiPolygons() {
        for (int i = 0; i < polygons.size(); i++) {
            polygons.valueAt(i).remove();
        }
        polygons.clear();
        // The debug rectangle is removed from the map, but its reference is kept.
        if (loadedBoundsPolygons != null) {
            loadedBoundsPolygons.remove();
        }
    }

    public void clearClosestPoiMarkers() {
        if (closestPoiMarkers != null) {
            for (Marker m : closestPoiMarkers) {
                m.remove();
            }
            closestPoiMarkers = null;
        }
    }

    //== Poi Loading ===============================================================================

    @Override
    public void onCameraIdle() {
        // Records the position and applies the zoom-15 threshold before checking whether to load.
        CameraPosition cameraPosition = getMap().getCameraPosition();
        Timber.d("onCameraChange > Zoom %f", cameraPosition.zoom);
        lastCameraPosition = cameraPosition;
        //too small area, hide all markers
        if (getLastZoom() < 15.0f) {
            removeDataFromScreen();
            cancelPoiRequestIfAny();
        } else if (poiData != null && visiblePOIs.size() == 0) {
            updatePois(poiData);
        }

        // Afterwards, checks whether the view moved far enough for a new load.
        registerPoiUpdateIfNeeded(false);
        getClusterManager().onCameraIdle();
    }

    /**
     * poiData is kept, so zooming back in can reuse it.
     */
    private void removeDataFromScreen() {
        visiblePOIs.clear();
        getClusterManager().clearItems();
        clearPoiPolygons();
        setCurrentPoi(null);
    }


    /**
     * Checks if new pois should be loaded according to view distance from last loaded region
     */
    private void registerPoiUpdateIfNeeded(boolean forceLoad) {
        LatLngBounds view = getLastBounds();
        LatLngBounds loadedRegion = null;
        if (poiData != null) {
            loadedRegion = poiData.getBounds();
        }

        // With no loaded region yet, a load is always scheduled.
        boolean shouldMakeNewLoad = loadedRegion == null || shouldMakeNewLoad(view, loadedRegion);
        if (shouldMakeNewLoad || forceLoad) {
            // Even a forced load is skipped below zoom 15.
            if (getLastZoom() >= 15.0f) {
                LatLng loadCenter = getMap().getProjection().getVisibleRegion().latLngBounds.getCenter();
                // Points are offset half the load radius north, east, south and west (headings 0,
                // 90, 180, 270) of the visible center, so for radius R the box is about R wide on
                // each side.
                boundsForLoad = LatLngBounds.builder().include(SphericalUtil.computeOffset(loadCenter, MapConsts.POI_LOAD_RADUIS_METERS / 2, 0)).include(SphericalUtil.computeOffset(loadCenter, MapConsts.POI_LOAD_RADUIS_METERS / 2, 90))
                        .include(SphericalUtil.computeOffset(loadCenter, MapConsts.POI_LOAD_RADUIS_METERS / 2, 180)).include(SphericalUtil.computeOffset(loadCenter, MapConsts.POI_LOAD_RADUIS_METERS / 2, 270)).build();
                registerPoiUpdateRunnable();
            }
        }
    }

    /**
     * True when the view center is more than half the load radius from the loaded center. With the
     * box being R wide, a drift of R/2 puts the view center on the box edge.
     */
    private boolean shouldMakeNewLoad(LatLngBounds view, LatLngBounds loadingRegion) {
        final boolean shouldMakeNewLoad;
        final double distance = SphericalUtil.computeDistanceBetween(loadingRegion.getCenter(), view.getCenter());
        Timber.d("distance %f", distance);
        shouldMakeNewLoad = distance > MapConsts.POI_LOAD_RADUIS_METERS * 0.5;
        return shouldMakeNewLoad;
    }


    /**
     * calls handler with delay and pending cancels
     */
    private synchronized void registerPoiUpdateRunnable() {
        Timber.d("registerPoiUpdateRunnable()");
        handler.removeCallbacks(poiRequestRunnable);
        handler.postDelayed(poiRequestRunnable, MapConsts.MAP_LOAD_DELAY);
    }

    /**
     * Delayed handler
     */
    private Runnable poiRequestRunnable = new Runnable() {
        @Override
        public void run() {
            makePoiRequest();
        }
    };

    private void makePoiRequest() {
        Timber.d("makePoiRequest()");
        // Only one request runs at a time, and only the latest result is applied.
        cancelPoiRequestIfAny();
        if (boundsForLoad == null) {
            Timber.d("No boundsForLoad set");
            return;
        }

        isPoiLoadingInProgress = true;
        parkScreenPresenter.refreshPoiLoadIndicatorState();

        Observable<PoiSparseArray> obs = travipayProvider.createPoiListObservable(boundsForLoad);
        // The thread the callbacks run on depends on the provider's observable.
        poiLoadSubscription = obs.subscribe(new Observer<PoiSparseArray>() {

            @Override
            public void onCompleted() {
                isPoiLoadingInProgress = false;
                parkScreenPresenter.refreshPoiLoadIndicatorState();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                isPoiLoadingInProgress = false;
                parkScreenPresenter.refreshPoiLoadIndicatorState();
                parkScreenPresenter.setPoiProgressError(true);
            }

            @Override
            public void onNext(PoiSparseArray pois) {
                if (pois == null) {
                    Timber.d("pois == null");
                    return;
                }

                // Cleared so a later delayed run does not request the same area again.
                boundsForLoad = null;
                synchronized (lock) {
                    poiData = pois;
                }

                // If the user zoomed out during the request, the data is cached but not drawn.
                if (isInLoadingPoiZoom()) {
                    updatePois(pois);
                    // The view may have moved during the request, so the distance is checked
                    // again.
                    registerPoiUpdateIfNeeded(false);
                }


            }
        });
    }

    private void cancelPoiRequestIfAny() {
        // The indicator is refreshed only when a live request was actually cancelled.
        if (poiLoadSubscription != null && !poiLoadSubscription.isUnsubscribed()) {
            Timber.d("cancelPoiRequestIfAny()");
            poiLoadSubscription.unsubscribe();
            isPoiLoadingInProgress = false;
            parkScreenPresenter.refreshPoiLoadIndicatorState();

            poiLoadSubscription = null;
        }
    }


    /**
     * Zooms the camera to fit all pois of the clicked cluster
     */
    @Override
    public boolean onClusterClick(Cluster<Poi> cluster) {
        // Builds bounds over every item in the cluster. The move is immediate, and returning true
        // consumes the click.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        if (cluster != null && cluster.getItems() != null) {
            for (Iterator<Poi> itMapItems = cluster.getItems().iterator(); itMapItems
                    .hasNext();) {
                Poi mMapItem = itMapItems.next();
                boundsBuilder.include(mMapItem.getPosition());
            }
            LatLngBounds latLngBounds = boundsBuilder.build();

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds,
                    ZOOM_PADDING);

            getMap().moveCamera(cameraUpdate);

            return true;
        }

        return false;

    }

    @Override
    public boolean onClusterItemClick(Poi item) {
        if (item != null) {
            parkScreenPresenter.onPoiItemClicked(item, false);
            return true;
        }
        return false;
    }

    public float getLastZoom() {
        return mapController.getLastZoom();
    }

    public LatLngBounds getLastBounds() {
        return mapController.getLastBounds();
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (closestPoiMarkers != null) {
            for(Marker m : closestPoiMarkers) {
                if (marker.equals(m)) {
                    getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 17.0f), 1000, null);
                    return true;
                }
            }
        }
        return clusterManager != null ? clusterManager.onMarkerClick(marker) : false;
    }

    @Deprecated
    @Override
    public void onMapClick(LatLng latLng) {
        PoiSparseArray pois = poiData;
        if (pois != null) {
            for (int i = 0; i < pois.size(); i++) {
                Poi poi = pois.valueAt(i);
                if (latLng != null && poi.polygons != null && PolyUtil.containsLocation(latLng, poi.polygons, false)) {
                    getMap().moveCamera(CameraUpdateFactory.newLatLng(poi.position));
                    parkScreenPresenter.onPoiItemClicked(poi, true);
                    break;
                }
            }
        }
    }

    /**
     * Zoom 15 is the same threshold used for clearing and loading.
     */
    public boolean isInLoadingPoiZoom() {
        return mapController.getLastZoom() >= 15.0f;
    }

    public void makeCurrentPoiSearch(final LatLng myLocation) {
        cancelCurrentPoiSearch();
        // The current poi survives only while its id is still in the loaded data.
        boolean currentPoiIncludedInCurrentData = getCurrentPOI() != null
                && poiData != null
                && poiData.indexOfKey(getCurrentPOI().poiLocationID) >= 0;
        if (!currentPoiIncludedInCurrentData) {
            setCurrentPoi(null);
        }
        if (isInLoadingPoiZoom()) {
            // The search runs only when the location lies inside the loaded bounds; otherwise the
            // highlight is removed and the current poi cleared.
            boolean searchForCurrent = myLocation != null  && poiData != null && poiData.getBounds().contains(myLocation);
            if (!searchForCurrent) {
                Timber.d("Stopping makeCurrentSearchPoi() - reason : !searchForCurrent " + myLocation);
                if (getCurrentPOI() != null) {
                    updatePoiState(getCurrentPOI(), false);
                }
                setCurrentPoi(null);
                return;
            }

            // Scans on an io thread under lock and emits the first poi whose polygon contains the
            // location, or null, then completes. The result is delivered on the main thread.
            currentPoiSubscription = Observable.create(new Observable.OnSubscribe<Poi>() {

                @Override
                public void call(Subscriber<? super Poi> subscriber) {
                    boolean poiFound = false;
                    synchronized (lock) {
                        if (poiData != null && poiData.size() > 0) {
                            for (int i = 0; i < poiData.size(); i++) {
                                Poi poi = poiData.valueAt(i);
                                if (myLocation != null && poi.polygons != null && PolyUtil.containsLocation(myLocation, poi.polygons, false)) {
                                    subscriber.onNext(poi);
                                    poiFound = true;
                                    break;
                                }
                            }
                        } else {
                            Timber.d("No data for iterate makeCurrentPoiSearch()");
                        }
                    }
                    if (!poiFound) {
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Poi>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Poi poi) {
                            // The same id as the current poi leaves everything untouched.
                            // Otherwise the old poi is unhighlighted, then the new one is set and
                            // highlighted, or the current poi is cleared.
                            if (getCurrentPOI() != null) {
                                if (poi != null) {
                                    if (poi.poiLocationID == getCurrentPOI().poiLocationID) {
                                        return;
                                    }
                                }
                                updatePoiState(getCurrentPOI(), false);
                            }

                            if (poi != null) {
                                 setCurrentPoi(poi);
                                updatePoiState(getCurrentPOI(), true);
                            } else {
                                setCurrentPoi(null);
                            }
                        }
                    });
        } else {
            Timber.d("makeCurrentPoiSearch()  > isInLoadingPoiZoom == false");
        }
    }

    private void cancelCurrentPoiSearch() {
        // Only unsubscribes; the current poi stays as it was.
        if (currentPoiSubscription != null && !currentPoiSubscription.isUnsubscribed()) {
            currentPoiSubscription.unsubscribe();
        }
    }

    public boolean isPoiLoadingInProgress() {
        return isPoiLoadingInProgress;
    }
}
