/*
 * Drives the main map screen. It keeps the current user profile, loads it from the session
 * manager, and reacts to each profile by filling the main menu, logging analytics, handling the
 * launch deep link once, and possibly opening a registration reminder. It also relays view actions
 * such as mode changes, address search, centering on the user, map and navigation-bar translation
 * and the filter menu; when the filter closes in parking mode it saves changed settings and
 * reloads points of interest. The profile survives recreation through onSave and onLoad. At most
 * one RxJava subscription fetches it, working off the main thread and delivering on the main
 * thread.
 */
package com.talvabex.travipay.map.screen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.shared.widgets.LocationUtilFragment;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.analytics.TravipayAnalytics;
import com.talvabex.travipay.managers.RegisterReminderManager;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.MapMode;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.dialogs.OpenPremiumProgressDialog;
import com.talvabex.travipay.map.menu.MapFilterView;
import com.talvabex.travipay.model.FilterSettings;
import com.talvabex.travipay.user.register.RegisterActivity;
import com.talvabex.travipay.user.regreminder.RegisterReminderActivity;

import dagger.Lazy;

import javax.inject.Inject;

import mortar.Presenter;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Map activity's main presenter.
 *
 */
@ActivityScope
public class MapScreenPresenter extends Presenter<MapScreenView> {

    @Inject MapActivity mapActivity;
    /**
     * Lazy wrappers delay creating the session and location managers until get() is first called.
     */
    @Inject Lazy<SessionManager> sessionManager;
    @Inject Lazy<LocationManager> locationManager;
    @Inject PoiManager poiManager;
    @Inject MapController mapController;
    @Inject ServerSettingsManager serverSettingsManager;

    /**
     * The last profile applied, or null if none has arrived; setupProfileData uses that null to
     * spot the first arrival and handle deep links.
     */
    TravipayProfile currentProfile;
    /**
     * The pending profile request; each loadProfileData cancels the previous one before replacing
     * it.
     */
    private Subscription subscription;


    @Inject
    public MapScreenPresenter() {
        Timber.d("new MapScreenPresenter()");
    }


    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        Timber.d("onLoad() " + (savedInstanceState != null));

