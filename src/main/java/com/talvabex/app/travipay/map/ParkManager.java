/*
 * Handles what follows when a parking POI is picked on the map, and tracks garage (off-street)
 * sessions. makePoiRequest adds the predicted availability to the request. It then either opens
 * the stop panel for a running start/stop session at that POI, or loads the POI details through
 * MapViewModel and starts ParkPayActivity for a result if payment is possible. The garage methods
 * read the stored active parking and fetch its transaction off the main thread. Once that
 * transaction is completed, they mark the session inactive in preferences and show the ticket
 * dialog. Rx subscriptions live in one CompositeDisposable that is cleared when the activity is
 * destroyed, and one ProgressDialog is reused for loading.
 */
package com.talvabex.app.travipay.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.app.travipay.garage_payment.GarageTicketInfoDialog;
import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.dialogs.StopInfoProgressDialog;
import com.talvabex.app.travipay.map.model.PoiRequest;
import com.talvabex.app.travipay.map.park.ClosestPoiProgressDialog;
import com.talvabex.app.travipay.park_payment.ParkPayActivity;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.utils.DebugValues;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Scoped to the activity, so disposables and progressDialog belong to a single MapActivity.
 */
@ActivityScope
public class ParkManager {

    private final MapActivity mapActivity;
    private final MapController mapController;
    private final MapViewModel mapViewModel;
    private final CurrentLocationProvider currentLocationProvider;
    private final PredictiveParkingManager predictiveParkingManager;
    /**
     * Held as a Dagger Lazy, so the garage service is obtained only on the first garage status
     * request.
     */
    private final Lazy<GarageServiceProvider> garageServiceProvider;
    private final AdjustParamsCache adjustParamsCache;

    /**
     * Null until the first showLoading creates it, then reused on later loads.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Holds the garage transaction subscriptions. It is cleared on ON_DESTROY, so a late response
     * does not reach a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ParkManager(MapActivity mapActivity, MapController mapController,
                       CurrentLocationProvider currentLocationProvider,
                       Lazy<GarageServiceProvider> garageServiceProvider,
                       PredictiveParkingManager predictiveParkingManager,
                       AdjustParamsCache adjustParamsCache) {
        this.mapActivity = mapActivity;
        this.mapController = mapController;
        this.currentLocationProvider = currentLocationProvider;
        this.garageServiceProvider = garageServiceProvider;
        this.predictiveParkingManager = predictiveParkingManager;
        this.adjustParamsCache = adjustParamsCache;

        // Scoped to mapActivity, so this is the activity's own MapViewModel instance, not a new
        // one per manager.
        this.mapViewModel = new ViewModelProvider(mapActivity, ViewModelDaggerFactory.newInstance())
                .get(MapViewModel.class);

        // Only ON_DESTROY is acted on. clear() disposes pending requests and leaves the container
        // reusable.
        mapActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposables.clear();
            }
        });
    }

    /**
     * Turns the filter toggles into POI type names for the query; the parking-disc toggle also
     * maps to ON_STREET. For example, with only off-street on the result is [OFF_STREET], and with
     * every toggle off the fallback gives [ON_STREET, OFF_STREET]. A new list is returned on each
     * call.
     */
    public static List<String> getPoiFilterTypes(FilterSettings filterSettings) {
        List<String> poiFilters = new ArrayList<>();

        if (filterSettings.isOnStreetOn() || filterSettings.isParkingDiscOn()) {
            poiFilters.add("ON_STREET");
        }
        if (filterSettings.isOffStreetOn()) {
            poiFilters.add("OFF_STREET");
        }

        // occurs only in debug builds
        if (AppConfig.debuggable() && DebugValues.getBoolean(R.string.pref_debug_option_panels)
                && filterSettings.is3rdParkingOn()) {
            poiFilters.add("CHARGE");
            poiFilters.add("GAS_STATION");
        }

        //always have something
        if (poiFilters.isEmpty()) {
            poiFilters.add("ON_STREET");
            poiFilters.add("OFF_STREET");
        }

        return poiFilters;
    }

    public void makePoiRequest(PoiRequest poiRequest) {
        // Replaces the request with a copy that carries the predicted availability for its poiId.
        // executePoiRequest later copies that value onto the loaded POI info.
        poiRequest = poiRequest.toBuilder()
                .setAvailability(predictiveParkingManager.getPoiAvailability(poiRequest.poiId()))
                .build();

        // Set before the branch below, so it is recorded even when the stop screen opens instead
        // of payment.
        adjustParamsCache.setParkingSessionProlongation(poiRequest.isProlongation());

        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        // in case of active parking we need to open start/stop panel
        if (activeParking.isStartStop && activeParking.isActive() && poiRequest.poiId().equals(activeParking.poiId)) {
            openStopScreen(activeParking.poiId, activeParking.transactionId, poiRequest.origin());
            return;
        }

        executePoiRequest(poiRequest);
    }

    public void openStopScreen(String poiId, String transactionId, String origin) {
        StopInfoProgressDialog dialog = StopInfoProgressDialog
                .newInstance(StopInfoProgressDialog.Args.create(poiId, transactionId, origin));
        mapActivity.showDialogFragmentIfNotAny(dialog);
    }

    public void checkForGarageRequest() {
        final ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        // Uses the same test that makeGarageStatusRequest repeats itself; this wrapper only
        // changes the log written when there is nothing to do.
        if (activeParking.isActive() && "OFF_STREET".equals(activeParking.poiType)) {
            makeGarageStatusRequest();
        } else {
            Timber.d("checkForGarageRequest (none)");
        }
    }

