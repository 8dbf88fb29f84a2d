/*
 * Drives the map screen. On start it fills the main menu from the session profile, or sets a
 * signed-out default when there is none. When the user is authenticated and the short cache is no
 * longer valid, it refreshes the profile in the background, and it removes fences when remote
 * config turns parking detection off. Public methods route address search to Places autocomplete,
 * "my location" to the map camera, filter changes to stored settings and map reloads, and premium
 * clicks to the subscription screen. Two Rx subscriptions live in fields, so a new request cancels
 * the previous one and dropView cancels both.
 */
package com.talvabex.app.travipay.map.screen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapConsts;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.location.LocationUtilFragment;
import com.talvabex.app.travipay.map.menu.MapFilterView;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.awareness.FenceReceiverKt;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.SubscriptionAvailability;
import com.talvabex.core.model.TravipayProfile;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * MapScreen presentation logic
 */

@ActivityScope
public class MapScreenPresenter extends BasePresenter<MapScreenView> {

    /**
     * Remote config keys. When PARKING_DETECTION is false, onStart removes fences. The two menu
     * keys back isPremiumMainMenuA and isPremiumMainMenuB, and the last key names the
     * SubscriptionAvailability object that isPremiumEnabled reads.
     */
    private final static String PARKING_DETECTION = "parking_detection";
    private static final String premiumMainMenuA = "premium_main_menu_a";
    private static final String premiumMainMenuB = "premium_main_menu_b";
    private static final String premiumItemMenuEnabled = "subscriptions_enabled";

    /**
     * Session, cache, location and token services are injected as Dagger Lazy. Each is created
     * only on its first get() call, and later calls return that same instance.
     */
    @Inject
    Lazy<SessionManager> sessionManagerDelegate;

    @Inject
    Lazy<SessionCacheManager> sessionCacheManagerDelegate;

    @Inject
    Lazy<LocationManager> locationManager;

    @Inject
    Lazy<TokenManager> tokenManagerDelegate;

    @Inject
    MapController mapController;

    @Inject
    MapActivity mapActivity;

    @Inject
    PoiManager poiManager;

    @Inject
    PredictiveParkingManager predictiveParkingManager;

    @Inject
    Analytics analytics;

    @Inject
    RemoteConfigManager remoteConfig;

    @Inject
    ConsentManager consentManager;

    /**
     * Both fields start as already-disposed empty disposables, so dispose() can be called in
     * loadProfileData, onPremiumClick and dropView before any request has run.
     */
    private Disposable profileDisposable = Disposables.empty();

    private Disposable premiumClickDisposable = Disposables.empty();

    /**
     * Set once the autocomplete screen has been launched. searchAddress ignores calls while it is
     * true, and only setSearchInProgress clears it again.
     */
    private boolean searchInProgress = false;

    @Inject
    public MapScreenPresenter()
    {
        Timber.d("new MapScreenPresenter()");
    }

    /**
     * Cancels both pending requests after the base class drops the view, so neither a profile
     * refresh nor a premium lookup completes for a screen that is gone.
     */
    @Override
    public void dropView(MapScreenView view) {
        super.dropView(view);
        profileDisposable.dispose();
        premiumClickDisposable.dispose();
    }

    public void onStart() {
        Timber.d("onStart()");
        // A profile already held by the session is shown at once. With none, the menu is reset,
        // the premium item hidden, the generic park title set and the account switch widget
        // disabled.
        TravipayProfile profile = sessionManagerDelegate.get().getProfile();
        if (profile != null) {
            setupProfileData(profile);
        } else {
            getView().getMainMenu().setupInitialState();
            getView().getMainMenu().showPremiumItem(false);
            getView().setMapToolbarTitle(mapActivity.getString(R.string.menu_park_title));
            getView().enableAccountSwitchWidget(false);
        }
        SessionCacheManager sessionCacheManager = sessionCacheManagerDelegate.get();
        // Refreshes only for a signed-in user whose short cache is not valid. With a valid cache,
        // no refresh is started and the profile shown above stays as it is.
        if (tokenManagerDelegate.get().isAuthenticated() && ! sessionCacheManager.hasValidShortCache()) {
            loadProfileData();
        }
        if (!remoteConfig.getBoolean(PARKING_DETECTION)) {
            FenceReceiverKt.removeFences(mapActivity.getApplicationContext());
        }
    }

    private void setupProfileData(TravipayProfile profile) {
        getViewOrThrow().setupProfileData(profile);
    }

    /**
     * Forces a reload: the in-memory cache is cleared first, then the same loading path that
     * onStart uses for a stale cache runs.
     */
    public void reloadProfileData()
    {
        sessionCacheManagerDelegate.get().clearMemoryCache();
        loadProfileData();
    }

