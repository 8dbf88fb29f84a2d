/*
 * Hosts the on-street parking payment flow. It builds a DI component from intent extras, creates
 * three view models from one factory, and switches the ParkPayView between states as the payment
 * view model emits OnStreetScreenType values. Child UI reports progress through callback
 * interfaces, which mostly request the next screen type. On success, each flow marks RESULT_OK,
 * counts the transaction, logs analytics and starts the ticket success screen. Data is reloaded on
 * every onStart. A plate edit result triggers reloadLpn and then updateLpn. For start & stop, the
 * GPS lookup is driven by a location fragment plus a 30-second timeout on a shared Handler.
 */
package com.talvabex.app.travipay.park_payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityParkPayBinding;
import com.talvabex.app.travipay.map.location.LocationUtilFragment;
import com.talvabex.app.travipay.map.location.OnGpsLocationCallback;
import com.talvabex.app.travipay.map.location.OnGpsSearchCallback;
import com.talvabex.app.travipay.park_payment.di.DaggerParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.OnStreetDataModule;
import com.talvabex.app.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.app.travipay.park_payment.di.VMOnStreetFactory;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceCallbacks;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceSCACallback;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceSuccessUiModel;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceViewModel;
import com.talvabex.app.travipay.park_payment.ui.ParkPayView;
import com.talvabex.app.travipay.park_payment.ui.ResidentsDialog;
import com.talvabex.app.travipay.park_payment.ui.StartStopCallbacks;
import com.talvabex.app.travipay.park_payment.ui.StartStopSuccessUiModel;
import com.talvabex.app.travipay.park_payment.ui.StartStopViewModel;
import com.talvabex.app.travipay.park_payment.ui.VignetteDialog;
import com.talvabex.app.travipay.park_payment.ui.WeekendWarningDialog;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.ResourceMessageException;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.ParkPaymentType;

import javax.inject.Inject;

import kotlin.Unit;

import static com.talvabex.appcore.extentions.LiveDataExtensions.observe;
import static com.talvabex.appcore.extentions.LiveDataExtensions.observeCall;
import static com.talvabex.appcore.extentions.LiveDataExtensions.observeNonNull;

