/*
 * Runs the start/stop parking screen. executeInitTransaction gates a start behind the banner
 * status and, when the POI needs it, a GPS accuracy and distance check, then reports the outcome
 * through startStopInitLiveData. Start and stop requests go through two ReactiveCall instances,
 * whose LOADING, SUCCESS and ERROR states the constructor maps on the main thread into loading,
 * error and success LiveData. A successful start is persisted as an ActiveParking with a reminder,
 * and a polling loop then refreshes price or transaction info. The shared activeTransaction field
 * picks which request the loop sends, and loopDisposable holds the one loop that is running.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.location.Location;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.ResourceMessageException;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingStartStopInitArgs;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.PaymentType;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.utils.LocationUtils;
import com.talvabex.core.utils.Reporting;
import com.talvabex.core.utils.transformers.DelayFunctions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import static com.talvabex.appcore.extentions.LiveDataExtensions.toNonNull;
import static com.talvabex.core.utils.Preconditions.checkNotNull;

/**
 * The fields below are scoped to this ViewModel, so onCleared must release every subscription and
 * call that they hold.
 */
public class StartStopViewModel extends ViewModel {

    /**
     * The maximum distance from the current GPS location to a parking POI to allow parking.
     */
    static private final int GPS_LOCATION_DISTANCE_THRESHOLD = 100;
    /**
     * The maximum GPS location accuracy we accept to allow parking at a parking POI.
     */
    static private final int GPS_LOCATION_ACCURACY_THRESHOLD = 50;

    /**
     * Its status stream is consumed by the subscriber stored in startParkingDisposable, and
     * onCleared cancels it.
     */
    private final ReactiveCall<ParkingTransaction> startCall = ReactiveCall.create();
    private final ReactiveCall<ParkingTransaction> stopCall = ReactiveCall.create();
    /**
     * Receives bannerManager.getStatus() whenever executeInitTransaction finds the banner status
     * invalid.
     */
    private final MutableLiveData<String> bannerActionLiveData = new MutableLiveData<>();
    /**
     * Used as a one-shot event: each error is set and then a null is posted, so the stored value
     * is cleared after observers have been notified.
     */
    private final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Becomes true each time the polling Single is subscribed and false after each result or
     * error, including after a restored transaction in the constructor.
     */
    private final MutableLiveData<Boolean> activeTransactionLoadingLiveData = new MutableLiveData<>();
    /**
     * Holds the placeholder model posted before the first poll and then each polled transaction.
     */
    private final MutableLiveData<StartStopInitUiModel> activeTransactionLiveData = new MutableLiveData<>();
    /**
     * True asks the UI for a fresh GPS fix, and onNewGpsLocation resets it to false when a fix
     * arrives.
     */
    private final MutableLiveData<Boolean> loadGpsLocationLiveData = new MutableLiveData<>();
    /**
     * Carries the result of the pre-start checks: true when a start may be confirmed, false when
     * the banner or the location check failed.
     */
    private final MutableLiveData<Boolean> startStopInitLiveData = new MutableLiveData<>();
    /**
     * Set after a successful start, or at construction when the repo already holds a transaction,
     * and reset to null once a stop succeeds.
     */
    private final MutableLiveData<StartStopInitUiModel> startSuccessLiveData = new MutableLiveData<>();
    private final MutableLiveData<StartStopSuccessUiModel> stopSuccessLiveData = new MutableLiveData<>();
    private final Disposable startParkingDisposable;
    private final Disposable stopParkingDisposable;
    private final OnStreetDataRepo onStreetDataRepo;
    private final SessionManager sessionManager;
    private final ParkingServiceProvider parkingServiceProvider;
    private final BannerManager bannerManager;
    private final ReminderManager reminderManager;
    private final TravipayProvider travipayProvider;
    private final ParkPaymentAnalyticsHelper analyticsHelper;
    private final CurrentLocationProvider currentLocationProvider;
    private final TokenManager tokenManager;

