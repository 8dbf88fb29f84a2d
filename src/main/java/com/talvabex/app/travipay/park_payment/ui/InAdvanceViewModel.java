/*
 * Drives the in-advance parking payment for its fragment: an exact price is fetched for the chosen
 * time step, an init transaction is created, and that transaction is then confirmed or cancelled.
 * Each of the four ReactiveCall streams is subscribed once in the constructor. Each subscription
 * turns LOADING, SUCCESS and ERROR states into MutableLiveData values on the main thread, and the
 * fragment reads them through the observe methods. One-shot events are set and then reset to null.
 * Shared state (lastTimeIndex, lastInitArgs, the init transaction) ties the steps together, so
 * init and confirm rely on earlier price and init results.
 */
package com.talvabex.app.travipay.park_payment.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.ResourceMessageException;
import com.talvabex.core.ResponseException;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTimeAmountInitArgs;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.PaymentProviderDetails;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TimeStep;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.PaymentType;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.core.utils.Reporting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

public class InAdvanceViewModel extends ViewModel {


    //region region: Fields and Constants ---------------------------------------------------------
    private final ReactiveCall<ParkingTransaction> exactPriceCall = ReactiveCall.create();
    private final Disposable exactPriceDisposable;
    private final ReactiveCall<ParkingTransaction> inAdvanceInitCall = ReactiveCall.create();
    private final Disposable inAdvanceInitDisposable;
    private final ReactiveCall<ParkingTransaction> cancelTransactionCall = ReactiveCall.create();
    private final Disposable cancelTransactionDisposable;
    private final ReactiveCall<ParkingTransaction> inAdvanceConfirmCall = ReactiveCall.create();
    private final Disposable inAdvanceConfirmDisposable;

    private final MutableLiveData<Price> priceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> exactPriceLoaderLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> paypalHintLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> paypalCancelledHintLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> paymentCancelledLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> unsupportedOperatorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> invalidSepaLiveData = new MutableLiveData<>();
    private final MutableLiveData<Throwable> generalErrorLiveData = new MutableLiveData<>();
    private final MutableLiveData<ParkingTransaction> initTransactionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> initLoadLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> confirmationLoadLiveData = new MutableLiveData<>();
    private final MutableLiveData<InAdvanceSuccessUiModel> inAdvanceSuccessLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> bannerActionLiveData = new MutableLiveData<>();

    /**
     * Null until a price request or an init builds it. After that, init reuses it by cloning it
     * with a new plate and time-step code.
     */
    @Nullable
    private ParkingTimeAmountInitArgs lastInitArgs;
    /**
     * Index of the last priced time step. Init and the success model resolve their step from it,
     * so the default 0 is used if executeExactPrice never ran.
     */
    private int lastTimeIndex = 0;
    /**
     * Keeps the circle second-level analytics event to at most one per view model.
     */
    private boolean isCircle2ndLevelEvent = false;
    /**
     * Whether the last init attempt used the broetchentaste code, kept so that
     * continueAfterPaypalHint repeats the same kind of init.
     */
    private boolean lastTxBroetchentaste = false;
    /**
     * Set when the PayPal hint is shown, so the hint stops init only once per view model.
     */
    private boolean paypalHintDisplayed = false;
    //endregion

    //region region: Injected objects -------------------------------------------------------------
    private final OnStreetDataRepo onStreetDataRepo;
    private final TokenManager tokenManager;
    private final ParkingServiceProvider parkingServiceProvider;
    private final TravipayProvider travipayProvider;
    private final SessionManager sessionManager;
    private final RemoteConfigManager remoteConfig;
    private final BannerManager bannerManager;
    private final ParkPaymentAnalyticsHelper analyticsHelper;
    //endregion