public class ParkPayActivity extends BaseActivity implements
        InAdvanceCallbacks, InAdvanceSCACallback, StartStopCallbacks,
        OnGpsLocationCallback, OnGpsSearchCallback, LicensePlateBottomCallbacks {

    /**
     * Delay before the GPS wait is abandoned. It is counted from onGpsSearchInitiated, not from
     * the moment the loading dialog appears.
     */
    private static final int GPS_LOCATION_TIMEOUT = 30000; //30 seconds
    private static final String TAG_LOCATION_UTIL_FRAGMENT = "location_updates";

    //region Intent Constants
    public static final String EXTRA_POI = "extra_poi";
    public static final String EXTRA_ORIGIN = "extra_origin";
    public static final String EXTRA_SS_TRANSACTION = "extra_ss_transaction";
    /**
     * Pre select LPN
     */
    public static final String EXTRA_PROLONGATION_LPN = "extra_prolongation_lpn";
    //endregion

    //region RequestCodes
    private static final int RC_LPN_SELECTION = 460;
    //endregion

    @Inject ParkPaymentAnalyticsHelper analyticsHelper;

    /**
     * Used only for the GPS timeout. stopLoadingGpsLocation and onDestroy clear all of its pending
     * callbacks at once with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    private ActivityParkPayBinding binding;

    /**
     * Created lazily by showLoading and then reused for every load. It cannot be cancelled by the
     * user.
     */
    private ProgressDialog progressDialog;

    private ParkPaymentViewModel parkPaymentViewModel;
    private InAdvanceViewModel inAdvanceViewModel;
    private StartStopViewModel startStopViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ParkPayComponent)ComponentProvider.from(this)).inject(this);

        binding = ActivityParkPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // One factory serves all three view model classes. ViewModelProviders scopes them to this
        // activity, so they survive configuration changes while the activity itself is recreated.
        final VMOnStreetFactory factory = VMOnStreetFactory.newInstance(this);
        this.parkPaymentViewModel = ViewModelProviders.of(this, factory).get(ParkPaymentViewModel.class);
        this.inAdvanceViewModel = ViewModelProviders.of(this, factory).get(InAdvanceViewModel.class);
        this.startStopViewModel = ViewModelProviders.of(this, factory).get(StartStopViewModel.class);

        analyticsHelper.openEvent();

        // These observers are registered here, before initialize() runs in onStart, so the first
        // screen type and plate emissions already reach the view.
        observeLpnChanges();
        observeScreenType();

        // Results for RC_LPN_SELECTION are routed to afterLpn. Both the plate card (when no plate
        // is selected) and onAddNewLpn open the plate editor with this code.
        addOnActivityResult(RC_LPN_SELECTION, this::afterLpn);

        // Banner actions
        observeNonNull(this, inAdvanceViewModel.observeBannerAction(), status -> {
            // Both view models feed the same banner handling; the status strings are interpreted
            // in observeBannerStatus.
            observeBannerStatus(status); return Unit.INSTANCE;
        });
        observeNonNull(this, startStopViewModel.observeBannerAction(), status -> {
            observeBannerStatus(status); return Unit.INSTANCE;
        });

        // GPS location loading
        observeNonNull(this, startStopViewModel.observeLoadGpsLocationLiveData(), loadLocation -> {
            // true shows a waiting dialog and adds the location fragment. false removes the
            // fragment, dismisses the dialog and cancels any pending timeout.
            if (loadLocation) {
                startLoadingGpsLocation();
            } else {
                stopLoadingGpsLocation();
            }
            return Unit.INSTANCE;
        });

        // LPN
        binding.lpnCard.setOnClickListener((v) -> onLpnCardClick());
        // AUTH
        binding.buttonAuth.setOnClickListener((v) -> onAuthClick());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from login or the plate editor reloads the data and
        // calls setupView again.
        initialize();
    }

    //region SCA callbacks
    @Override
    public void onSCACancel() {
        // Cancelling the bank authentication also cancels the transaction in the view model and
        // returns the screen to IN_ADVANCE_INIT.
        inAdvanceViewModel.cancelTransaction();
        onInAdvanceTransactionCancelled();
    }

    @Override
    public void onSCASuccess() {
        inAdvanceViewModel.confirmTransaction();
    }

    @Override
    public void onSCAError(final @NonNull Throwable error) {
        // The dialog cannot be dismissed by back or outside touch. Its OK button runs onSCACancel,
        // so an authentication error ends in cancellation rather than retry.
        new SimpleErrorDialog.Builder(error)
            .cancelable(false)
            .onPositiveListener(getString(R.string.dialog_ok), this::onSCACancel)
            .show(this);
    }
    //endregion

    private void initialize() {
        // LOADING shows the generic loading dialog, SUCCESS fills the header and optional dialogs
        // from the result, and ERROR shows a non-cancelable error dialog.
        observeCall(this, parkPaymentViewModel.initializeData(), call -> {
            switch (call.getStatus()) {
                case LOADING: {
                    showLoading(null);
                    break;
                }
                case SUCCESS: {
                    dismissLoading();
                    setupView(call.get());
                    break;
                }
                case ERROR: {
                    dismissLoading();
                    handleGenericError(call.error());
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }

    private void observeLpnChanges() {
        observe(this, parkPaymentViewModel.observeSelectedLpn(), lpn -> {
            ParkPayView view = findViewById(R.id.park_pay_root);
            view.setLpnInput(lpn);
            return Unit.INSTANCE;
        });
    }

    private void observeBannerStatus(final @NonNull String status) {
        // "no_status" is deliberately ignored and "user_not_logged_in" starts the banner's login
        // action. Any other string, for example a profile state the app does not know, just
        // flashes the banner.
        switch (status) {
            case "user_not_logged_in":
                binding.parkPayHeader.binding.profileStateBanner.runUserNotLoggedInAction();
                break;
            case "no_status":
                break;
            default:
                binding.parkPayHeader.binding.profileStateBanner.flashBanner();
                break;
        }
    }

    private void setupView(final @NonNull ParkingInitUiModel uiModel) {
        // Set POI information
        binding.parkPayHeader.setPoiInformation(uiModel.poiInfo(), uiModel.origin());

        // Each informational dialog is gated first by its flag on the ui model and then by its own
        // showIfNeeded. Up to three can be requested in one setup.
        if (uiModel.showResidentialInformation()) {
            ResidentsDialog.showIfNeeded(getSupportFragmentManager(), uiModel.cityId(),
                    uiModel.workingHours(this));
        }
        if (uiModel.showVignette()) {
            VignetteDialog.showIfNeeded(getSupportFragmentManager(), uiModel.cityId());
        }
        if (uiModel.showWeekendWarning()) {
            WeekendWarningDialog.showIfNeeded(getSupportFragmentManager());
        }
        ParkPayView parkPayView = findViewById(R.id.park_pay_root);
        // Set on each successful initialize, so a changed account is reflected after returning to
        // the screen.
        parkPayView.setAccountLabel(uiModel.accountLabel());
    }

    private void observeScreenType() {
        // Each of the seven screen types maps to exactly one ParkPayView setup method. The view
        // always reflects the latest emitted type.
        observeNonNull(this, parkPaymentViewModel.observeScreenType(), type -> {
            ParkPayView view = findViewById(R.id.park_pay_root);
            switch (type) {
                case NO_LPN:
                    view.setNoLpn();
                    break;
                case NO_AUTH:
                    view.setNoAuth();
                    break;
                case START_STOP:
                    view.setupStartStop();
                    break;
                case IN_ADVANCE_INIT:
                    view.setupPayInAdvance();
                    break;
                case IN_ADVANCE_CONFIRM:
                    view.setupPayInAdvanceConfirm();
                    break;
                case PARKING_DISC_INIT:
                    view.setupParkingDisc();
                    break;
                case PARKING_DISC_CONFIRM:
                    view.setupParkingDiscConfirm();
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object onCreateActivityComponent() {
        // Missing extras come back as null. A missing prolongation plate leaves the repo without a
        // fallback plate, so updateLpn with empty input then publishes null.
        final ParkingPoiInfo poiInfo = getIntent().getParcelableExtra(EXTRA_POI);
        final String origin = getIntent().getStringExtra(EXTRA_ORIGIN);
        final ParkingTransaction activeTransaction = getIntent().getParcelableExtra(EXTRA_SS_TRANSACTION);
        final String initialLpn = getIntent().getStringExtra(EXTRA_PROLONGATION_LPN);
        // The repo is given to the component through OnStreetDataModule, which ties the intent
        // data to what is injected for this screen.
        final OnStreetDataRepo repo = new OnStreetDataRepo(poiInfo, origin, activeTransaction, initialLpn);
        return DaggerParkPayComponent
            .builder()
            .appComponent(MyApplication.getInstance().component())
            .onStreetDataModule(new OnStreetDataModule(repo))
            .build();
    }

    //region Pay In Advance callbacks
    @Override
    public void onInAdvanceTransactionInitialized(final @NonNull ParkingTransaction transaction) {
        // Moving to the confirm state is all that happens here; the initialized transaction itself
        // is not used by the activity.
        parkPaymentViewModel.nextScreenType(OnStreetScreenType.IN_ADVANCE_CONFIRM);
    }

    @Override
    public void onInAdvanceTransactionCancelled() {
        parkPaymentViewModel.nextScreenType(OnStreetScreenType.IN_ADVANCE_INIT);
    }

    @Override
    public void onInAdvanceTransactionSuccess(final @NonNull InAdvanceSuccessUiModel uiModel) {
        // The time, spot info, transaction and profile from the success model are forwarded
        // unchanged.
        openInAdvancePaymentSuccessScreen(uiModel.time, uiModel.info, uiModel.transaction, uiModel.profile);
    }

    /**
     * Open Success Screen
     *
     * @param duration int duration
     * @param info {@link ParkingPoiInfo} object with information about current parking poi
     * @param transaction {@link ParkingTransaction} object with information about current transaction
     * @param profile {@link TravipayProfile} object with information about current profile
     */
    public void openInAdvancePaymentSuccessScreen(final int duration,
                                                  final @NonNull ParkingPoiInfo info,
                                                  final @NonNull ParkingTransaction transaction,
                                                  final @NonNull TravipayProfile profile) {
        // Counts the transaction and sets RESULT_OK so the launching screen sees success even
        // though this activity is not finished here. It then logs analytics and opens the ticket
        // success screen with an in-advance summary that includes the duration.
        PreferenceProvider.getUserPrefs().incrementTransactionCounter();
        setResult(Activity.RESULT_OK);
        analyticsHelper.logInAdvancePaymentSuccess(transaction, profile);
        final Intent intent = ParkTicketSuccessActivity
            .buildIntent(this, ParkTransactionSummary.createAdvanceSummary(
                info.id(),
                info.name(),
                info.cityName(),
                transaction.id(),
                transaction.parkingStart(),
                transaction.parkingEnd(),
                transaction.price(),
                transaction.parkingPrice(),
                transaction.pin(),
                transaction.lpn(),
                duration,
                info.isPredictionAvailable()
            ));
        startActivity(intent);
    }

    public void openParkingDiscSuccessScreen(final int duration,
                                             final @NonNull ParkingPoiInfo info,
                                             final @NonNull ParkingTransaction transaction,
                                             final @NonNull TravipayProfile profile) {
        // Same sequence as the in-advance success, using the in-advance analytics event as well;
        // only the summary factory differs.
        PreferenceProvider.getUserPrefs().incrementTransactionCounter();
        setResult(Activity.RESULT_OK);
        analyticsHelper.logInAdvancePaymentSuccess(transaction, profile);
        final Intent intent = ParkTicketSuccessActivity
            .buildIntent(this, ParkTransactionSummary.createParkingDiscSummary(
                info.id(),
                info.name(),
                info.cityName(),
                transaction.id(),
                transaction.parkingStart(),
                transaction.parkingEnd(),
                transaction.price(),
                transaction.parkingPrice(),
                transaction.pin(),
                transaction.lpn(),
                duration,
                info.isPredictionAvailable()
            ));
        startActivity(intent);
    }
    //endregion

    //region Parking disc callback
    @Override
    public void onParkingDiscTransactionInitialized(final @NonNull ParkingTransaction transaction) {
        // Parking disc mirrors pay in advance: initialized goes to the confirm state and cancelled
        // goes back to the init state.
        parkPaymentViewModel.nextScreenType(OnStreetScreenType.PARKING_DISC_CONFIRM);
    }

    @Override
    public void onParkingDiscTransactionCancelled() {
        parkPaymentViewModel.nextScreenType(OnStreetScreenType.PARKING_DISC_INIT);
    }

    @Override
    public void onParkingDiscTransactionSuccess(final @NonNull InAdvanceSuccessUiModel uiModel) {
        openParkingDiscSuccessScreen(uiModel.time, uiModel.info, uiModel.transaction, uiModel.profile);
    }
    //endregion

    //region Switch methods
    @Override
    public void switchToInAdvance() {
        // The screen switch happens before analytics records the chosen payment type.
        parkPaymentViewModel.nextScreenType(OnStreetScreenType.IN_ADVANCE_INIT);
        analyticsHelper.switchToPaymentType(ParkPaymentType.PAY_IN_ADVANCE);
    }

    @Override
    public void switchToStartStop() {
        parkPaymentViewModel.nextScreenType(OnStreetScreenType.START_STOP);
        analyticsHelper.switchToPaymentType(ParkPaymentType.START_STOP);
    }
    //endregion

    //region Start Stop callbacks
    @Override
    public void onStartStopSuccess(final @NonNull StartStopSuccessUiModel uiModel) {
        openStartStopSuccessScreen(uiModel.info, uiModel.transaction, uiModel.profile);
    }

    /**
     * Open the Start & Stop Success Screen
     *
     * @param info {@link ParkingPoiInfo} object with information about current parking poi
     * @param transaction {@link ParkingTransaction} object with information about transaction
     * @param profile {@link TravipayProfile} object with information about current profile
     */
    public void openStartStopSuccessScreen(final @NonNull ParkingPoiInfo info,
                                           final @NonNull ParkingTransaction transaction,
                                           final @NonNull TravipayProfile profile) {
        // Unlike the other two summaries, the start & stop summary carries the discount, filtered
        // extra info, and fee amount with its VAT percentage, and has no duration.
        PreferenceProvider.getUserPrefs().incrementTransactionCounter();
        setResult(Activity.RESULT_OK);
        analyticsHelper.logStartStopPaymentSuccess(transaction, profile);
        final Intent intent = ParkTicketSuccessActivity
            .buildIntent(this, ParkTransactionSummary.createStartStopSummary(
                info.id(),
                info.name(),
                info.cityName(),
                transaction.id(),
                transaction.parkingStart(),
                transaction.parkingEnd(),
                transaction.price(),
                transaction.parkingPrice(),
                transaction.discountAmount(),
                transaction.getFilteredAdditionalInfo(),
                transaction.feeAmount(),
                transaction.feeVatPercentage(),
                transaction.pin(),
                transaction.lpn(),
                info.isPredictionAvailable()

            ));
        startActivity(intent);
    }
    //endregion

    private void afterLpn(int resultCode, Intent data) {
        // A cancelled plate edit changes nothing. On OK, plates are reloaded before any selection
        // is made.
        if (resultCode != Activity.RESULT_OK) { return; }
        observeNonNull(this, parkPaymentViewModel.reloadLpn(), call -> {
            switch (call.getStatus()) {
                case LOADING: { showLoading(null); break; }
                case SUCCESS: {
                    dismissLoading();
                    // The returned plate is selected only if it is non-empty. Otherwise the
                    // reloaded state stays as it is, and updateLpn would fall back to the initial
                    // plate anyway.
                    String lpn = data.getStringExtra("extra_lpn");
                    if (TextUtils.isNotEmpty(lpn)) {
                        parkPaymentViewModel.updateLpn(lpn);
                    }
                    break;
                }
                case ERROR: {
                    // There is no break needed here, since ERROR is the last case.
                    dismissLoading();
                    handleGenericError(call.error());
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onScaInvoked(final String scaPaymentUrl) {
        ParkPayView view = findViewById(R.id.park_pay_root);
        // Hands the authentication URL to ParkPayView, which shows the in-advance authentication
        // step.
        view.setupInAdvanceSCA(scaPaymentUrl);
    }

    @Override
    public void showLoading(String message) {
        // Dismissing first means repeated calls only swap the message on the single reused dialog.
        // A null message falls back to the generic loading text.
        dismissLoading();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        final String msg = message == null ? getString(R.string.generic_loading_message) : message;
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBroetchentasteInitialized() {
        // Switches to the in-advance screen, with its analytics event, before the view model
        // starts the transaction.
        switchToInAdvance();
        inAdvanceViewModel.initializeBroetchentasteTransaction();
    }

    //region Exit callbacks
    @Override
    public void onErrorExit() {
        // Any error exit reports RESULT_CANCELED to the caller and closes the screen.
        setResult(RESULT_CANCELED);
        finish();
    }
    //endregion

    @Override
    public void onAddNewLpn() {
        redirectToAddLpnActivity();
    }

    //region GPS Location
    @Override
    public void onGpsLocation(final Location location) {
        startStopViewModel.onNewGpsLocation(location);
    }

    @Override
    public void onGpsSearchInitiated() {
        // The 30-second timer starts only once the fragment reports that the search has begun.
        handleLoadingGpsLocationTimeout();
    }

    private void startLoadingGpsLocation() {
        showLoading(getString(R.string.map_waiting_for_location));
        // commitAllowingStateLoss lets the fragment be added even if the observer fires after
        // state was saved. The fragment is later found again by its tag.
        getSupportFragmentManager()
            .beginTransaction()
            .add(new LocationUtilFragment(), TAG_LOCATION_UTIL_FRAGMENT)
            .commitAllowingStateLoss();
    }

    private void handleLoadingGpsLocationTimeout() {
        // If nothing stops loading within 30 seconds, this dismisses the dialog, removes the
        // location fragment and shows an error whose try-again button restarts the whole lookup.
        handler.postDelayed(() -> {
            dismissLoading();
            stopLoadingGpsLocation();
            ResourceMessageException error =
                new ResourceMessageException(R.string.start_stop_error_gps_unavailable);
            handleTimeoutError(error);
        }, GPS_LOCATION_TIMEOUT);
    }

    private void stopLoadingGpsLocation() {
        // Removing every pending callback cancels the timeout, so stopping before 30 seconds
        // prevents the error dialog.
        handler.removeCallbacksAndMessages(null);
        dismissLoading();
        final Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_LOCATION_UTIL_FRAGMENT);
        if (f != null) {
            // commitNowAllowingStateLoss removes the fragment synchronously, before this method
            // returns.
            getSupportFragmentManager()
                .beginTransaction().remove(f).commitNowAllowingStateLoss();
        }
    }
    //endregion

    /**
     * Called when user clicks on a LPN card
     */
    void onLpnCardClick() {
        // With a plate already selected, a bottom sheet lets the user pick among plates. Otherwise
        // the user goes straight to the plate editor.
        if (parkPaymentViewModel.hasSelectedLpn()) {
            LicensePlateSelectionBottomSheet.show(this);
        } else {
            redirectToAddLpnActivity();
        }
    }

    /**
     * Called when user clicks on LOGIN button
     */
    void onAuthClick() {
        // Starts the shared authentication flow; the screen reloads in onStart when the user
        // returns.
        ActivityUtils.startActivityWithAction(this, Actions.authenticationFlow("auth_flow_any"));
    }

    //region error handlers
    private void handleGenericError(final Throwable error) {
        // Non-cancelable, with no extra action attached; the screen stays in its current state.
        new SimpleErrorDialog.Builder(error)
            .cancelable(false)
            .show(this);
    }

    private void handleTimeoutError(final Throwable error) {
        new SimpleErrorDialog.Builder(error)
            .cancelable(false)
            .onNegativeListener(getString(R.string.dialog_try_again), this::startLoadingGpsLocation)
            .show(this);
    }
    //endregion

    @Override
    protected void onDestroy() {
        // Clears the dialog and the pending timeout so no delayed callback runs against a
        // destroyed activity.
        dismissLoading();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void redirectToAddLpnActivity() {
        // The editor's result returns through RC_LPN_SELECTION to afterLpn.
        ActivityUtils.startActivityForResultWithAction(this, Actions.lpnEdit(), RC_LPN_SELECTION);
    }
}