    public void makeGarageStatusRequest() {
        final ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();

        if ("OFF_STREET".equals(activeParking.poiType) && activeParking.isActive()) {
            Timber.d("makeGarageStatusRequest - ok, %s", activeParking.toString());

            // The map step turns a reply that is not OK or has no data into an IOException, so
            // both cases end in onError, which only logs. The request runs on a new thread and the
            // result arrives on the main thread, where dialogs can be shown.
            disposables.add(garageServiceProvider.get()
                    .garageTransaction(activeParking.transactionId)
                    .map(transactionResponseWrapper -> {
                        if (!transactionResponseWrapper.isOkAndHasData()) {
                            throw new IOException("Garage transaction error");
                        }
                        return transactionResponseWrapper.data;
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<Transaction>() {
                        @Override
                        public void onSuccess(Transaction transactionResponse) {
                            //check if transaction data is the same as active parking
                            processResponseForGarageStatus(transactionResponse, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }
                    }));
        } else {
            Timber.d("makeGarageStatusRequest - none, %s", activeParking.toString());
        }
    }

    public void checkGarageStatus() {
        final ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        // Tests hasValue rather than isActive and does no fetching itself;
        // GarageStatusInfoProgressDialog gets only the transaction id.
        if (activeParking.hasValue() && "OFF_STREET".equals(activeParking.poiType)) {
            GarageStatusInfoProgressDialog progressDialog = GarageStatusInfoProgressDialog
                    .newInstance(activeParking.transactionId);
            mapActivity.showDialogFragmentIfNotAny(progressDialog);
        }
    }

    /**
     * With fetchedFromCard true, an incomplete transaction still reaches the ticket dialog; with
     * false, only completed ones do. The dialog appears only when the ids match. For example, a
     * poll returns completed T1 while the stored active session is T1: the session is made
     * inactive, saved, and the ticket is shown.
     */
    public void processResponseForGarageStatus(Transaction transactionResponse, boolean fetchedFromCard) {
        if (!transactionResponse.isCompleted() && !fetchedFromCard) {
            return;  //we process only completed or fetched garage payments
        }

        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        if (activeParking.hasValue() && activeParking.transactionId.equals(transactionResponse.id())) {
            if (transactionResponse.isCompleted() && activeParking.isActive()) {
                activeParking.makeGarageInactive();
                PreferenceProvider.getUserPrefs().setActiveParking(activeParking);
            }

            mapActivity.showDialogFragmentIfNotAny(GarageTicketInfoDialog.newInstance(transactionResponse));
        }
    }

    public void makeClosestParkingSearch() {
        LatLng current = currentLocationProvider.currentLatLng();
        // Without a known location the search cannot start. A short toast is shown and the method
        // returns, so the user can try again once a fix arrives.
        if (current == null) {
            Toast.makeText(mapActivity,
                    mapActivity.getString(R.string.map_waiting_for_location), Toast.LENGTH_SHORT).show();
            return;
        }

        if (current != null) {
            ClosestPoiProgressDialog.newInstance(current).show(mapActivity.getSupportFragmentManager());
        }
    }

    private void executePoiRequest(PoiRequest request) {
        // mapActivity is the lifecycle owner, so callbacks stop with the activity. LOADING shows
        // the shared dialog, while SUCCESS and ERROR dismiss it first. On success, the
        // availability from makePoiRequest replaces the loaded one before payment opens.
        LiveDataExtensions.observeCall(mapActivity, mapViewModel.loadPoiInfo(request.poiId()), call -> {
            switch (call.getStatus()) {
                case LOADING:
                    showLoading();
                    break;

                case SUCCESS:
                    dismissLoading();

                    ParkingPoiInfo poiInfo = call.get().toBuilder()
                            .setAvailability(request.availability())
                            .build();
                    openParkingActivity(poiInfo, request.lpnForProlongation(), request.origin());
                    break;

                case ERROR:
                    dismissLoading();

                    new SimpleErrorDialog.Builder(call.error())
                            .cancelable(false)
                            .show(mapActivity);
                    break;

                default:
                    break;
            }

            // The observer is a Kotlin lambda and must return Unit.
            return Unit.INSTANCE;
        });
    }

    /**
     * A POI that can't be paid now gets a non-cancelable out-of-working-hours error. A payable one
     * goes through Models.onActiveState with its status, and the payment screen opens from that
     * callback. The prolongation plate is attached only when it is non-empty.
     */
    private void openParkingActivity(ParkingPoiInfo poiInfo,
                                     String lpnForProlongation, String origin) {
        if (poiInfo.isPossibleToPay()) {
            Models.onActiveState(mapActivity, poiInfo.poiStatus(), () -> {
                Intent intent = new Intent(mapActivity, ParkPayActivity.class);
                intent.putExtra("extra_poi", poiInfo);
                if (!TextUtils.isEmpty(lpnForProlongation)) {
                    intent.putExtra("extra_prolongation_lpn", lpnForProlongation);
                }
                intent.putExtra("extra_origin", origin);
                // The result comes back to mapActivity under REQUEST_CODE_PAY.
                mapActivity.startActivityForResult(intent, MapConsts.REQUEST_CODE_PAY);
            });
        } else {
            new SimpleErrorDialog.Builder(mapActivity.getString(R.string.map_poi_out_of_working_hours))
                    .cancelable(false)
                    .show(mapActivity);
        }
    }

    /**
     * Dismisses first so repeated LOADING states don't stack. The dialog ignores back presses and
     * outside touches, so only dismissLoading closes it.
     */
    private void showLoading() {
        // hides current dialog if showing
        dismissLoading();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mapActivity);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(mapActivity.getString(R.string.generic_loading_message));
        }

        // show loading window
        progressDialog.show();
    }

    /**
     * Does nothing before the first showLoading or when the dialog is already hidden.
     */
    private void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
