/*
 * Runs the main map screen. It injects its presenters and managers through a per-activity Dagger
 * component, checks that Play Services is available, and loads the map asynchronously. Once the
 * map is ready, it places the camera and adds a heat map tile overlay filtered by the user's
 * filter settings. Location updates go from onGpsLocation through setLocation into the map
 * controller and the current location provider, and the first usable fix triggers a single
 * zoom-in. Launch intents, in onCreate or onNewIntent, are routed by their action to the park
 * manager, a dialog or the transactions list. The camera position and the initial-move flag are
 * kept across recreation, and the last location is written to preferences on stop.
 */
package com.talvabex.app.travipay.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.MapActivityBinding;
import com.talvabex.app.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.app.travipay.map.di.DaggerMapComponent;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.di.MapModule;
import com.talvabex.app.travipay.map.dialogs.GarageTransactionInfoProgressDialog;
import com.talvabex.app.travipay.map.dialogs.StopInfoProgressDialog;
import com.talvabex.app.travipay.map.location.LocationUtilFragment;
import com.talvabex.app.travipay.map.location.OnGpsLocationCallback;
import com.talvabex.app.travipay.map.managers.AddressSearchProvider;
import com.talvabex.app.travipay.map.managers.HeatmapTileProvider;
import com.talvabex.app.travipay.map.model.PoiRequest;
import com.talvabex.app.travipay.map.model.SearchAddressEvent;
import com.talvabex.app.travipay.map.park.FindMyCarManager;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.app.travipay.rating.RatingDialog;
import com.talvabex.app.travipay.transactions.TransactionsCallbacks;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.PermissionManager;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.utils.LocationUtils;
import com.talvabex.core.utils.Reporting;