    //region region: Constructors -----------------------------------------------------------------
    @Inject
    public InAdvanceViewModel(OnStreetDataRepo onStreetDataRepo,
                              TokenManager tokenManager,
                              ParkingServiceProvider parkingServiceProvider,
                              TravipayProvider travipayProvider,
                              SessionManager sessionManager,
                              RemoteConfigManager remoteConfig,
                              BannerManager bannerManager,
                              ParkPaymentAnalyticsHelper analyticsHelper) {
        this.onStreetDataRepo = onStreetDataRepo;
        this.tokenManager = tokenManager;
        this.parkingServiceProvider = parkingServiceProvider;
        this.travipayProvider = travipayProvider;
        this.sessionManager = sessionManager;
        this.remoteConfig = remoteConfig;
        this.bannerManager = bannerManager;
        this.analyticsHelper = analyticsHelper;

        // Each exact-price state is reduced to a price and mirrored into the loader and price
        // LiveData for the whole life of the view model.
        exactPriceDisposable = exactPriceCall.asObservable()
                .map(c -> c.map(tx -> {
                    // A transaction that fails isOkForExactPrice throws a generic error message
                    // exception instead of yielding a price, so it never lands in priceLiveData.
                    if (!tx.isOkForExactPrice())
                        throw new ResourceMessageException(R.string.pay_request_generic_error); // Service is returning an incorrect response
                    return tx.price();
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    switch (c.getStatus()) {
                        case LOADING:
                            exactPriceLoaderLiveData.postValue(true);
                            break;
                        case SUCCESS:
                            exactPriceLoaderLiveData.postValue(false);
                            priceLiveData.postValue(c.get());
                            break;
                        case ERROR:
                            exactPriceLoaderLiveData.postValue(false);
                            // Price errors only reset the loader and are reported. No error event
                            // reaches the UI, and priceLiveData keeps its previous value.
                            Reporting.warning(c.error());
                            break;
                    }
                }, Timber::e);

        // SUCCESS still has to pass isOkForAmountInit in onInAdvanceInitSuccess. ERROR is sorted
        // into a specific or a general error event by handleInitError.
        inAdvanceInitDisposable = inAdvanceInitCall.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    switch (c.getStatus()) {
                        case LOADING:
                            initLoadLiveData.postValue(true);
                            break;
                        case SUCCESS:
                            initLoadLiveData.postValue(false);
                            onInAdvanceInitSuccess(c.get());
                            break;
                        case ERROR:
                            initLoadLiveData.postValue(false);
                            handleInitError(c.error());
                            break;
                    }
                }, Timber::e);

