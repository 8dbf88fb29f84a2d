/*
 * Drives the parking map screen: a Mortar presenter bound to a ParkScreenView that turns
 * camera-idle events, location updates, address search results and current-poi changes into
 * updates of a parking widget, a poi info bottom sheet and the map camera. Screen state (selected
 * widget tab, expanded flag, current and focused poi) lives in a ParkScreenState that is saved to
 * and restored from the bundle under "state". onLoad sets up the state, starts a 30-second widget
 * refresh and subscribes to the streams. Dropping the current view tears all of that down through
 * cleanResources. At zoom below 15 the widget shows no current poi.
 */
package com.talvabex.travipay.map.park;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.ClosestPoiManager;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.map.model.SearchAddressResult;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.providers.TravipayProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.Presenter;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ActivityScope
public class ParkScreenPresenter extends Presenter<ParkScreenView> implements GoogleMap.OnCameraIdleListener {

    @Inject Application application;
    @Inject MapActivity mapActivity;
    @Inject CurrentLocationProvider currentLocationProvider;
    @Inject MapController mapController;
    @Inject TravipayProvider travipayProvider;
    @Inject FindMyCarManager findMyCarManager;
    @Inject AddressSearchProvider addressSearchProvider;
    @Inject ClosestPoiManager closestPoiManager;

    /**
     * True until the first zoom update, which refreshes the poi load indicator once.
     */
    boolean first = true;
    /**
     * The repeating 30-second widget refresh. It stays null until checkForActiveParking first
     * runs, and is recreated whenever it is null or unsubscribed.
     */
    private Subscription activeParkingObservable;
    /**
     * Holds the stream subscriptions and any poi info loads, and is unsubscribed in
     * cleanResources. onLoad replaces it, because an unsubscribed CompositeSubscription
     * immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The in-flight poi info request, kept on its own so that a new load, a new focus or hiding
     * the sheet can cancel it.
     */
    private Subscription poiLoadSubscription;
    /**
     * Whether the last zoom seen was at least 15. updateCurrentPoi discards incoming pois while
     * this is false.
     */
    boolean inPoiLoadZoom = false;
    ParkScreenState state;

    /**
     * Fields are filled by member injection after construction, so none of them can be used here.
     */
    @Inject
    public ParkScreenPresenter() {
        Timber.d("new ParkScreenPresenter()");
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        Timber.d("onLoad()" + (savedInstanceState != null));

        // The bundle is read only when no state is held in memory, so a presenter that survived
        // keeps its live state instead of the saved copy.
        if (savedInstanceState != null && state == null) {
            state = savedInstanceState.getParcelable("state");
        }

        if (state == null) {
            state = new ParkScreenState();
        }

        // Must come after the state is set, because it refreshes the widget at once, and that
        // reads state.currentPoi and state.display.
        checkForActiveParking();
        mapController.registerOnCameraChangeListener(this);
        findMyCarManager.init();
        getView().poiManager.init();
        getView().poiManager.refresh();

        subscriptions = new CompositeSubscription();
        subscriptions.add(getView().poiManager.currentPoi()
                .subscribe(new Action1<Poi>() {
                    @Override
                    public void call(Poi poi) {
                        updateCurrentPoi(poi);
                    }
                })
        );

        // Each location update starts a new current-poi search. Its result comes back through the
        // currentPoi stream above and reaches updateCurrentPoi.
        subscriptions.add(currentLocationProvider.currentLocationObservable()
                .subscribe(new Action1<LatLng>() {
                    @Override
                    public void call(LatLng latLng) {
                        if (getView() != null) {
                            getView().poiManager.makeCurrentPoiSearch(latLng);
                        }
                    }
                })
        );

        subscriptions.add(addressSearchProvider.observe().subscribe(
                new Action1<SearchAddressResult>() {
                    @Override
                    public void call(SearchAddressResult searchAddressResult) {
                        onLocationRecieved(searchAddressResult);
                    }
                }
        ));
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        Timber.d("onSave()");
        // The timer is cancelled here. checkForActiveParking, called from onLoad or onStart,
        // starts a new one.
        cancelActiveParkingReload();

        if (state != null) {
            outState.putParcelable("state", state);
        }
    }

    public void onStart() {
        // Restarts the timer even without a view, since refreshParkingWidget checks for the view
        // itself.
        checkForActiveParking();
        if (hasView()) {
            getView().parkManager.checkForGarageRequest();
            findMyCarManager.reload();
        }
    }