    /**
     * Null means no running transaction. It decides whether the loop polls price info or
     * transaction info, and executeStopTransaction requires it to be set.
     */
    private ParkingTransaction activeTransaction;
    /**
     * Starts as an empty disposable so that dispose() can be called before any loop has been
     * created.
     */
    private Disposable loopDisposable = Disposables.empty();

    @Inject
    public StartStopViewModel(OnStreetDataRepo onStreetDataRepo, SessionManager sessionManager, ParkingServiceProvider parkingServiceProvider,
                       BannerManager bannerManager, ReminderManager reminderManager, TravipayProvider travipayProvider,
                       ParkPaymentAnalyticsHelper analyticsHelper, CurrentLocationProvider currentLocationProvider,
                       TokenManager tokenManager) {
        this.onStreetDataRepo = onStreetDataRepo;
        this.sessionManager = sessionManager;
        this.parkingServiceProvider = parkingServiceProvider;
        this.bannerManager = bannerManager;
        this.reminderManager = reminderManager;
        this.travipayProvider = travipayProvider;
        this.analyticsHelper = analyticsHelper;
        this.currentLocationProvider = currentLocationProvider;
        this.tokenManager = tokenManager;

        // Restores a transaction already held by the repo, so a recreated ViewModel shows it as
        // started straight away. A missing profile makes checkNotNull throw here.
        activeTransaction = onStreetDataRepo.activeTransaction;
        if (activeTransaction != null) {
            TravipayProfile profile = checkNotNull(
                    sessionManager.getProfile(),
                    "Profile is null in StartStopViewModel constructor, but it is expected to be available at this point!"
            );
            startSuccessLiveData.setValue(new StartStopInitUiModel(onStreetDataRepo.poiInfo, activeTransaction, profile));
            // Clears the loading state, because the restored transaction is already in memory.
            activeTransactionLoadingLiveData.postValue(false);
        }

        // Main-thread subscriber for start results. SUCCESS hands the transaction to
        // onStartParkingSuccess, and ERROR delivers the error once and then resets it.
        startParkingDisposable =
                startCall.asObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(call -> {
                            switch (call.getStatus()) {
                                case LOADING:
                                    loadingLiveData.setValue(true);
                                    break;
                                case SUCCESS:
                                    loadingLiveData.setValue(false);
                                    //noinspection ConstantConditions
                                    onStartParkingSuccess(call.get());
                                    break;
                                case ERROR:
                                    loadingLiveData.setValue(false);
                                    errorLiveData.setValue(call.error());
                                    // Reset the error once it has been delivered.
                                    errorLiveData.postValue(null);
                                    break;
                                default:
                                    break;
                            }
                        });

        // Mirrors the start subscriber for stop results, with SUCCESS going to
        // onStopParkingSuccess.
        stopParkingDisposable =
                stopCall.asObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(call -> {
                            switch (call.getStatus()) {
                                case LOADING:
                                    loadingLiveData.setValue(true);
                                    break;
                                case SUCCESS:
                                    loadingLiveData.setValue(false);
                                    //noinspection ConstantConditions
                                    onStopParkingSuccess(call.get());
                                    break;
                                case ERROR:
                                    loadingLiveData.setValue(false);
                                    errorLiveData.setValue(call.error());
                                    // Reset the error once it has been delivered.
                                    errorLiveData.postValue(null);
                                    break;
                                default:
                                    break;
                            }
                        });
    }

    public NonNullLiveData<String> observeBannerAction() {
        return toNonNull(bannerActionLiveData);
    }

    public NonNullLiveData<Boolean> observeLoadGpsLocationLiveData() {
        return toNonNull(loadGpsLocationLiveData);
    }

