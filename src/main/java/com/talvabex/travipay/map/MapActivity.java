/*
 * Runs the map screen. onCreate injects collaborators, binds views, gives the screen view to the
 * map presenter, restores saved state or handles deep links, requests the map asynchronously and
 * adds a location helper fragment. GPS fixes arrive through onGpsLocation and setLocation, which
 * pass each fix to mapController and currentLocationProvider and move the camera to the first fix
 * just once. onMapReady sets up the map UI, picks a starting camera position, installs the
 * heat-map tile overlay and applies the map mode. Until onMapReady runs, mapController.map() may
 * be null, so every map call is guarded and skipped in that case.
 */
package com.talvabex.travipay.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.splunk.mint.Mint;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.PermissionManager;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.entity.NetworkStateChanged;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.utils.MintUtility;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.shared.widgets.LocationUtilFragment;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.di.DaggerMapDaggerComponent;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.di.MapActivityModule;
import com.talvabex.travipay.map.di.MapDaggerComponent;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.map.managers.MyHeatMapTileProvider;
import com.talvabex.travipay.map.menu.MapFilterView;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.map.model.SearchAddressResult;
import com.talvabex.travipay.map.park.FindMyCarManager;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.map.screen.MapScreenView;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.model.FilterSettings;

import dagger.utils.DaggerService;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MapActivity extends BaseActivity
    implements GarageStatusInfoProgressDialog.GarageStatusCallback, LocationUtilFragment.OnGpsLocationCallback, OnMapReadyCallback {

    /**
     * Request codes for place-search screens. The START/END pairs decide the boolean that
     * onActivityResult passes to SearchAddressResult.
     */
    public static final int REQUEST_CODE_SEARCH_LOC = 20;
    public static final int REQUEST_CODE_SEARCH_LOC_PTRANS_START = 21;
    public static final int REQUEST_CODE_SEARCH_LOC_PTRANS_END = 22;
    public static final int REQUEST_CODE_SEARCH_LOC_TAXI_START = 23;
    public static final int REQUEST_CODE_SEARCH_LOC_TAXI_END = 24;
    /**
     * onActivityResult ignores any result whose request code is not in this list, so a new search
     * code must be added here too.
     */
    public static final List<Integer> REQUEST_CODE_SEARCH_LOC_ARRAY = Arrays.asList(REQUEST_CODE_SEARCH_LOC, REQUEST_CODE_SEARCH_LOC_PTRANS_START, REQUEST_CODE_SEARCH_LOC_PTRANS_END, REQUEST_CODE_SEARCH_LOC_TAXI_START, REQUEST_CODE_SEARCH_LOC_TAXI_END);


    @Inject
    CurrentLocationProvider currentLocationProvider;

    /**
     * Set by ButterKnife.bind, so it is only usable after setContentView in onCreate.
     */
    @BindView(R.id.right_drawer)
    MapFilterView mMapFilterView;

    @Inject
    FindMyCarManager mFindMyCarManager;

    @Inject
    MapScreenPresenter mapScreenPresenter;

    @Inject
    ParkScreenPresenter parkScreenPresenter;

    @Inject
    AddressSearchProvider addressSearchProvider;

    public static final String EXTRA_MAP_MODE = "EXTRA_MAP_MODE";

    @Inject
    ParkManager mParkManager;

    /**
     * Matched against intent.getAction(), not read as an extra. The three keys below carry its ids
     * and its start-stop flag.
     */
    public static final String EXTRA_DIRECT_PROLONGATION_ACTION = "EXTRA_DIRECT_PROLONGATION_ACTION";
    public static final String EXTRA_DIRECT_PROLONGATION_POILOCATION_ID = "EXTRA_DIRECT_PROLONGATION_POILOCATION_ID";
    public static final String EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID = "EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID";
    public static final String EXTRA_DIRECT_PROLONGATION_IS_START_STOP = "EXTRA_DIRECT_PROLONGATION_IS_START_STOP";

    // Key for storing activity state.
    private static String EXTRA_INITIAL_MOVED_OCCURED = "EXTRA_INITIAL_MOVED_OCCURED";
    /**
     * Bundle keys used by onSaveInstanceState. The map mode is stored under the literal key
     * "map_mode" instead.
     */
    private static String EXTRA_CAMERA_POSITION = "EXTRA_CAMERA_POSITION";

    /**
     * When non-null, onMapReady moves the camera here instead of to the current location.
     */
    private CameraPosition mSavedCameraPosition; // Initial value will be loaded in onCreate()
    /**
     * Applied through screenView.setupMode in onMapReady. It stays PARK unless saved state holds
     * another mode.
     */
    private MapMode mInitialMapMode = MapMode.PARK;

    /**
     * Limits the automatic camera jump to the first known location to one. It is saved and
     * restored, so recreating the activity does not snap the camera back.
     */
    private boolean initialMapMoveOccured = false;
    @Inject MapController mapController;
    /**
     * Kept so setupMapOverlay can compare filter type strings and skip rebuilding an overlay whose
     * types have not changed.
     */
    private MyHeatMapTileProvider myHeatMapTileProvider;
    public TileOverlay heatMapOverlay;

    @BindView(R.id.main_screen)
    MapScreenView screenView;

    ParkManager getParkManager()
    {
        return mParkManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate()");

        ((MapActivityComponent) DaggerService.from(this)).inject(this);

        setContentView(R.layout.map_activity);
        ButterKnife.bind(this);

        // The presenter gets its view before deep links are processed, so that processing has a
        // view to act on.
        mapScreenPresenter.takeView(screenView);

        // Deep links are handled only on a fresh start, so recreation does not replay them.
        // MapMode.valueOf throws IllegalArgumentException if the saved string matches no constant.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            initialMapMoveOccured = savedInstanceState.getBoolean(EXTRA_INITIAL_MOVED_OCCURED, false);
            mSavedCameraPosition = savedInstanceState.getParcelable(EXTRA_CAMERA_POSITION);
            mInitialMapMode = MapMode.valueOf(savedInstanceState.getString("map_mode", MapMode.PARK.toString()));
        }
        else {
            mapScreenPresenter.processDeepLinking(getIntent());
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // The map is delivered later to onMapReady.
        mapFragment.getMapAsync(this); // map fragment load here


        // In a debuggable build with this option set, the stored hardcoded position is fed in at
        // once. If the map is not ready, preformInitialMoveToFirstAvailableLocation does nothing
        // and leaves its flag false, so the camera move is deferred.
        if (AppConfigShared.DEBUGGABLE && DebugUtils.getDebugOption(getApplicationContext(), "DEUBG_HARDCODED_POSITION")) {
            LatLng hardcodedLatLng = MyPreferences.getInstance().debugGetHardcodedAddress();
            if (hardcodedLatLng != null) {
                Location hardcoded = new Location("gps");
                hardcoded.setLatitude(hardcodedLatLng.latitude);
                hardcoded.setLongitude(hardcodedLatLng.longitude);
                setLocation(hardcoded);
            }
        }

        // If configuration changes we don't create new fragment since old one retained - just reconnect to it
        if (savedInstanceState == null) {
            // Added only on a fresh start, so recreation does not create a second instance under
            // the same tag. commitAllowingStateLoss avoids an exception if state has already been
            // saved.
            getSupportFragmentManager().beginTransaction()
                .add(new LocationUtilFragment(), LocationUtilFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        }

        // Runs on every creation, restored ones included. If mapController holds no map yet, a
        // zoom extra only hides the menu.
        processIntent(getIntent());

        // Posts the current network availability so subscribers begin with a known state.
        RxBusRepository.NETWORK_CHANGED.post(new NetworkStateChanged(MyAndroidHelper.isNetworkAvailable(this)));
    }

    private MapActivityComponent component(MapDaggerComponent mapDaggerComponent) {
        // Builds the activity-level component around a new MapController for this activity.
        return mapDaggerComponent.mapActivityComponent(new MapActivityModule(this, new MapController(this)));
    }

    private MapDaggerComponent createDaggerComponent() {
        // Parent component, built on the application component.
        return DaggerMapDaggerComponent.builder()
            .appComponent(MyApplication.getInstance().component())
            .build();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the intent that started the
        // activity. The new intent is handled first by processIntent, then by deep linking.
        Timber.d("onNewIntent() " + intent.toString());
        processIntent(intent);
        mapScreenPresenter.processDeepLinking(intent);
    }

    private void processIntent(@NonNull Intent intent) {

        if (intent.hasExtra(MapConsts.EXTRA_ZOOM_LAT_LNG)) {
            screenView.hideMenu();
            // hasExtra being true guarantees getExtras() is non-null. The cast fails if the extra
            // is not a LatLng.
            LatLng position = (LatLng)intent.getExtras().get(MapConsts.EXTRA_ZOOM_LAT_LNG);
            Timber.d("Extra found: " + position);
            if (mapController.map() != null) {
                mapController.map().moveCamera(CameraUpdateFactory.newLatLngZoom(position, MapConsts.LOCATION_ZOOM));
            }
        }

        if (EXTRA_DIRECT_PROLONGATION_ACTION.equals(intent.getAction())) {
            Bundle b = intent.getExtras();
            // A missing bundle or key gives 0, which fails the id check below.
            long poiLocationID = b != null ? b.getLong(EXTRA_DIRECT_PROLONGATION_POILOCATION_ID, 0) : 0;
            long transactionID = b != null ? b.getLong(EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID, 0) : 0;
            boolean isStartStopProlongation = b != null && b.getBoolean(EXTRA_DIRECT_PROLONGATION_IS_START_STOP, false);

            ActiveParking activeParking = ActiveParking.load(getApplicationContext());
            // True only if the intent asks for start-stop, the stored parking is active and it has
            // the same transaction id.
            boolean isStartStopActiveParking = isStartStopProlongation
                && activeParking.isActive()
                && activeParking.transactionID == transactionID;

            // Example: poi 5, transaction 9, start-stop flag set, stored active parking with
            // transaction 9 opens the stop screen. With stored transaction 8 instead, a pay
            // request is sent with a null lpn.
            if (poiLocationID > 0 && transactionID > 0) {
                if (isStartStopActiveParking) {
                    getParkManager().openStopScreen((int) poiLocationID, transactionID);
                } else {
                    String lpn = activeParking.transactionID == transactionID ? activeParking.lpn : null;
                    getParkManager().makePoiRequest(new PoiRequest(poiLocationID, false, lpn, MintUtility.EVENT_PAY_SCREEN_AS_PROLONGED));
                }
            } else if (activeParking.hasValue()) {
                getParkManager().makePoiRequest(new PoiRequest(activeParking.poiLocationID, false, activeParking.lpn, MintUtility.EVENT_PAY_SCREEN_AS_PROLONGED));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling order: the park presenter first, then closing the menu, then the default
        // behaviour.
        if (!parkScreenPresenter.onBackPressed()) {

            if (screenView.isMenuShowing()) {
                screenView.hideMenu();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Rebuilds the heat-map overlay only when none exists or the filter type string has changed.
     * Otherwise the current overlay and its tile cache are kept.
     */
    public void setupMapOverlay(@NonNull GoogleMap map) {
        List<Integer> types = ParkManager.getPoiFilterTypes();
        MyHeatMapTileProvider newHeatMapProvider = new MyHeatMapTileProvider(this, types, 1, 14);
        if (heatMapOverlay != null && myHeatMapTileProvider != null && myHeatMapTileProvider.createTypeString().equals(newHeatMapProvider.createTypeString())) {
            newHeatMapProvider = null;
        }
        if (newHeatMapProvider != null) {
            myHeatMapTileProvider = newHeatMapProvider;
            if (heatMapOverlay != null) {
                // The old overlay's cached tiles are cleared and the overlay is removed before the
                // new one is added, so two overlays never stack.
                heatMapOverlay.clearTileCache();
                heatMapOverlay.remove();
            }
            heatMapOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(myHeatMapTileProvider));
        }
    }

    /**
     * Clearing heatMapOverlay defeats the unchanged-types shortcut in setupMapOverlay, so a new
     * provider is built even when the types are the same.
     */
    public void reloadHeatMap() {
        if (heatMapOverlay != null) {
            heatMapOverlay.remove();
        }
        heatMapOverlay = null;
        GoogleMap googleMap = mapController.map();
        if (googleMap != null) {
            setupMapOverlay(googleMap);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart()");

        mapScreenPresenter.onStart();
        parkScreenPresenter.onStart();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("map_mode", screenView.getMapMode().toString());
        outState.putBoolean(EXTRA_INITIAL_MOVED_OCCURED, initialMapMoveOccured);
        // A camera position is saved only if the controller has one. Without it, onMapReady falls
        // back to the current or fixed location.
        CameraPosition pos = mapController.getLastCameraPosition();
        if (pos != null) {
            outState.putParcelable(EXTRA_CAMERA_POSITION, pos);
        }
    }

    @Override public Object createMortarComponent() {
        return createDaggerComponent();
    }

    @Override public Object createActivityComponent(Object mortarComponent) {
        // Casts its argument to MapDaggerComponent, so it must be given what createMortarComponent
        // returns.
        return component(((MapDaggerComponent) mortarComponent));
    }

    @Override
    protected void onStop() {
        Timber.d("onStop()");

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GoogleMap googleMap = mapController.map();
        if (googleMap != null) {
            // Disabled only when location is allowed, because setMyLocationEnabled throws
            // SecurityException without a location permission.
            if (PermissionManager.locationAllowed(this)) {
                googleMap.setMyLocationEnabled(false);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the helper fragment, found by the same tag used in onCreate,
        // before the search codes are checked.
        LocationUtilFragment.onActivityResult(getSupportFragmentManager(), LocationUtilFragment.class.getSimpleName(), requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_SEARCH_LOC_ARRAY.contains(requestCode)) {
            Place place = PlaceAutocomplete.getPlace(this, data);
            LatLng searchAddress = place.getLatLng();
            String formattedAddress = place.getAddress().toString();
            // The plain search and START codes publish true, the END codes publish false. Only the
            // plain search logs an analytics event.
            switch (requestCode) {
                case REQUEST_CODE_SEARCH_LOC:
                    AnalyticsHelper.logEvent("Map", "addressResultSelected");
                    addressSearchProvider.publish(new SearchAddressResult(searchAddress, formattedAddress, true));
                    break;
                case REQUEST_CODE_SEARCH_LOC_PTRANS_START:
                    addressSearchProvider.publish(new SearchAddressResult(searchAddress, formattedAddress, true));
                    break;
                case REQUEST_CODE_SEARCH_LOC_PTRANS_END:
                    addressSearchProvider.publish(new SearchAddressResult(searchAddress, formattedAddress, false));
                    break;
                case REQUEST_CODE_SEARCH_LOC_TAXI_START:
                    addressSearchProvider.publish(new SearchAddressResult(searchAddress, formattedAddress, true));
                    break;
                case REQUEST_CODE_SEARCH_LOC_TAXI_END:
                    addressSearchProvider.publish(new SearchAddressResult(searchAddress, formattedAddress, false));
                    break;

            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Must come first so mapController.map() is non-null for the camera move and overlay calls
        // that follow.
        mapController.init(googleMap);

        // Disables rotation on my map
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        // Disable my location map button
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Disables compass on my map
        googleMap.getUiSettings().setCompassEnabled(false);
        // Set map toolbar disabled
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // Camera priority: saved position, then last known location, then a fixed fallback at zoom
        // 6 that setLocation corrects later. Exceptions are logged and swallowed so the overlay
        // and mode setup still run.
        try {
            if (mSavedCameraPosition != null) {
                // Move camera to last position before activity pause or stop
                Timber.d("moveToSavedPosition");
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(mSavedCameraPosition));
            } else {
                if (currentLocationProvider.currentLocation() != null) {
                    preformInitialMoveToFirstAvailableLocation(currentLocationProvider.currentLocation());
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.2063249, 10.0455652), 6));
                    // this will be handled in setLocation()
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Mint.logException(e);
        }

        // Reset so setupMapOverlay always installs an overlay on this map instance.
        heatMapOverlay = null;
        setupMapOverlay(googleMap);

        FilterSettings filterSettings = MyPreferences.getInstance().getFilterSettings();
        googleMap.setMapType(filterSettings.mapType);

        screenView.setupMode(mInitialMapMode);
    }

    /**
     * Applies mock or debug overrides, enables the my-location layer once permitted, updates the
     * controller and provider, then tries the one-time initial camera move.
     */
    public void setLocation(@NonNull Location newLocation) {

        // MOCK_LOCATION takes precedence over the debug hardcoded position.
        if (MapConsts.MOCK_LOCATION != null) {
            newLocation = MapConsts.MOCK_LOCATION;
        }
        else if (AppConfigShared.DEBUGGABLE && DebugUtils.getDebugOption(getApplicationContext(), "DEUBG_HARDCODED_POSITION")) {
            LatLng hardcodedLatLng = MyPreferences.getInstance().debugGetHardcodedAddress();
            if (hardcodedLatLng != null) {
                newLocation = new Location("gps");
                newLocation.setLatitude(hardcodedLatLng.latitude);
                newLocation.setLongitude(hardcodedLatLng.longitude);
            }
        }

        GoogleMap googleMap = mapController.map();
        // Enable the my-location layer first once a location permission is granted;
        // then pass the location on to the map controller.
        if (googleMap != null && !googleMap.isMyLocationEnabled()
            && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            googleMap.setMyLocationEnabled(true);
        }

        Timber.d("New location received %s", newLocation.toString());
        mapController.setLocation(newLocation);
        LatLng curLatLng = new LatLng(newLocation.getLatitude(), newLocation.getLongitude());
        // Stored as a LatLng so onMapReady can use it if the map arrives after this fix.
        currentLocationProvider.currentLocation(curLatLng);

        preformInitialMoveToFirstAvailableLocation(curLatLng);

    }

    /**
     * Moves the camera to the given location once, as soon as the map is available.
     */
    private void preformInitialMoveToFirstAvailableLocation(LatLng newLatLng) {

        if (!initialMapMoveOccured) { // flag is restored from saved state
            GoogleMap googleMap = mapController.map();
            if (googleMap != null) {

                // Example: the first fix moves the camera to zoom 16 (INITAL_ZOOM). Later fixes
                // leave the camera where the user put it.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, MapConsts.INITAL_ZOOM));
                initialMapMoveOccured = true;
            }
        }
    }

    /**
     * Intercept garage status result from dialog and maintain park manager
     */
    @Override
    public void onGarageStatusInfo(GarageStatusResponse garageStatusResponse) {
        getParkManager().processResponseForGarageStatus(garageStatusResponse, true);
    }

    /**
     * Update current map location
     */
    @Override
    public void onGpsLocation(@NonNull Location location) {
        setLocation(location);
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {

        MapMode mapMode = mapScreenPresenter.getMode();

        // PARK mode splits into list and map names. Any mode other than PARK, TAXI or TRANSPORT
        // yields null.
        if (mapMode == MapMode.PARK) {
            return parkScreenPresenter.isShowingList() ? "ParkingSpotsList" : "ParkingMap";
        }
        else if (mapMode == MapMode.TAXI) {
            return "TaxiMap";
        }
        else if (mapMode == MapMode.TRANSPORT) {
            return "PublicTransportMap";
        }

        return null;
    }
}