    public ParkScreenState getState() {
        // Created on demand, so callers that run before onLoad still get a non-null state.
        if (state == null) {
            state = new ParkScreenState();
        }
        return state;
    }

    /**
     * @return true if the screen handles the press, false otherwise
     */
    public boolean onBackPressed() {
        // Overlays are checked from the top down (poi sheet, list, fab drawer), and each press
        // closes only the first one that is open.
        if (getView() == null) {
            return false;
        } else if (getView().isPoiSheetVisible()) {
            getView().hidePoiSheet();
            return true;
        } else if (getView().isListVisible()) {
            hideList();
            return true;
        } else if (getView().getFabDrawer().isOpen()) {
            getView().getFabDrawer().show(false);
            return true;
        }
        return false;
    }

    public void showFabOverlay(boolean visible) {
        if (getView() != null) {
            getView().showFabOverlay(visible);
        }
    }

    public void showListView() {
        if (getView().showListView()) {
            AnalyticsHelper.logScreen("ParkingSpotsList");
        }
    }

    public boolean isShowingList() {
        return hasView() && getView().isListVisible();
    }

    public void hideList() {
        if (getView() != null) {
            getView().hideListView();
            AnalyticsHelper.logScreen("ParkingMap");
        }
    }

    public void findMyCarSearch() {
        if (getView() != null) {
            AnalyticsHelper.logEvent("Map", "findCar");
            MapController mapController = getView().mapController;
            Marker carMarker = findMyCarManager.mCarMarker;
            // Animates to the car at zoom 17 over 500 ms only when the marker exists and is
            // visible. Otherwise the no-car dialog is shown. This uses the view's map controller,
            // not the injected field.
            if (carMarker != null && carMarker.isVisible()) {
                mapController.map().animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                carMarker.getPosition(),
                                17
                        ),
                        500,
                        null);
            } else {
                getView().showNoCarDialog();
            }
        }
    }

    public void cleanResources() {
        Timber.d("cleanResources");
        // Stops the 30-second widget timer. onLoad restarts it through checkForActiveParking.
        cancelActiveParkingReload();
        // Cancels the streams and any poi info load that was added to the composite.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        // The poi manager belongs to the view, so manager cleanup needs a view that is still
        // attached.
        if (getView() != null) {
            findMyCarManager.cleanResources();
            closestPoiManager.clearData();
            getView().poiManager.cleanResources();
        }

        // After this, onCameraIdle no longer fires for this presenter.
        mapController.unregisterOnCameraChangeListener(this);
    }

    @Override
    public void dropView(ParkScreenView view) {
        // Must run before super.dropView while getView() still returns the view, otherwise the
        // manager cleanup above is skipped. A view that is no longer the current one is not
        // cleaned up.
        if (view == getView()) {
            cleanResources();
        }
        super.dropView(view);
    }


    @Override
    public void onCameraIdle() {
        if (hasView()) {
            // The zoom at rest decides whether pois are loaded and shown, in updateZoomInControl.
            CameraPosition position = mapController.map().getCameraPosition();
            updateZoomInControl(position.zoom);
        }
    }

    /**
     * Update content of parking widget, conditionally show current/active parking.
     */
    public void refreshParkingWidget() {
        if (hasView()) {
            Timber.d("refreshParkingWidget()");
            // Reloaded on each call, so the 30-second timer picks up changes to the stored
            // parking.
            ActiveParking activeParking = ActiveParking.load(mapActivity);
            Poi currentPoi = state.currentPoi;

            getView().activeParkingView.setActiveParking(activeParking);
            getView().currentParkingView.setData(currentPoi);

            // A current poi counts only if it is not the active parking's location. For example,
            // poi 12 with active parking at 12 gives false, so the same spot is not offered twice.
            boolean currentPoiExists = currentPoi != null && currentPoi.poiLocationID != activeParking.poiLocationID;
            boolean showFindClosest = !activeParking.hasValue();
            boolean isActive = activeParking.isActive();

            Timber.d("currentPoiExists %s, showFindClosest %s, isActive %s", currentPoiExists, showFindClosest, isActive);

            getView().activeParkingTabButton.setText(
                    isActive ? R.string.map_park_active_parking_tab : R.string.map_park_last_parking_tab
            );

            // With no stored parking and a distinct current poi, the last-parking tab is hidden
            // and the CURRENT tab is forced.
            if (showFindClosest && currentPoiExists) {
                state.display = State.CURRENT;
                getView().activeParkingTabButton.setVisibility(View.GONE);
            } else {
                getView().activeParkingTabButton.setVisibility(View.VISIBLE);
            }

            // On the first refresh after the state is created, the tab is LAST when parking is
            // active, otherwise CURRENT if a current poi exists, else LAST. The widget then opens
            // expanded.
            if (state.display == null) {
                if (activeParking.isActive()) {
                    state.display = State.LAST;
                } else {
                    if (currentPoiExists) {
                        state.display = State.CURRENT;
                    } else {
                        state.display = State.LAST;
                    }
                }
                state.expanded = true;
            } else if (state.display == State.CURRENT && !currentPoiExists) {
                state.display = State.LAST;
            }

            getView().currentParkingTabButton.setVisibility(currentPoiExists ? View.VISIBLE : View.GONE);
            getView().currentParkingTabButtonIcon.setVisibility(currentPoiExists ? View.VISIBLE : View.GONE);

            int activeColor = ContextCompat.getColor(mapActivity, R.color.map_park_tab_active_text);
            int disabledColor = ContextCompat.getColor(mapActivity, R.color.map_park_tab_disabled_text);

            // The selected tab gets the active color and the other tab the disabled color. The
            // content views swap visibility the same way.
            if (state.display == State.CURRENT) {
                getView().currentParkingView.setVisibility(View.VISIBLE);
                getView().activeParkingView.setVisibility(View.GONE);

                getView().activeParkingTabButton.setTextColor(disabledColor);
                getView().currentParkingTabButton.setTextColor(activeColor);
                getView().currentParkingTabButtonIcon.setColorFilter(activeColor);
            } else {
                getView().currentParkingView.setVisibility(View.GONE);
                getView().activeParkingView.setVisibility(View.VISIBLE);

                getView().activeParkingTabButton.setTextColor(activeColor);
                getView().currentParkingTabButton.setTextColor(disabledColor);
                getView().currentParkingTabButtonIcon.setColorFilter(disabledColor);
            }

            getView().parkingWidgetExpand(state.expanded);
            getView().updateMapPadding();
        }
    }

    /**
     * Update poi data with poi received from poiManager
     */
    private void updateCurrentPoi(@Nullable Poi newCurrentPoi) {
        // below the poi load zoom there is no current poi
        if (!inPoiLoadZoom) {
            newCurrentPoi = null;
        }
        // Widget is refreshed only when the poi changes
        int oldPoiId = -1, newPoiId = -1;

        Poi oldPoi = getState().currentPoi;

        if (oldPoi != null && oldPoi.poiLocationID > 0) {
            oldPoiId = oldPoi.poiLocationID;
        }

        if (newCurrentPoi != null && newCurrentPoi.poiLocationID > 0) {
            newPoiId = newCurrentPoi.poiLocationID;
        }

        getState().currentPoi = newCurrentPoi;

        if (oldPoiId != newPoiId) {
            // Moving to a new poi selects the CURRENT tab and expands only when no parking is
            // active. Losing the poi (new id -1) leaves the choice to refreshParkingWidget's
            // fallback.
            if (newPoiId > 0) {
                ActiveParking activeParking = ActiveParking.load(mapActivity);

                if (!activeParking.isActive()) {
                    getState().display = ParkScreenPresenter.State.CURRENT;
                    getState().expanded = true;
                }
            }

            Timber.d("updateCurrentPoi > oldPoiId != newPoiId");
            refreshParkingWidget();
        } else {
            Timber.d("updateCurrentPoi > oldPoiId == newPoiId");
        }
    }

    /*
    POI list part
     */

    public void refreshPoiLoadIndicatorState() {
        if (getView() != null) {
            getView().refreshPoiLoadIndicatorState();
        }
        // Clears the error flag even when there is no view, which is a no-op then.
        setPoiProgressError(false);
    }

    public void setPoiProgressError(boolean error) {
        if (getView() != null) {
            getView().setPoiProgressError(error);
        }
    }

    public void loadPoiDataFromTheNetwork() {
        if (getView() != null) {
            // Reloads only when a network is available, otherwise shows a short toast and loads
            // nothing.
            if (MyAndroidHelper.isNetworkAvailable(getView().getContext())) {
                getView().poiManager.reload();
            } else {
                Toast.makeText(
                        getView().getContext(),
                        getView().getContext().getString(R.string.map_error_no_internet_toast),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    public void reloadPoiData() {
        if (getView() != null) {
            getView().poiManager.refresh();
            // The list is reloaded only while it is visible, and the poi manager is refreshed
            // either way.
            if (getView().isListVisible()) {
                getView().getParkListView().reload();
            }
        }
    }


    public void updateZoomInControl(float zoom) {
        if (hasView()) {
            if (first) {
                getView().poiLoadIndicatorWidget.refresh();
                first = false;
            }

            boolean newInPoiLoadZoom;

            // Threshold 15: zoom 14.9 is outside and clears the current poi, while 15.0 is inside
            // and takes the poi manager's current poi.
            if (zoom < 15) {
                newInPoiLoadZoom = false;
                getState().currentPoi = null;
            } else {
                newInPoiLoadZoom = true;
                getState().currentPoi = getView().poiManager.getCurrentPOI();
            }

            // The indicator and widget refresh only when the zoom crosses the threshold. Within a
            // side, currentPoi is updated without a redraw.
            if (inPoiLoadZoom != newInPoiLoadZoom) {
                inPoiLoadZoom = newInPoiLoadZoom;
                getView().poiLoadIndicatorWidget.refresh();
                refreshParkingWidget();
            }
        }
    }

    public void onPoiItemClicked(Poi item, boolean fromPolygon) {
        // Focusing clears the previous poi's cached info and cancels its pending load.
        setFocusedPoi(item);
        AnalyticsHelper.logEvent("POI", fromPolygon ? "poiPolygonClick" : "poiPinClick", AnalyticsHelper.poiTypeLabel(item.poiType));

        // In debuggable builds with that debug option set, the info sheet opens directly.
        // Otherwise the camera centers on the poi without animation and the smart dialog is added
        // by its class name tag.
        if (AppConfigShared.DEBUGGABLE && DebugUtils.getDebugOption(application, "DEBUG_DONT_USE_SMART_ACTION_SELECTOR")) {
            showPoiInfoBottomSheet(item);
        } else {
            mapController.map().moveCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
            PoiSmartDialog dialog = PoiSmartDialog.newInstance();
            MapActivity activity = (MapActivity) getView().getContext();
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(dialog, PoiSmartDialog.class.getSimpleName());
            // Commits even after the activity has saved its state, at the cost of the dialog not
            // being restored.
            ft.commitAllowingStateLoss();
        }
    }

    public void searchClosestPoi() {
        AnalyticsHelper.logEvent("Map", "findPOIsInMyArea");
        // Any closest results already on the map are cleared before a new search.
        if (closestPoiManager.isClosestDataShown()) {
            closestPoiManager.clearData();
        }

        getViewOrThrow().parkManager.makeClosestParkingSearch();
    }

    public void closestPoiSuccess() {
        Snackbar.make(
                getView().poiInfoCoordinator,
                application.getString(R.string.map_closest_found_toast),
                Snackbar.LENGTH_SHORT
        ).show();
    }

    public void onLocationRecieved(SearchAddressResult event) {
        if (getView() == null || mapController.map() == null) {
            return;
        }
        final GoogleMap map = mapController.map();

        // Both branches land at zoom 15, the poi load threshold, so pois load around the found
        // address. The move is instant while the list is visible and a 500 ms animation otherwise.
        if (getView().isListVisible()) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(event.position, 15));
        } else {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(event.position, 15),
                    500,
                    null
            );
        }
    }

    /*
    Active parking part
     */

    /**
     * Load info about active parking or last parking. Loads data every 30 sec
     */
    private void checkForActiveParking() {
        Timber.d("checkForActiveParking()");

        // Cancelling first means the check below always builds a new timer. The widget is also
        // refreshed immediately rather than after the first 30 seconds.
        cancelActiveParkingReload();
        refreshParkingWidget();

        // Refresh the widget every 30 seconds so time-dependent data stays current
        if (activeParkingObservable == null || activeParkingObservable.isUnsubscribed()) {
            // Emits after a 30-second delay and resubscribes after each emission, so it fires
            // about every 30 seconds until unsubscribed. Results are delivered on the main thread,
            // where refreshParkingWidget touches views.
            activeParkingObservable = Observable.just(true).delay(
                    30, TimeUnit.SECONDS).repeat().subscribeOn(Schedulers.io()
            ).observeOn(
                    AndroidSchedulers.mainThread()
            ).subscribe(
                    new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            refreshParkingWidget();
                        }
                    }
            );
        }
    }

    private void cancelActiveParkingReload() {
        Timber.d("cancelActiveParkingReload()");
        // Does nothing when no timer exists or it is already cancelled. The field keeps the
        // cancelled subscription, which checkForActiveParking detects.
        if ((activeParkingObservable != null) && !activeParkingObservable.isUnsubscribed()) {
            activeParkingObservable.unsubscribe();
        }
    }

    /*
    Poi info bottom sheet part
     */

    public void showPoiInfoBottomSheet(@NonNull Poi poi) {
        if (hasView()) {
            getView().showPoiInfoBottomSheet(poi);
            // The sheet is shown first, with a loading state, and then the info fetch starts for
            // the poi's location id.
            loadPoiInfo(poi.poiLocationID);
        }
    }

    public void onPoiInfoBottomSheetHidden() {
        // Cancels a pending fetch so a late result cannot expand the hidden sheet again.
        stopLoadingPoiInfo();
    }

    public void hidePoiSheet() {
        if (hasView()) {
            getView().hidePoiSheet();
        }
    }

    @Nullable
    public Poi getFocusedPoi() {
        return getState().focusedPoi;
    }

    public void setFocusedPoi(@NonNull Poi focusedPoi) {
        getState().focusedPoi = focusedPoi;
        // The old info belongs to the previous poi, so it is dropped together with its load.
        getState().focusedPoiInfo = null;
        stopLoadingPoiInfo();
    }


    private void loadPoiInfo(int poiLocationId) {
        // Only the latest request can reach the sheet. Callers check for a view before calling
        // this, since it uses getView() directly.
        stopLoadingPoiInfo();
        getView().poiBottomSheet.setLoading(true);

        poiLoadSubscription = travipayProvider
                .poiInfo(poiLocationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PoiInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the sheet is hidden and a retry snackbar is shown, but only
                        // while a view is attached.
                        e.printStackTrace();
                        if (hasView()) {
                            showPoiLoadingError();
                        }
                    }

                    @Override
                    public void onNext(PoiInfo poiInfo) {
                        // The info is kept in the state even with no view attached.
                        getState().setFocusedPoiInfo(poiInfo);
                        if (hasView()) {
                            getView().poiBottomSheet.setData(poiInfo);
                            getView().bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            getView().poiBottomSheet.setLoading(false);
                        }
                    }
                });

        // Added to the composite so cleanResources also cancels an in-flight load.
        subscriptions.add(poiLoadSubscription);
    }

    private void stopLoadingPoiInfo() {
        if (poiLoadSubscription != null && !poiLoadSubscription.isUnsubscribed()) {
            poiLoadSubscription.unsubscribe();
        }
    }

    private void showPoiLoadingError() {
        getView().hidePoiSheet();
        // The snackbar stays until dismissed. Its reload action reopens the sheet for the focused
        // poi, which starts a new fetch.
        Snackbar.make(getView().poiInfoCoordinator, "Error loading poi data", Snackbar.LENGTH_INDEFINITE).setAction(R.string.map_reload_button_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFocusedPoi() != null) {
                    showPoiInfoBottomSheet(getFocusedPoi());
                }
            }
        }).setActionTextColor(ContextCompat.getColor(mapActivity, R.color.snackbar_action_color)).show();
    }

    public void showClosestSnackbar() {
        if (hasView()) {
            Snackbar.make(getView().poiInfoCoordinator,
                    R.string.closest_poi_dialog_title,
                    Snackbar.LENGTH_INDEFINITE
            ).setAction("Remove", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closestPoiManager.clearData();
                }
            }).setAction(R.string.map_info_btn_navigate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closestPoiManager.navigateTo();
                }
            }).addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                    closestPoiManager.clearData();
                }
            }).setActionTextColor(ContextCompat.getColor(
                    mapActivity,
                    R.color.snackbar_action_color)
            ).show();
        }
    }

    public void showActiveParking() {
        // Selecting LAST always sticks, since refreshParkingWidget only overrides CURRENT.
        getState().display = ParkScreenPresenter.State.LAST;
        getState().expanded = true;
        refreshParkingWidget();
    }

    public void showCurrentParking() {
        // refreshParkingWidget switches this back to LAST when there is no distinct current poi.
        getState().display = ParkScreenPresenter.State.CURRENT;
        getState().expanded = true;
        refreshParkingWidget();
    }

    /**
     * CURRENT shows the view for the poi under the camera. LAST shows the active or last stored
     * parking.
     */
    public enum State {
        CURRENT,
        LAST
    }
}