    /**
     * Stores the fix in currentLocationProvider so that executeConfirmTransaction can later send
     * it as currentLatLng. It ends the GPS loading state, then posts true only if the accuracy and
     * distance checks pass.
     */
    public void onNewGpsLocation(Location location) {
        currentLocationProvider.currentLocation(location);
        loadGpsLocationLiveData.postValue(false);

        if (isLocationValidForTransaction(location)) {
            executeInitTransactionEvent();
        } else {
            startStopInitLiveData.postValue(false);
        }
    }

    @Override
    protected void onCleared() {
        // Both calls and their subscriptions are released, along with any refresh loop that is
        // running.
        startCall.cancel();
        startParkingDisposable.dispose();
        stopCall.cancel();
        stopParkingDisposable.dispose();

        loopDisposable.dispose();
    }

    /**
     * Starts a Start/Stop parking transaction for the current POI and LPN.
     */
    void executeConfirmTransaction() {
        TravipayProfile travipayProfile = sessionManager.getProfile();
        // A missing profile, or a mobile-operator default payment type, blocks the start with
        // MnoAsDefaultPaymentException before any request is made.
        if (travipayProfile == null || PaymentType.isMobileOperator(travipayProfile.defaultPaymentType())) {
            errorLiveData.setValue(new MnoAsDefaultPaymentException());
            // Reset the error once it has been delivered.
            errorLiveData.postValue(null);
            return;
        }

        // The LPN and ownership type must already be set in the repo, or checkNotNull throws.
        String lpn = checkNotNull(onStreetDataRepo.observeLpn().getValue());
        String ownershipNotice = checkNotNull(onStreetDataRepo.observeOwnershipType().getValue());
        ParkingPoiInfo poiInfo = onStreetDataRepo.poiInfo;
        // Coordinates are sent only for POIs that require GPS vicinity. They come from the last
        // location stored through onNewGpsLocation or from the map.
        LatLng latLng = poiInfo.requiresGpsVicinity() ? currentLocationProvider.currentLatLng() : null;
        ParkingStartStopInitArgs initArgs = ParkingStartStopInitArgs.create(poiInfo.id(), lpn, ownershipNotice, latLng);
        startCall.start(parkingServiceProvider.parkingTransactionStart(initArgs));
    }

    /**
     * Triggers a request to stop the active parking transaction.
     */
    void executeStopTransaction() {
        // Requires a started transaction, so calling it when hasActiveTransaction() is false
        // throws.
        ParkingTransaction transaction = checkNotNull(activeTransaction);
        stopCall.start(parkingServiceProvider.parkingTransactionStop(transaction.id()));
    }

    NonNullLiveData<Throwable> observeError() {
        return toNonNull(errorLiveData);
    }

    NonNullLiveData<Boolean> observeLoading() {
        return toNonNull(loadingLiveData);
    }

    NonNullLiveData<StartStopInitUiModel> observeStartSuccess() {
        return toNonNull(startSuccessLiveData);
    }

    NonNullLiveData<StartStopSuccessUiModel> observeStopSuccess() {
        return toNonNull(stopSuccessLiveData);
    }

    NonNullLiveData<Boolean> observeActiveTransactionLoading() {
        return toNonNull(activeTransactionLoadingLiveData);
    }

    NonNullLiveData<StartStopInitUiModel> observeActiveTransaction() {
        return toNonNull(activeTransactionLiveData);
    }

