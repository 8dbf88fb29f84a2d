/*
 * Drives the parking map screen: once a view is attached, it links the map camera, the
 * current-location stream, the address-search stream and the view's poi manager, so that the
 * current point of interest and the parking widget stay in step. takeView starts these
 * subscriptions plus a loop that refreshes the widget every 30 seconds from the active parking
 * stored in user preferences. dropView must follow to dispose them and unregister the camera
 * listener. Camera-idle events decide whether the zoom is in the poi-load range (13 and above),
 * and only there can a current poi exist. Widget clicks and onPoiItemClicked send street parkings
 * to ParkManager and garages to a progress dialog, with GaragePayActivity opened by
 * openGarageActivity.
 */
package com.talvabex.app.travipay.map.park;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.garage_payment.GaragePayActivity;
import com.talvabex.app.travipay.map.ClosestPoiManager;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapConsts;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiContainer;
import com.talvabex.app.travipay.map.dialogs.GarageInfoProgressDialog;
import com.talvabex.app.travipay.map.managers.AddressSearchProvider;
import com.talvabex.app.travipay.map.model.GaragePoiRequest;
import com.talvabex.app.travipay.map.model.PoiRequest;
import com.talvabex.app.travipay.map.model.SearchAddressEvent;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetCallbacks;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.Poi;
import com.talvabex.core.utils.MyAndroidHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
@ActivityScope
public class ParkScreenPresenter extends BasePresenter<ParkScreenView>
        implements GoogleMap.OnCameraIdleListener {

    //injects
    @Inject TravipayProvider travipayProvider;
    @Inject Application application;
    @Inject TokenManager tokenManager;
    @Inject PoiProvider poiProvider;
    @Inject CurrentLocationProvider currentLocationProvider;
    @Inject AddressSearchProvider addressSearchProvider;
    @Inject MapController mapController;

    @Inject ParkManager parkManager;
    @Inject MapActivity mapActivity;

    //other
    private Disposable activeParkingDisposable = Disposables.empty();
    /**
     * Each of these starts as an empty Disposable instead of null, so the dispose helpers and
     * checkForActiveParking can call isDisposed before any subscription exists.
     */
    private Disposable currentPoiDisposable = Disposables.empty();
    private Disposable currentLocationDisposable = Disposables.empty();
    private Disposable addressSearchDisposable = Disposables.empty();

    @Inject FindMyCarManager findMyCarManager;
    @Inject ClosestPoiManager closestPoiManager;

    /**
     * Cleared on the first camera-idle event that finds a view, so the view's poi load indicator
     * state is refreshed once; after that only zoom-range changes refresh the indicator widget.
     */
    private boolean firstLoad = true;
    /**
     * Written only by updateZoomInControl; updateCurrentPoi reads it to drop pois that arrive
     * while zoomed out.
     */
    private boolean inPoiLoadZoom = false; // if current zoom is in poi load zoom range

    /**
     * The poi the parking widget shows as current; null below zoom 13 or when the poi manager has
     * none, and compared by id to skip redundant widget refreshes.
     */
    private Poi currentPoi;

    @Inject
    public ParkScreenPresenter() {
        Timber.d("new ParkScreenPresenter()");
    }


    /**
     * The base class must hold the view before checkForActiveParking and the getView() calls
     * below; poiManager is initialised before it is refreshed or observed, and each subscription
     * is kept so cleanResources can dispose it.
     */
    @Override
    public void takeView(ParkScreenView view) throws NullPointerException {
        super.takeView(view);
        checkForActiveParking();

        mapController.registerOnCameraChangeListener(this);

        findMyCarManager.setFabRefreshCallback(enable -> updateFabButtons(enable));
        findMyCarManager.init();

        getView().poiManager.init();
        getView().getParkingWidget().setParkingWidgetCallback(createParkingWidgetCallback());
        getView().poiManager.refresh();

        currentPoiDisposable = getView().poiManager.currentPoiObservable()
                .subscribe(poiContainer -> updateCurrentPoi(poiContainer), Timber::e);

        // Each new location fix reruns the current-poi search; the null check skips fixes that
        // arrive while no view is attached.
        currentLocationDisposable = currentLocationProvider.currentLatLngObservable()
                .subscribe(latLng -> {
                    if (getView() != null) {
                        getView().poiManager.makeCurrentPoiSearch(latLng);
                    }
                }, Timber::e);

        addressSearchDisposable = addressSearchProvider.observe()
                .subscribe(searchAddressEvent -> onLocationReceived(searchAddressEvent), Timber::e);
    }

    /**
     * Called by FindMyCarManager through the callback set in takeView; GONE hides the button and
     * frees its layout space.
     */
    private void updateFabButtons(Boolean enable) {
        getView().getMyCarButton().setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Restarts the active-parking loop (refreshing the widget at once), asks ParkManager to check
     * for a garage request, and reloads the car marker only when a view is attached.
     */
    public void onStart() {
        checkForActiveParking();
        parkManager.checkForGarageRequest();

        if (hasView()) {
            findMyCarManager.reload();
        }
    }


    /**
     * Clears view-level state only; the active-parking loop is not touched here, which is why
     * dropView cancels it separately.
     */
    private void cleanResources() {
        Timber.d("cleanResources");
        disposeCurrentPoiDisposable();
        disposeCurrentLocationDisposable();
        disposeAddressSearchDisposable();
        if (getView() != null) {
            findMyCarManager.cleanResources();
            closestPoiManager.clearData();
            getView().poiManager.cleanResources();
        }
        mapController.unregisterOnCameraChangeListener(this);
    }


    @Override
    public void dropView(ParkScreenView view) {
        // Cleanup runs before super.dropView so getView() still returns the view inside
        // cleanResources.
        cleanResources();
        cancelActiveParkingReload();
        super.dropView(view);
    }


    @Override
    public void onCameraIdle() {
        if (hasView()) {
            updateZoomInControl(mapController.map().getCameraPosition().zoom);
        }
    }


    /**
     * Reads the active parking from preferences on every call, so the widget shows whatever was
     * last stored, paired with currentPoi, which may be null.
     */
    void refreshParkingWidget() {
        if (!hasView()) {
            return;
        }
        Timber.d("refreshParkingWidget()");
        ActiveParking activePark = PreferenceProvider.getUserPrefs().getActiveParking();
        getView().updateParkingWidget(activePark, currentPoi);
    }

    private ParkingWidgetCallbacks createParkingWidgetCallback() {
       return new ParkingWidgetCallbacks() {
           @Override
           public void onCloseClick() {

           }

           @Override
           public void onClosestParkingClick() {
               searchClosestPoi();
           }

           @Override
           public void onCurrentPoiParkClick(Poi poi, String origin) {
               onPoiItemClicked(poi, origin);
           }

           @Override
           public void onLastParkingClick(ActiveParking activePark, String origin) {
               // A garage session opens the garage progress dialog, a street parking goes to
               // ParkManager, and any other kind is ignored.
               if (activePark.isGarage()) {
                   GaragePoiRequest request = GaragePoiRequest.create(activePark.poiId, origin);
                   makeGarageLoadRequest(request);

               } else if (activePark.isParking()) {
                   String lpnForProlongation = null;
                   // Only the last_parking_prolongation origin passes activePark.lpn on, so a
                   // prolongation request reuses the active session's value; other origins leave
                   // it null.
                   if (origin.equals("last_parking_prolongation")) {
                       lpnForProlongation = activePark.lpn;
                   }

                   PoiRequest poiRequest = PoiRequest.builder(activePark.poiId)
                           .setLpnForProlongation(lpnForProlongation)
                           .setOrigin(origin)
                           .build();

                   parkManager.makePoiRequest(poiRequest);
               }
           }

           @Override
           public void onStopParkingClick(ActiveParking activePark, String origin) {
               // The stop screen needs both the poi id and the transaction id of the active
               // session.
               String poiId = activePark.poiId;
               String transactionId = activePark.transactionId;
               parkManager.openStopScreen(poiId, transactionId, origin);
           }

           @Override
           public void updateIconsOffsets(float offset) {
               if (hasView()) {
                   getView().parkWidgetTranslations(offset);
               }
           }
       };
    }



    /**
     * Refreshes the widget only when the poi id changes; a missing poi on either side gets a blank
     * id, so two missing pois count as equal. Example: old poi A with inPoiLoadZoom false and a
     * container holding A: newPoi is null, the ids differ, currentPoi becomes null and the widget
     * refreshes; a second such container then compares blank with blank and does nothing.
     */
    private void updateCurrentPoi(PoiContainer poiContainer) {
        String oldPoiId = currentPoi != null ? currentPoi.id() : "";
        // below the poi load zoom there is no current poi
        Poi newPoi = inPoiLoadZoom ? poiContainer.poi : null;
        String newPoiId = newPoi != null ? newPoi.id() : "";

        Timber.d("oldPoiId %s, newPoiId %s", oldPoiId, newPoiId);
        currentPoi = newPoi;
        // if it is the same as current - do nothing.
        if (!oldPoiId.equals(newPoiId)) {
            Timber.d("updateCurrentPoi > oldPoiId != newPoiId");
            refreshParkingWidget();
        } else {
            Timber.d("updateCurrentPoi > oldPoiId == newPoiId");
        }
    }

    /**
     * Recomputes the indicator first, then clears any error state even when no view is attached.
     */
    public void refreshPoiLoadIndicatorState() {
        if (getView() != null) {
            getView().refreshPoiLoadIndicatorState();
        }
        setPoiProgressError(false);
    }

    public void setPoiProgressError(boolean isError) {
        if (getView() != null) {
            getView().setPoiProgressError(isError);
        }
    }


    /** Reloads the poi list from the network, or shows a toast when there is no connection. */
    void loadPoiDataFromTheNetwork() {
        // check if view is still active
        if (getView() == null) {
            return;
        }

        // Offline, poiManager.reload is not called; only the short no-internet toast is shown.
        if (MyAndroidHelper.isNetworkAvailable(getView().getContext())){
            getView().poiManager.reload();
        } else {
            Toast.makeText(getView().getContext(), getView().getContext().getString(R.string.map_error_no_internet_toast), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Unlike loadPoiDataFromTheNetwork there is no connectivity check; the open list, if visible,
     * is reloaded along with the poi manager.
     */
    public void reloadPoiData() {
        if (getView() != null) {
            getView().poiManager.refresh();

            if (getView().isListVisible()) {
                getView().getParkListView().reload();
            }
        }
    }


    /**
     * Keeps inPoiLoadZoom and currentPoi in line with the zoom. Example: from 12.5 to 14,
     * newPoiInZoom is true, currentPoi comes from the poi manager and the state flips, so the
     * indicator and parking widgets refresh. From 14 to 15 the state is unchanged, so currentPoi
     * is replaced without any widget refresh.
     */
    private void updateZoomInControl(float currentZoom) {
        if (!hasView()) {
            return;
        }
        if (firstLoad) {
            getView().refreshPoiLoadIndicatorState();
            firstLoad = false;
        }

        boolean oldPoiInZoom = inPoiLoadZoom;
        boolean newPoiInZoom;

        // below the poi load zoom there is no current poi
        if (currentZoom < 13.0F) {
            currentPoi = null;
            newPoiInZoom = false;
        } else {
            newPoiInZoom = true;
            currentPoi = getView().poiManager.getCurrentPoi();
        }

        // notify poi load indicator widget when poi load zoom state changes
        if (oldPoiInZoom != newPoiInZoom) {
            inPoiLoadZoom = newPoiInZoom;
            getView().binding.poiLoadIndicatorWidget.getRoot().refresh();
            refreshParkingWidget();
        }
    }


    /**
     * Garages open GarageInfoProgressDialog with a request built from the poi id; street parkings
     * go straight to ParkManager; anything else is only logged.
     */
    public void onPoiItemClicked(Poi poi, String origin) {
        if (poi.isGarage()) {
            makeGarageLoadRequest(GaragePoiRequest.create(poi.id(), origin));
        } else if (poi.isParking()) {
            PoiRequest request = PoiRequest.builder(poi.id())
                    .setOrigin(origin)
                    .build();
            parkManager.makePoiRequest(request);
        } else {
            Timber.e("Unknown POI item supplied (not garage and not park.");
        }
    }


    /** User clicked on the "Closest parking" button. */
    public void searchClosestPoi() {
        // A closest result that is already shown is cleared first; the search then goes through
        // the view's parkManager via getViewOrThrow, so it expects an attached view.
        if (closestPoiManager.isClosestDataShown()) {
            closestPoiManager.clearData();
        }
        getViewOrThrow().parkManager.makeClosestParkingSearch();
    }

    // camera animation duration in milliseconds
    private static final int CAMERA_ANIMATION_DURATION = 500;

    private void onLocationReceived(SearchAddressEvent searchAddressEvent) {
        // A place with a viewport is fitted with zero padding; otherwise the camera is centred on
        // its point and keeps its zoom. While the list covers the map the camera jumps instead of
        // animating.
        if (getView() != null && mapController.map() != null) {
            CameraUpdate cameraUpdate;
            if (searchAddressEvent.place.getViewport() != null) {
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        searchAddressEvent.place.getViewport(), 0);
            } else {
                cameraUpdate = CameraUpdateFactory.newLatLng(searchAddressEvent.place.getLatLng());
            }

            if (getView().isListVisible()) {
                mapController.map().moveCamera(cameraUpdate);
            } else {
                mapController.map().animateCamera(cameraUpdate, CAMERA_ANIMATION_DURATION, null);
            }
        }
    }


    /** This method is a part of own "polling" mechanism that reloads state in a specific time period. */
    private void checkForActiveParking() {
        Timber.d("checkForActiveParking()");
        // Cancelling before the isDisposed check means every call restarts the loop, so takeView
        // and onStart never run two loops at once. The first tick comes 30 seconds after
        // subscribing, on the io scheduler, and each refresh runs on the main thread.
        cancelActiveParkingReload();
        refreshParkingWidget();
        if (activeParkingDisposable == null || activeParkingDisposable.isDisposed()) {
            activeParkingDisposable = Observable.just(true)
                    .delay(30, TimeUnit.SECONDS, Schedulers.io())
                    .repeat()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> { refreshParkingWidget(); }, Timber::e);
        }
    }


    /** Cancel update of parking state. */
    private void cancelActiveParkingReload() {
        Timber.d("cancelActiveParkingReload()");
        if (activeParkingDisposable != null && !activeParkingDisposable.isDisposed()) {
            activeParkingDisposable.dispose();
        }
    }


    /**
     * @return true when the event was consumed.
     */
    public boolean onBackPressed() {
        if (getView() == null) {
            return false;
        }
        // Only an open list consumes back; otherwise the caller handles it.
        if (getView().isListVisible()) {
            hideList();
            return true;
        }
        return false;
    }



    void makeGarageLoadRequest(GaragePoiRequest request) {
        mapActivity.showDialogFragmentIfNotAny(GarageInfoProgressDialog.newInstance(request));
    }


    public void openGarageActivity(GaragePoiInfo garageInfo, String origin) {
        // The intent is built and started only inside the callback passed to Models.onActiveState
        // with the garage's poiStatus; the result returns to MapActivity under REQUEST_CODE_PAY.
        Models.onActiveState(mapActivity, garageInfo.poiStatus(), () -> {
            Intent i = new Intent(mapActivity, GaragePayActivity.class);
            i.putExtra("EXTRA_POI", garageInfo);
            i.putExtra("EXTRA_ORIGIN", origin);
            i.putExtra("EXTRA_PREVIOUS_SCREEN_KEY", "map");
            mapActivity.startActivityForResult(i, MapConsts.REQUEST_CODE_PAY);
        });

    }


    // DISPOSE DISPOSABLES:

    private void disposeCurrentPoiDisposable() {
        if (!currentPoiDisposable.isDisposed()) {
            currentPoiDisposable.dispose();
        }
    }

    private void disposeCurrentLocationDisposable() {
        if (!currentLocationDisposable.isDisposed()) {
            currentLocationDisposable.dispose();
        }
    }

    private void disposeAddressSearchDisposable() {
        if (!addressSearchDisposable.isDisposed()) {
            addressSearchDisposable.dispose();
        }
    }


    void showListView() {
        getView().showListView();
    }


    public boolean isShowingList() {
        // Reports false when no view is attached rather than reaching into a null view.
        return hasView() && getView().isListVisible();
    }


    void hideList() {
        if (getView() == null) return;

        getView().hideListView();
    }


    public void findMyCarSearch() {
        if (getView() == null) return;

        // The view's own mapController is used here; this local shadows the injected field.
        MapController mapController = getView().mapController;
        Marker carMarker = findMyCarManager.carMarker;

        // The camera moves only when a marker exists and is visible; otherwise the no-car dialog
        // appears.
        if (carMarker != null && carMarker.isVisible()) {

            // Zooms to 17 on the car over CAMERA_ANIMATION_DURATION.
            mapController.map().animateCamera(
                    CameraUpdateFactory.newLatLngZoom(carMarker.getPosition(), 17),
                    CAMERA_ANIMATION_DURATION,
                    null
            );

        } else {
            getView().showNoCarDialog();
        }
    }
}