    private void loadProfileData()
    {
        Timber.d("loadProfileData");
        // Cancels any earlier refresh, so only the latest result updates the menu.
        profileDisposable.dispose();
        if (getView() != null) getView().getMainMenu().showLoadingProfileProgress(true);
        // Runs shortCache() as an Observable on a new thread and delivers results on the main
        // thread, because every callback touches views.
        profileDisposable = sessionManagerDelegate.get().shortCache()
                .toObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TravipayProfile>() {
                    @Override
                    public void onNext(TravipayProfile profile) {
                        // The view may have been dropped while loading. The spinner, profile data
                        // and remote consent check are handled only while it is still attached.
                        if (getView() != null) {
                            getView().getMainMenu().showLoadingProfileProgress(false);
                            setupProfileData(profile);
                            consentManager.executeRemoteConsentCheck();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the spinner; whatever profile is already on screen
                        // stays.
                        if (getView() != null) getView().getMainMenu().showLoadingProfileProgress(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void searchAddress()
    {
        // Ignores repeat taps while an earlier search screen has not yet reported back.
        if (getView() == null || searchInProgress) return;

        // Any failure, such as during Places setup or intent building, is only logged and leaves
        // searchInProgress false, so the next tap can try again.
        try {
            initializePlaces(getView().activity);

            // Asks only for address, coordinates and viewport of the chosen place. The result
            // comes back to the activity under RC_SEARCH_LOC.
            List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.VIEWPORT);
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(getView().activity);

            getView().activity.startActivityForResult(intent, MapActivity.RC_SEARCH_LOC);
            analytics.anonymousEvent(Event.MAP_ADDRESS_SEARCH);
            // Set only after the launch and the analytics event have both gone through without an
            // exception.
            searchInProgress = true;
        } catch (Exception e) {
            Timber.d(e);
        }

    }

    public void findMyLocation() {

        FragmentActivity fragmentActivity = (FragmentActivity) getView().getContext();
        // If GPS is off or fine location permission is missing, the location fragment found under
        // its class-name tag (when attached) is asked to start updates on demand.
        if (!locationManager.get().isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                ActivityCompat.checkSelfPermission(fragmentActivity,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            LocationUtilFragment locationFragment = (LocationUtilFragment)fragmentActivity.getSupportFragmentManager()
                    .findFragmentByTag(LocationUtilFragment.class.getName());
            if (locationFragment != null) {
                locationFragment.startLocationUpdatesOnDemand();
            }
        }

        // The camera moves to the last known location only if both a map and that location exist;
        // otherwise nothing happens.
        MapController mapController = getView().mapController;
        LatLng location = mapController.getLocationLatLng();
        GoogleMap googleMap = mapController.map();
        if (googleMap != null && location != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, MapConsts.MY_LOCATION_ZOOM));
        }

    }

    public void showFilterMenu()
    {
        if (getView() != null) {
            getView().showFilterMenu();
        }
    }

    /**
     * Applies the map type on every close. Settings are saved, predictions cleared and POIs
     * reloaded only when the filter view reports a change.
     */
    void updateStateAfterFilterClosed() {
        MapFilterView filterView = getView().getMapFilterView();
        int mapType = filterView.getMapType();
        mapController.setMapType(mapType);
        if (filterView.isChanged()) {
            Timber.d("Filter value changed");
            // Turning predictive parking off removes predictions that are already computed.
            if (!filterView.isPredictiveParkingChecked()){
                predictiveParkingManager.clearPredictions();
            }
            // Starts from the stored settings and overwrites the map type and the five toggles;
            // any other fields keep their stored values.
            FilterSettings filterSettings = PreferenceProvider.getUserPrefs().getFilterSettings()
                    .toBuilder().setMapType(mapType)
                    .setIsOnStreetOn(filterView.onStreet())
                    .setIsOffStreetOn(filterView.offStreet())
                    .setIs3rdParkingOn(filterView.is3rdParty())
                    .setIsParkingDiscOn(filterView.isParkingDisc())
                    .setIsParkingPredictionOn(filterView.isPredictiveParkingChecked())
                    .build();

            PreferenceProvider.getUserPrefs().setFilterSettings(filterSettings);
            // Resetting the change flag makes a later close with no edits skip the save and
            // reload.
            filterView.setChanged(false);
            GoogleMap googleMap = mapController.map();
            // POIs and the overlay reload only when a map exists; the settings above are saved
            // either way.
            if (googleMap != null) {
                poiManager.reload();
                mapActivity.setupMapOverlay(googleMap);
            }
        }
    }

    /**
     * Disposes any earlier lookup, so only the latest click's profile lookup can open the
     * subscription screen.
     */
    public void onPremiumClick(String source){
        premiumClickDisposable.dispose();
        premiumClickDisposable = sessionManagerDelegate.get().shortCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(travipayProfile -> {
                    // The profile, the fixed "PREMIUM" label and the caller's source go into the
                    // intent. Lookup errors are only logged at info level.
                    Intent subscriptionActivity = Actions.subscriptions(travipayProfile,"PREMIUM", source);
                    ActivityUtils.startActivityWithAction(mapActivity, subscriptionActivity);
                }, Timber::i);
    }

    /**
     * True only when the remote SubscriptionAvailability exists, enables the current tenant
     * (scoped or active), and the profile is neither premium nor business. For example, an enabled
     * tenant with a free profile gives true; a missing config object gives false.
     */
    public boolean isPremiumEnabled(TravipayProfile profile){
       SubscriptionAvailability subscriptionAvailability = remoteConfig.getObject(premiumItemMenuEnabled, SubscriptionAvailability.class);
       boolean isEnabled = subscriptionAvailability != null && subscriptionAvailability.isTenantEnabled(TenantManager.scopedOrActive());
       boolean isPremiumAccount = profile.isPremiumOrBusiness();
        return isEnabled && !isPremiumAccount;
    }

    public void setSearchInProgress(boolean searchInProgress) {
        this.searchInProgress = searchInProgress;
    }

    /**
     * Initializes Places with the API key from resources the first time it is needed; later calls
     * find it initialized and skip this.
     */
    private void initializePlaces(Context context) {
        if (!Places.isInitialized()) {
            String googlePlacesApiKey = context.getResources().getString(R.string.google_api_key);
            Places.initialize(context, googlePlacesApiKey);
        }
    }

    /**
     * Both menu variant flags are read straight from remote config on each call, with no caching
     * here.
     */
    public boolean isPremiumMainMenuA(){
        return remoteConfig.getBoolean(premiumMainMenuA);
    }

    public boolean isPremiumMainMenuB(){
        return remoteConfig.getBoolean(premiumMainMenuB);
    }

}