    /**
     * Verifies acceptable location from the user taking the current GPS location, if necessary.
     */
    NonNullLiveData<Boolean> executeInitTransaction() {
        // Has three outcomes: an invalid banner status posts false, a GPS-bound POI validates a
        // location, and any other POI passes at once. For example, a map fix with 30 m accuracy
        // and 80 m from the POI is reused, while a fix with accuracy of exactly 50 m fails the
        // strict < check and a fresh fix is requested.
        ParkingPoiInfo poiInfo = onStreetDataRepo.poiInfo;
        if (!bannerManager.isStatusValid()) {
            bannerActionLiveData.postValue(bannerManager.getStatus());
            startStopInitLiveData.postValue(false);

        } else if (poiInfo.requiresGpsVicinity()) {
            Location currentLocation = currentLocationProvider.currentLocation();
            if (currentLocation != null &&
                    currentLocation.getAccuracy() < GPS_LOCATION_ACCURACY_THRESHOLD &&
                    getDistanceFromPoi(currentLocation) < GPS_LOCATION_DISTANCE_THRESHOLD
            ) {
                Timber.i("Reusing location from the map %s", currentLocation.toString());
                // Goes through onNewGpsLocation, so the reused fix is stored and validated the
                // same way as a fresh one.
                onNewGpsLocation(currentLocation);

            } else {
                Timber.i("Location from the map is not good enough. Trying to get new location.");
                // The UI is expected to obtain a fix and pass it to onNewGpsLocation, which then
                // posts the result.
                loadGpsLocationLiveData.postValue(true);
            }

        } else {
            executeInitTransactionEvent();
        }

        // The same LiveData is returned on every call, and in the GPS case its value may arrive
        // later.
        return toNonNull(startStopInitLiveData);
    }

    /**
     * @return Whether the parking POI is valid for in-advance payment.
     */
    boolean hasInAdvance() {
        ParkingPoiInfo info = onStreetDataRepo.poiInfo;
        return info.isValidForInAdvancePayment();
    }

    boolean hasActiveTransaction() {
        return (activeTransaction != null);
    }

    /**
     * Starts an infinite loop to get parking info/price from the Start Stop service.
     *
     * @param lifecycleOwner A lifecycle owner for the ui that takes part on the parking session process.
     */
    void startRefreshLoop(LifecycleOwner lifecycleOwner) {
        // Each non-null LPN emission restarts the loop, because doRefreshLoop disposes any
        // previous loop first.
        onStreetDataRepo.observeLpn().observe(lifecycleOwner, lpn -> {
            if (lpn != null) {
                doRefreshLoop(lpn);
            }
        });
    }

    /**
     * Stops the infinite loop calls to get parking info/price from the Start Stop service.
     *
     * @param lifecycleOwner A lifecycle owner for the ui that takes part on the parking session process.
     */
    void stopRefreshLoop(LifecycleOwner lifecycleOwner) {
        // Removing the observer stops LPN changes from restarting the loop, and the dispose ends
        // the current loop.
        onStreetDataRepo.observeLpn().removeObservers(lifecycleOwner);
        loopDisposable.dispose();
    }

    private float getDistanceFromPoi(Location location) {
        // Location.distanceTo returns metres, which is the unit GPS_LOCATION_DISTANCE_THRESHOLD is
        // compared in.
        Location poiLocation = LocationUtils.toLocation(onStreetDataRepo.poiInfo.getPosition());
        return location.distanceTo(poiLocation);
    }

    private void executeInitTransactionEvent() {
        // Posts the pass result and records the start attempt for analytics.
        startStopInitLiveData.postValue(true);
        analyticsHelper.startStopTransactionAttempt();
    }

    private boolean isLocationValidForTransaction(Location currentLocation) {
        // Checks user location accuracy before parking at the parking POI.
        Timber.i("GPS Location accuracy: %s", currentLocation.getAccuracy());
        // The rejection bound is inclusive: accuracy of exactly 50 m passes here, while 50.1 m is
        // rejected with a location-accuracy error. These errors are posted without the null reset
        // used elsewhere.
        if (currentLocation.getAccuracy() > GPS_LOCATION_ACCURACY_THRESHOLD) {
            errorLiveData.postValue(
                    new ResourceMessageException(R.string.start_stop_error_gps_location_accuracy)
            );
            return false;
        }

        // Checks user location distance from the parking POI before parking at the parking POI.
        Timber.i("GPS Location distance: %s", getDistanceFromPoi(currentLocation));

        // For example, a fix 120 m from the POI fails with the distance error, while one 100 m
        // away passes.
        if (getDistanceFromPoi(currentLocation) > GPS_LOCATION_DISTANCE_THRESHOLD) {
            errorLiveData.postValue(
                    new ResourceMessageException(R.string.start_stop_error_gps_location_distance)
            );
            return false;
        }

        return true;
    }