import dagger.Lazy;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MapActivity extends BaseActivity
        implements GarageStatusInfoProgressDialog.GarageStatusCallback, OnGpsLocationCallback, OnMapReadyCallback,
        TransactionsCallbacks {

    /**
     * Intent actions and extra keys read by processIntent; an action string doubles as the key of
     * the extras that go with it.
     */
    public static final String EXTRA_GARAGE_TRANSACTION_LOAD = "EXTRA_GARAGE_TRANSACTION_LOAD";
    public static final String EXTRA_GARAGE_TRANSACTION_ID = "EXTRA_GARAGE_TRANSACTION_ID";
    public static final String EXTRA_DIRECT_PROLONGATION_ACTION = "EXTRA_DIRECT_PROLONGATION_ACTION";
    public static final String EXTRA_DIRECT_PROLONGATION_POILOCATION_ID = "EXTRA_DIRECT_PROLONGATION_POILOCATION_ID";
    public static final String EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID = "EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID";
    /**
     * Private because it is only a saved-state key, written in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String EXTRA_INITIAL_MOVED_OCCURED = "EXTRA_INITIAL_MOVED_OCCURED";
    public static final String EXTRA_DIRECT_PROLONGATION_IS_START_STOP = "EXTRA_DIRECT_PROLONGATION_IS_START_STOP";
    public static final String EXTRA_DIRECT_PROLONGATION_EXPIRY_TIME = "EXTRA_DIRECT_PROLONGATION_EXPIRY_TIME";

    public static final String EXTRA_CHARGE_PARK_ACTION = "EXTRA_CHARGE_PARK_ACTION";
    public static final String EXTRA_CHARGE_PARK_POILOCATION_ID = "EXTRA_CHARGE_PARK_POILOCATION_ID";

    private static final String EXTRA_CAMERA_POSITION = "EXTRA_CAMERA_POSITION";

    /**
     * Request code passed to the Play Services error dialog; a RESULT_OK answer under it starts
     * map initialisation.
     */
    public static final int RC_GP_SERVICES = 120;
    /**
     * Request code whose RESULT_OK data onActivityResult reads as a Places autocomplete result.
     */
    public static final int RC_SEARCH_LOC = 20;

    @Inject AddressSearchProvider addressSearchProvider;
    @Inject Analytics analytics;
    @Inject ParkManager parkManager;
    @Inject FindMyCarManager findMyCarManager;
    @Inject MapScreenPresenter mapScreenPresenter;
    @Inject MapController mapController;
    @Inject HeatmapTileProvider heatmapTileProvider;
    @Inject Lazy<FirebasePushProvider> firebasePushProvider;
    @Inject CurrentLocationProvider currentLocationProvider;
    @Inject ParkScreenPresenter parkScreenPresenter;
    @Inject Lazy<ServerInfoProvider> serverInfoProvider;
    /**
     * Set once the camera has made its one-time move to a real location; it is kept across
     * recreation so a restored screen does not jump again.
     */
    private boolean initialMapMoveOccured = false;


    private MapActivityBinding binding;
    /**
     * Current heat map overlay, or null when none is on the map; setupMapOverlay removes it before
     * adding a replacement.
     */
    public TileOverlay heatMapOverlay;
    /**
     * Camera restored from saved state; onMapReady gives it priority over every other starting
     * position.
     */
    private CameraPosition mSavedCameraPosition;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate()");

        final Intent intent = getIntent();
        // A force-close request finishes before injection and inflation, so the injected fields
        // and binding stay null; onDestroy therefore checks mapController for null.
        final boolean forceStop = intent.getBooleanExtra("EXTRA_FORCE_CLOSE_FLAG", false);

        if (forceStop) {
            finish();
            return;
        }

        ((MapComponent) ComponentProvider.from(this)).inject(MapActivity.this);

        binding = MapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter gets its view before any intent is processed, because processIntent and
        // the transaction callbacks drive binding.mainScreen.
        mapScreenPresenter.takeView(binding.mainScreen);


        if (savedInstanceState != null) {
            initialMapMoveOccured = savedInstanceState.getBoolean(EXTRA_INITIAL_MOVED_OCCURED, false);
            mSavedCameraPosition = savedInstanceState.getParcelable(EXTRA_CAMERA_POSITION);
        } else {
            // Runs only on a fresh start, not on recreation, so the server info request and push
            // token registration are not repeated on rotation. Both Lazy providers are first
            // resolved on this low-priority thread.
            new Thread(() -> {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                serverInfoProvider.get().makeRequest();
                firebasePushProvider.get().tryRegisterPushTokenIfAny();
            }).start();
        }

        // If the user resolves the Play Services problem, the map is initialised then; any other
        // result leaves the map uninitialised.
        addOnActivityResult(RC_GP_SERVICES, (resultCode, data) -> {
            if (Activity.RESULT_OK == resultCode) {
                initMap();
            }
        });

        // With Play Services present, the map starts at once; otherwise the error dialog is shown
        // and an analytics event records a readable label for known codes, or the raw int for any
        // other code.
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        final int GpAvailability = googleAPI.isGooglePlayServicesAvailable(this);
        if (GpAvailability == ConnectionResult.SUCCESS) {
            initMap();
        } else {
            googleAPI.showErrorDialogFragment(this, GpAvailability, RC_GP_SERVICES);
            Bundle bundle = new Bundle();
            if (ConnectionResult.SERVICE_MISSING == GpAvailability) {
                bundle.putString("service_availability", "service_missing");
            } else if (ConnectionResult.SERVICE_UPDATING == GpAvailability) {
                bundle.putString("service_availability", "service_updating");
            } else if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == GpAvailability) {
                bundle.putString("service_availability", "service_update_required");
            } else if (ConnectionResult.SERVICE_DISABLED == GpAvailability) {
                bundle.putString("service_availability", "service_disabled");
            } else if (ConnectionResult.SERVICE_INVALID == GpAvailability) {
                bundle.putString("service_availability", "service_invalid");
            } else {
                bundle.putInt("service_availability", GpAvailability);
            }
            analytics.anonymousEvent(Event.GOOGLE_PLAY_SERVICES_ERROR, bundle);
        }

        // Added only on a fresh start, because the fragment manager restores it on recreation and
        // adding it again would create a duplicate. The class name is the tag that
        // onActivityResult uses to find it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(new LocationUtilFragment(), LocationUtilFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        processIntent(getIntent());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object onCreateActivityComponent() {
        // Builds the activity's Dagger component on top of the application component;
        // ComponentProvider.from(this) in onCreate casts it to MapComponent for injection.
        return DaggerMapComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .mapModule(new MapModule(this))
                .build();
    }

    /**
     * A transaction without a POI id is ignored, and the parking screen is not shown either.
     */
    @Override
    public void onParkAgain(Transaction transaction) {
        String poiId = transaction.poiId();
        if (poiId == null) {
            return;
        }

        binding.mainScreen.displayParkingScreen();
        PoiRequest poiRequest = PoiRequest.builder(poiId)
                .setOrigin("transaction_list")
                .build();
        parkManager.makePoiRequest(poiRequest);
    }

    /**
     * Same as onParkAgain, but the transaction's licence plate goes into the request so the POI
     * flow prolongs that plate's parking.
     */
    @Override
    public void onProlongParking(Transaction transaction) {
        String poiId = transaction.poiId();
        if (poiId == null) {
            return;
        }

        binding.mainScreen.displayParkingScreen();

        PoiRequest poiRequest = PoiRequest.builder(poiId)
                .setLpnForProlongation(transaction.licensePlate())
                .setOrigin("transaction_list")
                .build();
        parkManager.makePoiRequest(poiRequest);
    }

    /**
     * No POI id check here; the ids are passed straight to the stop dialog, which is shown only if
     * no dialog is already open.
     */
    @Override
    public void onStopParking(Transaction transaction) {
        binding.mainScreen.displayParkingScreen();
        showDialogFragmentIfNotAny(StopInfoProgressDialog
                .newInstance(StopInfoProgressDialog.Args.create(
                        transaction.poiId(),
                        transaction.id(),
                        "transaction_list"))
        );
    }

    /**
     * Moves at once, without animation, to street-level zoom 17. If the map is not ready yet, only
     * the parking screen is shown.
     */
    @Override
    public void onShowOnMap(Transaction transaction) {
        binding.mainScreen.displayParkingScreen();
        LatLng latLng = transaction.getLatLng();
        Timber.d("Extra found: %s", latLng);
        if (mapController.map() != null) {
            mapController.map().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        }
    }

    @Override
    public void onGarageInfo(Transaction transaction) {
        showDialogFragmentIfNotAny(GarageTransactionInfoProgressDialog.newInstance(transaction.id()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent() %s", intent.toString());
        processIntent(intent);
    }

    /**
     * Runs for both the launch intent and later intents. Intents without extras are skipped
     * completely, including the rating follow-up. Each action block is checked on its own, while
     * the rating check below runs whatever the action is.
     */
    private void processIntent(Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // Example: a missing expiry extra reads as 0, which is the epoch and lies before now, so
        // the transactions list opens. With a future expiry, an active parking, the start-stop
        // flag set and a matching transaction id, the stop screen opens; with a matching id but no
        // start-stop flag, a prolongation request is sent with the stored plate.
        if (EXTRA_DIRECT_PROLONGATION_ACTION.equals(intent.getAction())) {
            String poiId = bundle.getString(EXTRA_DIRECT_PROLONGATION_POILOCATION_ID);
            String transactionId = bundle.getString(EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID);
            boolean isStartStop = bundle.getBoolean(EXTRA_DIRECT_PROLONGATION_IS_START_STOP, false);
            long expiryTimeMillis = bundle.getLong(EXTRA_DIRECT_PROLONGATION_EXPIRY_TIME);
            Date expiryTime = new Date(expiryTimeMillis);
            Date currentTime = Calendar.getInstance().getTime();
            ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
            // Expiry is checked first, so an expired reminder opens the transactions list even
            // while a parking is still active.
            final boolean isTransactionExpired = expiryTime.before(currentTime);
            final boolean isParking = activeParking.isActive();
            boolean isActiveParking = false;
            // Only start-stop transactions that match the stored active parking count as active;
            // only these go to the stop screen instead of being prolonged.
            if (isStartStop && isParking) {
                if (activeParking.transactionId.equals(transactionId)) {
                    isActiveParking = true;
                }
            }

            if (isTransactionExpired) {
                Timber.d("Transaction finished.. opening transaction list screen.");
                binding.mainScreen.openTransactions();
            } else if (isParking) {
                if (poiId != null && transactionId != null) {
                    if (isActiveParking) {
                        parkManager.openStopScreen(poiId, transactionId, "reminder_notification");
                    } else {
                        // same transaction as the active parking: prolong with its lpn
                        String lpn = activeParking.transactionId.equals(transactionId) ? activeParking.lpn : null;
                        PoiRequest poiRequest = PoiRequest.builder(poiId)
                                .setLpnForProlongation(lpn)
                                .setOrigin("reminder_notification")
                                .build();
                        parkManager.makePoiRequest(poiRequest);
                    }
                } else if (activeParking.hasValue()) {
                    // no ids in the intent: fall back to the stored active parking
                    PoiRequest poiRequest = PoiRequest.builder(activeParking.poiId)
                            .setLpnForProlongation(activeParking.lpn)
                            .setOrigin("reminder_notification")
                            .build();
                    parkManager.makePoiRequest(poiRequest);
                }
            }
        }

        // A blank or missing POI location id is ignored; otherwise a plain POI request is sent,
        // with no origin and no prolongation plate.
        if (EXTRA_CHARGE_PARK_ACTION.equals(intent.getAction())) {
            String poiLocationId = bundle.getString(EXTRA_CHARGE_PARK_POILOCATION_ID);
            if (TextUtils.isNotEmpty(poiLocationId)) {
                parkManager.makePoiRequest(PoiRequest.builder(poiLocationId).build());
            }
        }

        // Opens the garage transaction dialog only when an id is present and no other dialog is
        // showing.
        if (EXTRA_GARAGE_TRANSACTION_LOAD.equals(intent.getAction())) {
            String garageTransactionId = bundle.getString(EXTRA_GARAGE_TRANSACTION_ID);
            if (garageTransactionId != null) {
                showDialogFragmentIfNotAny(GarageTransactionInfoProgressDialog.newInstance(garageTransactionId));
            }
        }

        // Uri.EMPTY stands in when there is no follow-up extra; its host is null, so the
        // equalsIgnoreCase check is false and no null check is needed.
        String url = intent.getStringExtra("extra_followup_data");
        Uri uri = url != null ? Uri.parse(url) : Uri.EMPTY;
        if ("rating".equalsIgnoreCase(uri.getHost())) {
            RatingDialog.show(getSupportFragmentManager());

            // The extra is removed from this Intent object so that handling the same object again
            // does not show the rating dialog a second time.
            intent.removeExtra("extra_followup_data");
        }
    }

    /**
     * Back is handled in this order: the park screen presenter, then an open menu, and only then
     * the default behaviour of closing the activity.
     */
    @Override public void onBackPressed() {
        if (parkScreenPresenter.onBackPressed()) {
            return;
        }

        if (binding.mainScreen.isMenuShowing()) {
            binding.mainScreen.hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The filter types are given to the tile provider before the overlay is added, so the first
     * tiles already use them. The old overlay's cache is cleared and the overlay removed, so stale
     * tiles from the old filters are not shown.
     */
    public void setupMapOverlay(GoogleMap map) {
        // set enabled types of heat map
        FilterSettings filterSettings = PreferenceProvider.getUserPrefs().getFilterSettings();
        List<String> selectedTypes = ParkManager.getPoiFilterTypes(filterSettings);
        heatmapTileProvider.setEnabledTypes(selectedTypes);
        // remove previous overlay
        if (heatMapOverlay != null) {
            heatMapOverlay.clearTileCache();
            heatMapOverlay.remove();
        }
        // setup map overlay
        heatMapOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(heatmapTileProvider));
    }

    /**
     * The field is set to null after removal so that setupMapOverlay does not remove it a second
     * time. With no map yet, the screen is left with no overlay until onMapReady adds one.
     */
    public void reloadHeatMap() {
        if (heatMapOverlay != null) {
            heatMapOverlay.remove();
        }
        heatMapOverlay = null;
        GoogleMap map = mapController.map();
        if (map != null) {
            setupMapOverlay(map);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart()");
        // Counted on every start, so returning from another screen records a new map view.
        analytics.anonymousEvent(Event.MAP_VIEW);
        mapScreenPresenter.onStart();
        parkScreenPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the search flag on every resume, including the return from the address
        // autocomplete screen.
        mapScreenPresenter.setSearchInProgress(false);

        ScreenName.setCurrentScreen(this, "map");
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(EXTRA_INITIAL_MOVED_OCCURED, initialMapMoveOccured);

        // Only written when the controller has a position; without one, the restored screen falls
        // back to the location-based choices in onMapReady.
        CameraPosition lastCameraPosition = mapController.getLastCameraPosition();
        if (lastCameraPosition != null) {
            outState.putParcelable(EXTRA_CAMERA_POSITION, lastCameraPosition);
        }
    }

    @Override
    protected void onStop() {
        Timber.d("onStop()");
        // Stored before super.onStop(); onMapReady uses it as the third choice for the starting
        // camera when neither a saved camera nor a live fix exists.
        LatLng latLng = currentLocationProvider.currentLatLng();
        if (latLng != null) {
            PreferenceProvider.getAppPrefs().setLastMapLocation(latLng);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mapController != null) {
            GoogleMap map = mapController.map();
            // setMyLocationEnabled throws a SecurityException when location permission is missing,
            // so the layer is only turned off while permission is still granted.
            if (map != null && PermissionManager.locationAllowed(MapActivity.this)) {
                map.setMyLocationEnabled(false);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the location fragment, found by the tag it was added with,
        // before this activity handles its own search code.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LocationUtilFragment.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        if (Activity.RESULT_OK == resultCode && RC_SEARCH_LOC == requestCode) {
            // The selected Place is published as an event instead of being handled here, so the
            // screens subscribed to the search provider react to it.
            Place place = Autocomplete.getPlaceFromIntent(data);
            addressSearchProvider.publish(new SearchAddressEvent(place));
        }
    }

    private void initMap() {
        // The cast requires the layout's map_fragment to be a SupportMapFragment; getMapAsync
        // later calls back into onMapReady on this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The controller gets the map first, because later calls such as setMapType and the map()
        // look-ups in other methods go through it.
        mapController.init(map);
        UiSettings uiSettings = map.getUiSettings();
        //disable rotate gestures for map
        uiSettings.setRotateGesturesEnabled(false);
        //disable my location button
        uiSettings.setMyLocationButtonEnabled(false);
        //disable default compass
        uiSettings.setCompassEnabled(false);
        //disable default toolbar view
        uiSettings.setMapToolbarEnabled(false);

        try {
            LatLng currentLocation = currentLocationProvider.currentLatLng();
            LatLng lastMapLocation = PreferenceProvider.getAppPrefs().getLastMapLocation();
            // Order of the starting camera: saved camera position, then the live fix through the
            // one-time animated move, then the stored last location at zoom 11, then a fixed wide
            // view at zoom 4.5.
            if (mSavedCameraPosition != null) {
                Timber.d("onMapReady -> map moved to saved camera position.");
                map.moveCamera(CameraUpdateFactory.newCameraPosition(mSavedCameraPosition));
            } else if (currentLocation != null) {
                Timber.d("onMapReady -> map moved to current location from GPS.");
                preformInitialMoveToFirstAvailableLocation(currentLocation);
            } else if (lastMapLocation != null) {
                Timber.d("onMapReady -> map moved to last saved GPS location.");
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastMapLocation, 11f));
            } else {
                Timber.d("onMapReady -> map moved to default Europe viewport.");
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.179627, 11.949088), (float) 4.5));
            }
        } catch (Exception e) {
            Reporting.warning(e);
        }

        // The reference is cleared without removing the overlay, so setupMapOverlay below only
        // adds a new overlay to this map.
        heatMapOverlay = null;
        setupMapOverlay(map);

        FilterSettings filterSettings = PreferenceProvider.getUserPrefs().getFilterSettings();
        mapController.setMapType(filterSettings.mapType());
    }

    /**
     * Lint's permission check is silenced because the explicit permission checks below guard
     * setMyLocationEnabled.
     */
    @SuppressLint("MissingPermission")
    public void setLocation(@NonNull Location location) {
        // When MapConsts.MOCK_LOCATION is not null, it replaces every incoming fix.
        if (MapConsts.MOCK_LOCATION != null) {
            location = MapConsts.MOCK_LOCATION;
        }

        GoogleMap map = mapController.map();
        // Turns the my-location layer on the first time a fix arrives after the map is ready and
        // fine or coarse permission has been granted; it is not called again once enabled.
        if (map != null && !map.isMyLocationEnabled()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
            }
        }
        Timber.d("New location received %s", location.toString());
        // The fix goes to both the controller and the shared location provider; onStop and
        // onMapReady later read it back from the provider.
        mapController.setLocation(location);
        currentLocationProvider.currentLocation(location);
        preformInitialMoveToFirstAvailableLocation(LocationUtils.toLatLng(location));
    }

    /**
     * Sets the flag only after a real move: a fix that arrives before the map is ready does not
     * use up the move. Example: the first fix comes while the map is null and nothing happens; the
     * next fix after onMapReady animates to zoom 17 and sets the flag, and later fixes leave the
     * camera alone.
     */
    private void preformInitialMoveToFirstAvailableLocation(@NonNull LatLng location) {
        if (!initialMapMoveOccured) {
            GoogleMap map = mapController.map();
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 17f));
                initialMapMoveOccured = true;
            }
        }
    }

    @Override
    public void onGarageTransactionStatus(final Transaction transaction) {
        // Passes the status response from the garage status dialog on to the park manager, with
        // the boolean argument set to true.
        parkManager.processResponseForGarageStatus(transaction, true);
    }

    @Override
    public void onGpsLocation(final Location location) {
        setLocation(location);
    }
}