        // Outcomes are only logged. cancelTransaction has already dropped the transaction locally,
        // so a failed cancel does not restore it.
        cancelTransactionDisposable = cancelTransactionCall.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    switch (c.getStatus()) {
                        case LOADING:
                            Timber.d("Loading cancel transaction");
                            break;
                        case SUCCESS:
                            Timber.d("Transaction cancelled. id -> %s", c.get().id());
                            break;
                        case ERROR:
                            Timber.w(c.error(), "Failed cancelling transaction.");
                            break;
                    }
                }, Timber::e);

        // Confirmation follows the same pattern as init: a loading flag, then either the success
        // model or a general error event.
        inAdvanceConfirmDisposable = inAdvanceConfirmCall.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    switch (c.getStatus()) {
                        case LOADING:
                            confirmationLoadLiveData.postValue(true);
                            break;
                        case SUCCESS:
                            confirmationLoadLiveData.postValue(false);
                            onInAdvanceConfirmSuccess(c.get());
                            break;
                        case ERROR:
                            confirmationLoadLiveData.postValue(false);
                            // setValue delivers the error to current observers at once. The queued
                            // postValue(null) then clears it, so a later observer is not handed
                            // the old error as the latest value. Every one-shot event here uses
                            // the same pair.
                            generalErrorLiveData.setValue(c.error());
                            generalErrorLiveData.postValue(null);
                            break;
                    }
                }, Timber::e);
    }


    //endregion

    //region region: Public API -------------------------------------------------------------------
    public void displayCancelledHint() {
        TravipayProfile profile = sessionManager.getProfile();

        // Without a profile there is nothing to base the PayPal decision on, so the plain cancel
        // event is sent.
        if (profile == null) {
            notifyPaymentCancel();
            return;
        }

        // Display paypal cancelled hint if needed.
        if (PreferenceProvider.getAppPrefs().getShowPayPalHintCancelled() && !profile.isPremiumOrBusiness() && PaymentType.isPaypal(profile.defaultPaymentType())) {
            // All three conditions must hold: the preference flag is on, the profile is neither
            // premium nor business, and its default payment type is PayPal. Otherwise the plain
            // cancel event is sent.
            this.paypalCancelledHintLiveData.setValue(new Object());
            paypalCancelledHintLiveData.postValue(null);
        } else {
            notifyPaymentCancel();
        }
    }

    public void notifyPaymentCancel() {
        // setValue asserts the main thread, so callers must be on it.
        paymentCancelledLiveData.setValue(new Object());
        paymentCancelledLiveData.postValue(null);
    }

    @Override
    protected void onCleared() {
        exactPriceCall.cancel();
        // Disposing each subscription after cancelling its call stops results from reaching the
        // LiveData of a cleared view model.
        exactPriceDisposable.dispose();

        inAdvanceInitCall.cancel();
        inAdvanceInitDisposable.dispose();

        cancelTransactionCall.cancel();
        cancelTransactionDisposable.dispose();

        inAdvanceConfirmCall.cancel();
        inAdvanceConfirmDisposable.dispose();
    }
    //endregion

    //region region: Fragment API -----------------------------------------------------------------
    void reloadExactPrice() {
        // Re-runs the request for the stored index, reading the current plate, login state and
        // ownership type again.
        executeExactPrice(lastTimeIndex);
    }

    void executeExactPrice(int timeIndex) {
        // The index is stored before any early return, so even an unpriced selection becomes the
        // step that init and the success model use.
        lastTimeIndex = timeIndex;

        String lpn = onStreetDataRepo.observeLpn().getValue();
        // Each early exit posts a null price, so the UI does not keep a price from an earlier
        // selection. This happens when there is no plate, no authentication, or no time step at
        // the index.
        if (TextUtils.isEmpty(lpn)) {
            priceLiveData.postValue(null);
            return;
        }

        if (!tokenManager.isAuthenticated()) {
            priceLiveData.postValue(null);
            return;
        }

        ParkingPoiInfo poiInfo = onStreetDataRepo.poiInfo;
        TimeStep selectedStep = poiInfo.getTimeStepForIndex(timeIndex);
        if (selectedStep == null) {
            priceLiveData.postValue(null);
            return;
        }

        // Kept in lastInitArgs, so a later init starts from the same poi, ownership type and
        // remote-config SCA flag.
        lastInitArgs = ParkingTimeAmountInitArgs.create(
                poiInfo.id(),
                lpn,
                selectedStep.code(),
                onStreetDataRepo.observeOwnershipType().getValue(),
                remoteConfig.getBoolean("sca_in_advance_enabled")
        );

        exactPriceCall.start(parkingServiceProvider.inAdvanceExactPrice(lastInitArgs), false);

        // Analytics
        if (lastTimeIndex > 7 && !isCircle2ndLevelEvent) {
            analyticsHelper.circleSecondLevelEvent();
            isCircle2ndLevelEvent = true;
        }
    }

    void initializeInAdvanceTransaction() {
        executeInAdvanceInit(false);
    }

    public void initializeBroetchentasteTransaction() {
        executeInAdvanceInit(true);
    }

    void continueAfterPaypalHint() {
        // Resumes the init that the PayPal hint stopped, with the same broetchentaste choice.
        // paypalHintDisplayed is now true, so the hint is skipped.
        executeInAdvanceInit(lastTxBroetchentaste);
    }

    public void cancelTransaction() {
        // The server cancel is sent only when an init transaction exists, but the local one is
        // cleared either way. After this, getSCAToken returns null and confirmTransaction has
        // nothing to confirm. setValue needs the main thread.
        ParkingTransaction transaction = initTransactionLiveData.getValue();
        if (transaction != null)
            cancelTransactionCall.start(parkingServiceProvider.parkingAmountCancel(transaction.id()));

        initTransactionLiveData.setValue(null);
    }

    /**
     * Takes the auth token from the init transaction's payment provider details, or returns null
     * when either is missing.
     */
    @Nullable
    String getSCAToken() {
        ParkingTransaction transaction = initTransactionLiveData.getValue();
        if (transaction == null)
            return null;

        PaymentProviderDetails providerDetails = transaction.paymentProviderDetails();
        return providerDetails != null ? providerDetails.authToken() : null;
    }

    public void confirmTransaction() {
        // Requires a prior successful init; without one, the precondition check fails before any
        // request is sent.
        ParkingTransaction transaction = Preconditions.checkNotNull(
                initTransactionLiveData.getValue(),
                "Impossible case - cannot confirm transaction if it does not exist."
        );

        inAdvanceConfirmCall.start(parkingServiceProvider
                .parkingAmountConfirm(transaction.id())
                .doAfterSuccess(tx -> {
                    // Saves the transaction with the current poi only when it passes
                    // isOkForAmountConfirm, the same test that onInAdvanceConfirmSuccess applies.
                    if (tx.isOkForAmountConfirm())
                        travipayProvider.saveCurrentTransaction(onStreetDataRepo.poiInfo, tx);
                })
        );
    }

    //endregion

    //region region: Fragment Live data -----------------------------------------------------------
    int getLastTimeIndex() {
        return lastTimeIndex;
    }

    boolean hasStartStop() {
        return onStreetDataRepo.poiInfo.startStopEnabled();
    }

    NonNullLiveData<ParkingPoiInfo> observeParkingPoiInfo() {
        // A fresh LiveData holding the current poi is made per call; it does not follow later
        // changes to onStreetDataRepo.poiInfo.
        MutableLiveData<ParkingPoiInfo> data = new MutableLiveData<>();
        data.setValue(onStreetDataRepo.poiInfo);

        return LiveDataExtensions.toNonNull(data);
    }

    LiveData<Price> observeSelectedPrice() {
        return priceLiveData;
    }

    NonNullLiveData<Boolean> observeExactPriceLoader() {
        return LiveDataExtensions.toNonNull(exactPriceLoaderLiveData);
    }

    NonNullLiveData<Object> observePaypalHint() {
        return LiveDataExtensions.toNonNull(paypalHintLiveData);
    }

    NonNullLiveData<Object> observePaypalCancelledHint() {
        return LiveDataExtensions.toNonNull(paypalCancelledHintLiveData);
    }

    NonNullLiveData<Object> observePaymentCancelled() {
        return LiveDataExtensions.toNonNull(paymentCancelledLiveData);
    }

    NonNullLiveData<Object> observeUnsupportedOperatorError() {
        return LiveDataExtensions.toNonNull(unsupportedOperatorLiveData);
    }

    NonNullLiveData<Object> observeInvalidSepaError() {
        return LiveDataExtensions.toNonNull(invalidSepaLiveData);
    }

    NonNullLiveData<Throwable> observeGeneralError() {
        return LiveDataExtensions.toNonNull(generalErrorLiveData);
    }

    NonNullLiveData<ParkingTransaction> observeInAdvanceInit() {
        return LiveDataExtensions.toNonNull(initTransactionLiveData);
    }

    NonNullLiveData<Boolean> observeInitLoading() {
        return LiveDataExtensions.toNonNull(initLoadLiveData);
    }

    NonNullLiveData<InAdvanceConfirmUiModel> observeConfirmUiModel() {
        MutableLiveData<InAdvanceConfirmUiModel> data = new MutableLiveData<>();

        ParkingPoiInfo info = onStreetDataRepo.poiInfo;
        // Callable only after init succeeded and while a profile is loaded; a null for either
        // fails the precondition.
        ParkingTransaction transaction = Preconditions.checkNotNull(initTransactionLiveData.getValue());
        TravipayProfile profile = Preconditions.checkNotNull(sessionManager.getProfile());

        // postValue hands the model over on the main thread after this method returns.
        data.postValue(new InAdvanceConfirmUiModel(info, transaction, profile));

        return LiveDataExtensions.toNonNull(data);
    }

    NonNullLiveData<Boolean> observeConfirmationLoading() {
        return LiveDataExtensions.toNonNull(confirmationLoadLiveData);
    }

    NonNullLiveData<InAdvanceSuccessUiModel> observeInAdvanceSuccess() {
        return LiveDataExtensions.toNonNull(inAdvanceSuccessLiveData);
    }

    public NonNullLiveData<String> observeBannerAction() {
        return LiveDataExtensions.toNonNull(bannerActionLiveData);
    }

    //endregion

    //region region: Private helpers
    private void executeInAdvanceInit(boolean broetchentasteValue) {

        // Counted before any check, so attempts that stop early are counted too.
        analyticsHelper.inAdvanceTransactionAttempt();

        String lpn = onStreetDataRepo.observeLpn().getValue();
        // A missing plate is only reported, and an invalid banner status is forwarded as a banner
        // action. Neither path starts a request.
        if (TextUtils.isEmpty(lpn))
            Reporting.warning(new RuntimeException("No LPN available during the InAdvance INIT step!"));
        else if (!bannerManager.isStatusValid())
            bannerActionLiveData.postValue(bannerManager.getStatus());
        else {
            exactPriceCall.cancel();

            // Stored before the checks below, so a retry through continueAfterPaypalHint keeps the
            // same choice.
            lastTxBroetchentaste = broetchentasteValue;

            ParkingPoiInfo poiInfo = onStreetDataRepo.poiInfo;
            TimeStep selectedStep = poiInfo.getTimeStepForIndex(lastTimeIndex);
            // A missing step or profile ends init silently, with no event and no loading state.
            if (selectedStep == null)
                return;

            TravipayProfile profile = sessionManager.getProfile();
            if (profile == null)
                return;

            // Display paypal hint if needed.
            if (!paypalHintDisplayed && !profile.isPremiumOrBusiness() && PaymentType.isPaypal(profile.defaultPaymentType()) && PreferenceProvider.getAppPrefs().getShowPayPalHint()) {
                // The hint ends this attempt. The fragment resumes through
                // continueAfterPaypalHint, which gets past this block because the flag below is
                // set.
                this.paypalHintLiveData.setValue(new Object());
                paypalHintLiveData.postValue(null);
                paypalHintDisplayed = true;
                return;
            }

            // Determine final code.
            final String timeStepCode = broetchentasteValue ? poiInfo.broetchentasteCode() : selectedStep.code();

            // Reusing the price args keeps the poi, ownership type and SCA flag from the price
            // request and only swaps the plate and code. Without a prior price request, the args
            // are built fresh from the current state.
            if (lastInitArgs == null) {
                lastInitArgs = ParkingTimeAmountInitArgs.create(
                        poiInfo.id(),
                        lpn,
                        timeStepCode,
                        onStreetDataRepo.observeOwnershipType().getValue(),
                        remoteConfig.getBoolean("sca_in_advance_enabled")
                );
            } else {
                lastInitArgs = lastInitArgs.clone(lpn, timeStepCode);
            }

            inAdvanceInitCall.start(parkingServiceProvider.parkingAmountInit(lastInitArgs), true);

        }
    }

    private void onInAdvanceInitSuccess(ParkingTransaction transaction) {
        // A delivered transaction counts as success only if isOkForAmountInit holds. Otherwise the
        // UI gets a generic error event and the transaction id is reported.
        if (transaction.isOkForAmountInit())
            initTransactionLiveData.postValue(transaction);
        else {
            handleInitError(new ResourceMessageException(R.string.pay_request_generic_error));

            String txId = transaction.id();
            Reporting.warning(new RuntimeException(
                    "Transaction " + txId + " received successfully, " +
                            "but cannot be interpreted as an InAdvance INIT success event."));
        }
    }

    private void handleInitError(Throwable error) {
        // Two server error codes get their own events. Any other error, including a
        // ResponseException with a different or null code, becomes a general error event.
        if (error instanceof ResponseException) {
            ResponseException responseException = ((ResponseException) error);
            String errorCode = responseException.getErrorResponse().errorCode();

            if ("FAIL_PAYMENT_UNSUPPORTED_OPERATER".equals(errorCode)) {
                unsupportedOperatorLiveData.setValue(new Object());
                unsupportedOperatorLiveData.postValue(null);
                return;
            } else if ("TRP-S-00003".equals(errorCode)) {
                invalidSepaLiveData.setValue(new Object());
                invalidSepaLiveData.postValue(null);
                return;
            }
        }

        generalErrorLiveData.setValue(error);
        generalErrorLiveData.postValue(null);
    }

    private void onInAdvanceConfirmSuccess(ParkingTransaction transaction) {
        // A confirm response that fails isOkForAmountConfirm sends a generic error through
        // handleInitError and reports the transaction id.
        if (transaction.isOkForAmountConfirm()) {
            handleConfirmationSuccess(transaction);
        } else {
            handleInitError(new ResourceMessageException(R.string.pay_request_generic_error));

            String txId = transaction.id();
            Reporting.warning(new RuntimeException(
                    "Transaction " + txId + " received successfully, " +
                            "but cannot be interpreted as an InAdvance CONFIRM success event."));
        }
    }

    private void handleConfirmationSuccess(ParkingTransaction transaction) {
        ParkingPoiInfo info = onStreetDataRepo.poiInfo;
        TimeStep lastTimeStep = info.getTimeStepForIndex(lastTimeIndex);
        // When getTimeStepForIndex returns null for lastTimeIndex, the model carries time 0.
        int time = lastTimeStep != null ? lastTimeStep.time() : 0;

        // The profile must still be loaded at this point; a null profile fails the precondition.
        inAdvanceSuccessLiveData.postValue(new InAdvanceSuccessUiModel(
                time,
                info,
                transaction,
                Preconditions.checkNotNull(sessionManager.getProfile())
        ));
    }
    //endregion
}