    private void onStartParkingSuccess(ParkingTransaction parkingTransaction) {
        // A successful response still has to pass isOkForStartStopInit. Otherwise a generic error
        // is shown and a warning is reported with the transaction id.
        if (parkingTransaction.isOkForStartStopInit()) {
            saveStartedTransaction(parkingTransaction);
            analyticsHelper.logStartSuccess(parkingTransaction);
            // activeTransaction is already set at this point, so the restarted loop polls
            // transaction info rather than price info.
            doRefreshLoop(parkingTransaction.lpn());
        } else {
            errorLiveData.setValue(new ResourceMessageException(R.string.pay_request_generic_error));
            // Reset the error once it has been delivered.
            errorLiveData.postValue(null);
            Reporting.warning(new RuntimeException("Transaction " + parkingTransaction.id() + " received successfully, but cannot be interpreted as a Start/Stop START success event."));
        }
    }

    private void saveStartedTransaction(ParkingTransaction parkingTransaction) {
        // Set first so that the hasActiveTransaction, stop and polling paths see the new
        // transaction.
        activeTransaction = parkingTransaction;
        TravipayProfile profile = checkNotNull(sessionManager.getProfile());
        startSuccessLiveData.setValue(new StartStopInitUiModel(onStreetDataRepo.poiInfo, parkingTransaction, profile));
        // Failures in persisting, scheduling the reminder or auto-saving the location are only
        // logged. The success model has already been posted above.
        try {
            Timber.d("saveStartStopTransaction");
            ParkingPoiInfo info = onStreetDataRepo.poiInfo;
            // Falls back to the LPN held by the repo when the response carries none.
            String vrn = parkingTransaction.lpn() != null ? parkingTransaction.lpn() : checkNotNull(onStreetDataRepo.observeLpn().getValue());
            ActiveParking activeParking = ActiveParking.createNewStartStopParking(
                    parkingTransaction.id(), info.id(),
                    info.parkingObjectId(),
                    info.zoneCodeExternal(),
                    info.name(),
                    info.parkingObjectName(),
                    info.cityName(),
                    info.latitude(),
                    info.longitude(),
                    parkingTransaction.parkingStart(),
                    parkingTransaction.parkingEnd(),
                    vrn,
                    parkingTransaction.pin(),
                    PreferenceProvider.getUserIdStore().getActiveId());

            PreferenceProvider
                    .getUserPrefs()
                    .setActiveParking(activeParking);

            // The reminder is built from the persisted ActiveParking, so it uses the same start
            // and end times.
            reminderManager.makeReminderAlarm(activeParking);

            // Now that the parking is started, performs the post-payment auto-location saving.
            travipayProvider.processAutoLocationSavingAfterPayment();

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void onStopParkingSuccess(ParkingTransaction parkingTransaction) {
        // Also reached from the polling loop whenever a polled transaction reports a stoppable
        // status.
        if (parkingTransaction.isOkForStartStopStopping()) {
            saveStoppedTransaction(parkingTransaction);

        } else {
            errorLiveData.setValue(new ResourceMessageException(R.string.pay_request_generic_error));
            // Reset the error once it has been delivered.
            errorLiveData.postValue(null);
            Reporting.warning(new RuntimeException("Transaction " + parkingTransaction.id() + " received successfully, but cannot be interpreted as a Start/Stop STOP success event."));
        }
    }

    private void saveStoppedTransaction(ParkingTransaction parkingTransaction) {
        // Clearing the transaction makes a later doRefreshLoop request price info again.
        activeTransaction = null;
        // Ends polling of the stopped transaction.
        loopDisposable.dispose();

        // Clear the error and start success values.
        errorLiveData.setValue(null);
        startSuccessLiveData.setValue(null);

        ParkingPoiInfo info = onStreetDataRepo.poiInfo;

        // Only update the parking entity if we are stopping the transaction that is currently saved there.
        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        String stopTransactionId = parkingTransaction.id();
        // Only a stored parking with the same transaction id is marked as manually stopped and
        // saved again. Any other stored parking is left unchanged.
        if (activeParking.transactionId.equals(stopTransactionId)) {
            activeParking.makeStopManually();

            PreferenceProvider
                    .getUserPrefs()
                    .setActiveParking(activeParking);
        }

        // Cancels every reminder alarm registered for this POI id.
        reminderManager.cancelAllAlarms(info.id());

        // The profile must be available here, or checkNotNull throws.
        StartStopSuccessUiModel model = new StartStopSuccessUiModel(info, parkingTransaction, checkNotNull(sessionManager.getProfile()));
        stopSuccessLiveData.setValue(model);
    }

    /**
     * Starts an endless refresh loop that runs until it is stopped or the ViewModel is cleared.
     *
     * @param lpn The current LPN
     */
    private void doRefreshLoop(String lpn) {
        // With no active transaction the loop shows a price quote, and with one it shows the live
        // transaction.
        boolean refreshWithPriceInfo = (activeTransaction == null);
        Single<ParkingTransaction> transactionObservable;

        // Without a login the loop repeatedly emits an empty transaction and makes no network
        // request.
        if (!tokenManager.isAuthenticated()) {
            // Skips any API request if the user is not logged in.
            transactionObservable = Single.just(ParkingTransaction.empty());

        } else {
            if (refreshWithPriceInfo) {
                String ownershipNotice = checkNotNull(onStreetDataRepo.observeOwnershipType().getValue());
                LatLng latLng = null;
                // The price request sends no coordinates, unlike the start request.
                ParkingStartStopInitArgs priceArgs = ParkingStartStopInitArgs.create(onStreetDataRepo.poiInfo.id(), lpn, ownershipNotice, latLng);
                transactionObservable = parkingServiceProvider.exactPriceInfo(priceArgs);

            } else {
                transactionObservable = parkingServiceProvider.parkingTransactionInfo(activeTransaction.id());
            }
        }

        // Disposes any running refresh cycle.
        loopDisposable.dispose();

        // The io scheduler runs the request. doOnSubscribe sits upstream of repeatWhen, so each
        // repeated subscription posts the loading state again. Results are delivered on the main
        // thread.
        loopDisposable =
                transactionObservable
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> activeTransactionLoadingLiveData.postValue(true))
                        .repeatWhen(DelayFunctions.repeatForeverSingle(60, TimeUnit.SECONDS))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(parkingTransaction -> {
                            TravipayProfile profile = sessionManager.getProfile();
                            activeTransactionLiveData.setValue(new StartStopInitUiModel(onStreetDataRepo.poiInfo, parkingTransaction, profile));
                            activeTransactionLoadingLiveData.postValue(false);

                            // If the transaction reports a status code that should cause the ui to stop,
                            // let's do that.
                            if (parkingTransaction.isOkForStartStopStopping()) {
                                onStopParkingSuccess(parkingTransaction);
                            }
                        }, e -> {
                            // With RxJava, an error ends the subscription, because repeatWhen only
                            // resubscribes on completion. Polling therefore stays stopped until
                            // doRefreshLoop runs again.
                            errorLiveData.setValue(new ActiveTransactionErrorException(e));
                            // Reset the error once it has been delivered.
                            errorLiveData.postValue(null);

                            activeTransactionLoadingLiveData.postValue(false);
                        });

        // Before the 1st refresh round, lets post the transaction that is already in memory for now.
        ParkingTransaction transaction = (activeTransaction == null) ? ParkingTransaction.empty() : ParkingTransaction.emptyPrice(activeTransaction);
        TravipayProfile profile = sessionManager.getProfile();
        activeTransactionLiveData.setValue(new StartStopInitUiModel(onStreetDataRepo.poiInfo, transaction, profile));
    }

}