        // Restoring the profile means a recreated screen does not treat the next profile as a
        // first arrival, so the launch deep link is not handled a second time.
        if (savedInstanceState != null) {
            currentProfile = savedInstanceState.getParcelable("profile");
        }
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);

        // Nothing is written without a profile, so onLoad then leaves currentProfile null.
        if (currentProfile != null) {
            outState.putParcelable("profile", currentProfile);
        }
    }


    public void onStart() {
        Timber.d("onStart()");

        SessionManager sessionManager = this.sessionManager.get();
        // A cached profile is shown at once; without one, the menu stays in its loading state
        // until the request below delivers.
        TravipayProfile profileData = sessionManager.longCache();
        if (profileData != null) {
            setupProfileData(profileData);
        } else {
            getView().getMainMenu().setupProfileLoadingState();
        }

        // A new request starts only when the cache is not valid; with a valid cache, the cached
        // profile shown above remains.
        if (!sessionManager.hasValidCache()) {
            loadProfileData();
        }
    }


    private void setupProfileData(@NonNull TravipayProfile profile) {
        // Must be computed before currentProfile is overwritten on the next line.
        boolean firstArrival = currentProfile == null;
        currentProfile = profile;

        // deep links are processed only when the first profile arrives
        if (firstArrival) {
            // processDeepLinking sees a non-null currentProfile here because the profile was
            // assigned just above.
            Intent intent = mapActivity.getIntent();
            if (intent != null) {
                processDeepLinking(intent);
            }
        }

        TravipayAnalytics analytics = MyApplication.getInstance().getTravipayAnalytics();
        if (analytics != null && analytics.isEnabled()) {
            analytics.logTravipayProfile(profile);
        }

        // From here on the method needs an attached view.
        MapScreenView mainView = getViewOrThrow();

        mainView.getMainMenu().setupProfileData(profile);

        // A registration reminder is considered only when the profile is not locked and the user
        // is unregistered; RegisterReminderManager decides whether to show it this time.
        if (!serverSettingsManager.isProfileLocked()) {
            if (profile.isNotRegistered()) {
                boolean offerRegister = RegisterReminderManager.checkShouldOfferRegistration(getView().getContext());
                if (offerRegister) {
                    // The view's context is cast to an Activity so it can launch the reminder
                    // screen.
                    Activity activity = (Activity) mainView.getContext();
                    Intent intent = new Intent(activity, RegisterReminderActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }


    public void processDeepLinking(@NonNull Intent intent) {
        Timber.d("processDeepLinking " + (currentProfile != null));

        // Without a profile the link is ignored; when the first profile arrives, setupProfileData
        // calls this again with the activity's launch intent.
        if (currentProfile != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                // Concatenation turns a null data string into the text "null", so endsWith always
                // runs on a non-null value and simply fails to match.
                final String link = "" + intent.getDataString();
                Timber.d("processDeepLinking %s", link);

                // Only links ending in the premium subscription path act, and they open the
                // premium progress dialog.
                if (link.endsWith("/subscription/premium")) {
                    mapActivity.showDialogFragmentIfNotAny(OpenPremiumProgressDialog.newInstance());
                }
            }
        }
    }

    public void setupMode(MapMode mode, boolean userAction, boolean fromTheMenu) {
        // Analytics are logged only for user-initiated changes, with a label that depends on
        // whether the change came from the hamburger menu or the navigation bar; modes other than
        // these three log nothing.
        if (userAction) {
            if (mode == MapMode.PARK) {
                AnalyticsHelper.logScreen("ParkingMap");
                AnalyticsHelper.logEvent("Navigation", fromTheMenu ? "hamburgerMenuParking" : "navigationBarParking");
            } else if (mode == MapMode.TAXI) {
                AnalyticsHelper.logScreen("TaxiMap");
                AnalyticsHelper.logEvent("Navigation", fromTheMenu ? "hamburgerMenuTaxi" : "navigationBarTaxi");
            } else if (mode == MapMode.TRANSPORT) {
                AnalyticsHelper.logScreen("PublicTransportMap");
                AnalyticsHelper.logEvent("Navigation", fromTheMenu ? "hamburgerMenuPublicTransport" : "navigationBarTransport");
            }
        }

        // The view switches mode whenever one is attached, whoever caused the change.
        if (getView() != null) {
            getView().setupMode(mode);
        }
    }

    public MapMode getMode() {
        // Falls back to PARK when no view is attached.
        return getView() != null ? getView().getMapMode() : MapMode.PARK;
    }

    public void reloadProfileData() {
        sessionManager.get().clearShortCache();
        loadProfileData();
    }

    public void loadProfileData() {
        Timber.d("loadProfileData");

        // Cancels any request still running, so only the newest result reaches setupProfileData.
        cancelRequest();

        if (getView() != null) {
            getView().getMainMenu().showLoadingProfileProgress(true);
        }

        // The session observable is subscribed on a new thread and its results arrive on the main
        // thread, where the view is touched.
        subscription = sessionManager.get().observable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravipayProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress indicator is hidden, and the profile shown
                        // before stays.
                        e.printStackTrace();

                        if (getView() != null) {
                            getView().getMainMenu().showLoadingProfileProgress(false);
                        }
                    }

                    @Override
                    public void onNext(TravipayProfile travipayProfile) {
                        // A null emission is replaced with an empty profile, so setupProfileData,
                        // which requires a non-null argument, still runs.
                        if (travipayProfile == null) {
                            travipayProfile = new TravipayProfile();
                        }

                        // A result that arrives after the view is gone is dropped, and
                        // currentProfile is not updated.
                        if (getView() != null) {
                            getView().getMainMenu().showLoadingProfileProgress(false);
                            setupProfileData(travipayProfile);
                        }
                    }
                });
    }

    private void cancelRequest() {
        // Does nothing when there is no request or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }


    /**
     * Street or street number search
     */
    public void searchAddress() {
        if (getView() == null)
            return;

        Intent intent;
        try {
            // Builds the full-screen place autocomplete intent; the chosen place returns to the
            // activity's onActivityResult under REQUEST_CODE_SEARCH_LOC.
            intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(getView().activity);
            getView().activity.startActivityForResult(intent, MapActivity.REQUEST_CODE_SEARCH_LOC);

            AnalyticsHelper.logScreen("AddressSearch");

        } catch (GooglePlayServicesRepairableException e) {
            // When Play services are missing or need repair, no search opens; a system error
            // notification is shown using the exception's status code.
            Timber.e(e, "Place search unavailable");
            GoogleApiAvailability.getInstance().showErrorNotification(getView().activity, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            Timber.e(e, "Place search unavailable");
            GoogleApiAvailability.getInstance().showErrorNotification(getView().activity, e.errorCode);
        }
    }

    /**
     * Move the map to the current position. Center or zoom.
     */
    public void findMyLocation() {
        AnalyticsHelper.logEvent("Map", "findMyLocation");

        // Requires an attached view whose context is a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) getView().getContext();

        // If GPS is off or fine location permission is missing, the location helper fragment, when
        // present, is asked to start updates; the camera still moves below to whatever position
        // the controller already has.
        if (!locationManager.get().isProviderEnabled(LocationManager.GPS_PROVIDER)
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            LocationUtilFragment locationFragment = (LocationUtilFragment) activity.getSupportFragmentManager().findFragmentByTag(
                    LocationUtilFragment.class.getSimpleName());
            if (locationFragment != null) {
                locationFragment.startLocationUpdatesOnDemand();
            }
        }

        // Uses the controller held by the view, not the injected field.
        MapController mapController = getView().mapController;
        LatLng point = mapController.getLocationLatLng();

        GoogleMap map = mapController.map();
        if (map != null) {
            // The camera moves only when both the map and a known location exist, zooming to level
            // 17 around that point.
            if (point != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 17f));
            }
        }
    }

    public void showFilterMenu() {
        if (getView() != null) {
            getView().showFilterMenu();
        }
    }

    public void mapTranslationY(int offset, long duration, boolean animate) {
        if (getView() != null) {
            getView().mapTranslationY(offset, duration, animate);
        }
    }

    public void translateNavigationBar(int offset, long duration, boolean animate) {
        if (hasView()) {
            // Animates only on Lollipop and above when requested; otherwise the offset is set at
            // once. The minus sign moves the bar up, so an offset of 120 gives a translationY of
            // -120.
            if (MyAndroidHelper.isLolipop() && animate) {
                getView().navigationBarContainer.animate()
                        .translationY(-offset)
                        .setDuration(duration).start();
            }
            else {
                getView().navigationBarContainer.setTranslationY(-offset);
            }
        }
    }

    public void updateStateAfterFilterClosed() {
        // Requires an attached view.
        MapFilterView mapFilterView = getView().mapFilterView;
        int type = mapFilterView.getMapType();
        GoogleMap map = mapController.map();

        // The map type is applied in every mode, but only when it differs from the current one.
        if (map != null && map.getMapType() != type)
            map.setMapType(type);

        // Settings are saved and logged only in parking mode, and only when the filter view
        // reports a change.
        if (getView().getMapMode() == MapMode.PARK) {
            if (mapFilterView.isChanged()) {
                Timber.d("Filter value changed");

                FilterSettings settings = MyPreferences.getInstance().getFilterSettings();

                // Compares with the saved settings before they are overwritten below, so each
                // event reflects a real change; for example, a new hybrid type logs hybridLayer,
                // and any type other than hybrid or satellite logs mapLayer.
                if (settings.mapType != type) {
                    String event = "mapLayer";
                    if (type == GoogleMap.MAP_TYPE_HYBRID)
                        event = "hybridLayer";
                    else if (type == GoogleMap.MAP_TYPE_SATELLITE)
                        event = "satelliteLayer";

                    AnalyticsHelper.logEvent("Map", "mapFilterChanged", event);
                }
                if (settings.isOnSreetOn != mapFilterView.onStreet()) {
                    AnalyticsHelper.logEvent("Map", "mapFilterChanged", mapFilterView.onStreet() ? "onStreetEnabled" : "onStreetDisabled");
                }
                if (settings.isOffStreentOn != mapFilterView.offStreet()) {
                    AnalyticsHelper.logEvent("Map", "mapFilterChanged", mapFilterView.offStreet() ? "offStreetEnabled" : "offStreetDisabled");
                }

                // All four values come from the filter view, including the third-party flag, which
                // has no analytics event above.
                settings.mapType = type;
                settings.isOnSreetOn = mapFilterView.onStreet();
                settings.isOffStreentOn = mapFilterView.offStreet();
                settings.is3rdParkingOn = mapFilterView.is3rdParty();

                MyPreferences.getInstance().saveFilterSettings(settings);
                // Resetting the changed flag keeps the next close from saving and logging the same
                // values again.
                mapFilterView.setChanged(false);

                // Points are reloaded and the overlay is rebuilt so the map reflects the new
                // filters.
                poiManager.reload();

                GoogleMap mMap = mapController.map();
                if (mMap != null) {
                    mapActivity.setupMapOverlay(mMap);
                }
            }
        }
    }

    public void onPremiumClick() {
        mapActivity.showDialogFragmentIfNotAny(OpenPremiumProgressDialog.newInstance());
    }

    public void onRegisterClick() {
        Intent intent = new Intent(mapActivity, RegisterActivity.class);
        mapActivity.startActivity(intent);
    }

    public void hideFilterMenu() {
        // Requires an attached view.
        getViewOrThrow().hideMenu();
    }

    public void onMainMenuOpened() {
        AnalyticsHelper.logEvent("Navigation", "hamburgerMenuOpened");
    }
}
