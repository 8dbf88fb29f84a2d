/*
 * Drives the parking payment screen for one point of interest, offering either payment in advance
 * for a chosen time or a start-stop session that is later stopped. onLoad reads the point and the
 * LPN from the launching intent and picks the mode. onStart must be paired with onStop, which ends
 * a 30-second refresh of the stop view. Pay-in-advance runs init then confirm, and start-stop runs
 * start then stop; each step shows a progress dialog fragment, and the matching success method
 * stores the returned transaction and moves the view on. Each time change on the circle sends an
 * exact price request and cancels any earlier one.
 */
package com.talvabex.travipay.park_payment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.di.MortarScope;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.lpn.LpnEditActivity;
import com.talvabex.travipay.lpn.LpnInputDialog;
import com.talvabex.travipay.lpn.LpnManager;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.park_payment.di.StartStopMock;
import com.talvabex.travipay.park_payment.dialogs.ParkPayConfirmProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.ParkPayInitProgressDialog;
import com.talvabex.travipay.park_payment.dialogs.StartStopInitCircledProgressBar;
import com.talvabex.travipay.park_payment.dialogs.StopProgressDialog;
import com.talvabex.travipay.park_payment.ui.ParkPayView;
import com.talvabex.travipay.providers.TravipayProvider;
import com.talvabex.travipay.widgets.CircleView;
import com.talvabex.travipay.widgets.VignetteDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Kept in a Mortar scope; onLoad treats an already set poiInfo as state kept from before the view
 * was recreated and then skips reading the point from the intent.
 */
@MortarScope
public class ParkPayPresenter extends MortarPresenter<ParkPayView> implements CircleView.TimeCircleCallback {

    @Inject
    Application application;

    @Inject
    TraviPayService mTraviPayService;
    @Inject
    TravipayProvider travipayProvider;
    @Inject
    ReminderManager reminderManager;
    @Inject
    ParkNotificationManager parkNotificationManager;

    /**
     * Set by onStartStopInitSuccess or from the intent in onLoad; onStopTransaction reads its
     * transactionID, so the stop screen needs it set.
     */
    private StartStopTransaction startStopTransaction;
    /**
     * Current LPN; an empty value means none is chosen, which blocks payment and price requests.
     */
    private String currentLpn;
    private PoiInfo poiInfo;
    /**
     * Set by onInAdvanceInitSuccess and cleared by cancelInAdvance; whether it is non-null decides
     * if confirm, cancel and back press do anything.
     */
    private ParkPayTransaction initTransactionResponse;
    private boolean hasStartStop;
    private boolean hasPayInAdvance;
    /**
     * Defaults to PAY_IN_ADVANCE; onLoad switches it to START_STOP when start-stop is available,
     * so start-stop wins when both modes are valid.
     */
    private ParkPaymentType parkPaymentType = ParkPaymentType.PAY_IN_ADVANCE;
    private Subscription refreshScreenObservable;
    Subscription mExactPriceSubscription;
    /**
     * Index and value of the last positive time chosen on the circle; the index stays 0 until a
     * time is picked, and both are reused by reloadExactPrice.
     */
    private int lastTimeIndex;
    private int lastTime;
    /**
     * Remembered from the pay click so onInAdvancePaymentSuccess can report the matching parking
     * time.
     */
    private boolean lastTransactionWithBrotchentaste;

    @Inject
    public ParkPayPresenter() {
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        Intent intent = getView().getActivity().getIntent();

        if (poiInfo == null) { //we didn't restore from orientation change
            // Without the point there is nothing to show, so the activity is closed after a
            // generic error toast.
            if (!intent.hasExtra("POI_EXTRA")) {
                Toast.makeText(getView().getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
                getView().getActivity().finish();
                return;
            }
            poiInfo = (PoiInfo) GsonParceler.instance().unwrap(intent.getParcelableExtra("POI_EXTRA"));
        }

        //show vignette if necessary
        if (poiInfo.hasVignette) {
            VignetteDialog.showIfNeeded(getView().getActivity(), poiInfo.cityID);
        }

        // Only in debuggable builds with the mock flag does this fill in missing start-stop info
        // and force start-stop on.
        boolean debugMockStartStop = AppConfigShared.DEBUGGABLE && MyConsts.MOCK_START_STOP;
        if (debugMockStartStop && poiInfo.parkingInfo != null && poiInfo.parkingInfo.startStopInfo == null) {
            poiInfo.parkingInfo.startStopInfo = StartStopMock.mockStartStopInfo();
        }

        hasStartStop = poiInfo.isValidForStartStop() || debugMockStartStop;
        hasPayInAdvance = poiInfo.isValidForInAdvancePayment();

        if (hasPayInAdvance()) {
            parkPaymentType = ParkPaymentType.PAY_IN_ADVANCE;
        }

        // Checked after pay-in-advance so that, for example, a point valid for both modes opens in
        // START_STOP.
        if (hasStartStop()) {
            parkPaymentType = ParkPaymentType.START_STOP;
        }

        //restore the stop screen from a start-stop transaction passed in the intent
        if (intent.hasExtra("START_STOP_TRANSACTION")) {
            startStopTransaction = (StartStopTransaction) GsonParceler.instance().unwrap(intent.getParcelableExtra("START_STOP_TRANSACTION"));
            currentLpn = startStopTransaction.lpn;
            hasStartStop = true; //we're showing the stop screen for this transaction
            // An empty LPN on the transaction is shown as three question marks rather than a blank
            // field.
            if (TextUtils.isEmpty(currentLpn)) {
                currentLpn = "???";
            }
            getView().setLpnInput(currentLpn);
            getView().setupStopScreen();
        } else if (!TextUtils.isEmpty(currentLpn)) {
            setLpn(currentLpn);
        } else {
            // Otherwise takes the first non-empty of these: the active parking's LPN if that
            // parking is at this same location, the LPN_EXTRA from the intent, and the stored
            // default LPN; if none is set, the LPN is empty.
            String startLpn = intent.getStringExtra("LPN_EXTRA");
            ActiveParking active = ActiveParking.load(application.getApplicationContext());
            String activeLpn = null;
            if (active.isActive() && active.poiLocationID == poiInfo.poiLocationId) {
                activeLpn = active.lpn;
            }
            if (!TextUtils.isEmpty(activeLpn)) {
                Timber.d("Used LPN from active parking on this location %s", activeLpn);
                setLpn(activeLpn);
            } else if (!TextUtils.isEmpty(startLpn)) {
                Timber.d("Used LPN from intent %s", startLpn);
                setLpn(startLpn);
            } else {
                LpnManager lpnManager = new LpnManager(getView().getActivity());
                String defaultLpn = lpnManager.getDefaultLpn();
                setLpn(!TextUtils.isEmpty(defaultLpn) ? defaultLpn : "");
                Timber.d("Used default LPN %s", defaultLpn);
            }
        }

        getView().initialize(poiInfo);

        // Guards against a time-step array too short for the index; lastTime keeps its old value
        // when the index is out of range.
        if (poiInfo.getTimeSteps().length > lastTimeIndex) {
            lastTime = poiInfo.getTimeSteps()[lastTimeIndex];
        }
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        // Drops any in-flight exact price request so its result cannot reach the view after
        // saving.
        cancelExactPriceRequest();
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    /**
     * Reloads the price and the stop view at once, then again on the main thread:
     * just(true).delay(30s).repeat() re-subscribes after each emission, so refreshes come at about
     * 30, 60 and 90 seconds until onStop unsubscribes.
     */
    public void onStart() {
        reloadExactPrice();
        refreshScreen();
        refreshScreenObservable = Observable
                .just(true)
                .delay(30L, TimeUnit.SECONDS)
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        refreshScreen();
                    }
                });
    }

    /**
     * Must be called to end the repeating refresh; without it the stream keeps calling
     * refreshScreen.
     */
    public void onStop() {
        if (refreshScreenObservable != null && !refreshScreenObservable.isUnsubscribed()) {
            refreshScreenObservable.unsubscribe();
        }
    }

    public void setInitialScreen() {
        setupPaymentScreen(parkPaymentType);
    }

    /**
     * Stores the type even when no view is attached, so a later setInitialScreen applies it.
     */
    public void setupPaymentScreen(ParkPaymentType paymentType) {
        parkPaymentType = paymentType;
        if (getView() != null) {
            if (paymentType == ParkPaymentType.PAY_IN_ADVANCE) {
                getView().setupPayInAdvance();
            } else {
                getView().setupStartStop();
            }
        }
    }

    public ParkPayTransaction getCurrentInAdvanceTransaction() {
        return initTransactionResponse;
    }

    /**
     * Returns the time step at lastTimeIndex, or 0 when the index is past the end; for steps {15,
     * 30, 60}, index 1 gives 30 and index 3 gives 0.
     */
    public int getInAdvanceParkingTime() {
        return getPoiInfo().getTimeSteps().length > lastTimeIndex ? getPoiInfo().getTimeSteps()[lastTimeIndex] : 0;
    }

    public int getLastTimeIndex() {
        return lastTimeIndex;
    }

    /**
     * Cancels the pending price request first so a late price cannot redraw the form. It then adds
     * the init progress dialog with the position, LPN, location, time and flag.
     * commitAllowingStateLoss lets the commit go through even after the activity saved its state,
     * at the cost of the dialog not being restored.
     */
    public void onInAdvancePayClick(Point circleLocationInWindow, int finalTime, boolean buyBrotchentaste) {
        if (getView() != null) {

            //cancel live parking price request
            cancelExactPriceRequest();

            lastTransactionWithBrotchentaste = buyBrotchentaste;

            ParkPayInitProgressDialog dialog = ParkPayInitProgressDialog.newInstance(
                    circleLocationInWindow,
                    getLpn(),
                    poiInfo.poiLocationId,
                    finalTime,
                    buyBrotchentaste);
            FragmentManager fm = getView().getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, ParkPayInitProgressDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Returns the view to the selection form before cancelling, so the form shows even when no
     * init transaction exists.
     */
    public void onInAdvanceCancelClick() {
        getView().setupPayInAdvance();
        AnalyticsHelper.logEvent("Transaction", "transactionCanceled");
        if (getCurrentInAdvanceTransaction() != null) {
            cancelInAdvance(getCurrentInAdvanceTransaction().transactionID);
        }
    }

    /**
     * Clears the stored transaction before the request so confirm or back press cannot reuse it;
     * the response is ignored and errors are only printed.
     */
    private void cancelInAdvance(long transactionID) {
        initTransactionResponse = null;

        mTraviPayService
                .parkPaymentCancel(transactionID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<WsResponseWrapper<ParkPayTransaction>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WsResponseWrapper<ParkPayTransaction> parkPayTransactionWsResponseWrapper) {

                    }
                });
    }

    /**
     * Does nothing unless an init transaction is held; the confirm dialog gets the point and that
     * transaction.
     */
    public void onInAdvancePayConfirmClick() {
        AnalyticsHelper.logEvent("Transaction", "transactionConfirmed");
        ParkPayTransaction transaction = getCurrentInAdvanceTransaction();
        if (transaction != null) {
            ParkPayConfirmProgressDialog progressDialog = ParkPayConfirmProgressDialog.newInstance(poiInfo, initTransactionResponse);
            FragmentManager fm = getView().getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(progressDialog, ParkPayConfirmProgressDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    public String getLpn() {
        return currentLpn;
    }

    private void cancelExactPriceRequest() {
        if (mExactPriceSubscription != null && !mExactPriceSubscription.isUnsubscribed()) {
            mExactPriceSubscription.unsubscribe();
        }
    }

    /**
     * Re-requests the price for the last chosen time, and only while the pay-in-advance form is
     * visible.
     */
    public void reloadExactPrice() {
        if (getView() != null && getView().isAdvancedPaymentVisible()) {
            onTimeChanged(lastTimeIndex, lastTime);
        }
    }

    /**
     * Updates the field even without a view, so a later onLoad keeps it; when the form is visible,
     * the price is requested again for the new LPN.
     */
    public void setLpn(@NonNull String lpn) {
        this.currentLpn = lpn;
        if (getView() != null) {
            getView().setLpnInput(lpn);
            if (getView().isAdvancedPaymentVisible()) {
                reloadExactPrice();
            }
        }
    }

    /**
     * An empty LPN shows a snackbar instead of starting payment; otherwise the time and circle
     * position are read from the form view.
     */
    public void makeInAdvancePayment(boolean buyBrotchentaste) {
        if (getView() != null) {
            String lpn = getLpn();
            if (TextUtils.isEmpty(lpn)) {
                Snackbar.make(getView(), application.getString(R.string.pay_request_lpn_missing), Snackbar.LENGTH_SHORT).show();
            } else {
                int finalTime = getView().getParkPayInAdvanceFormView().getSelectedTime();
                onInAdvancePayClick(getView().getParkPayInAdvanceFormView().getAdvancePaymentCirclePosition(), finalTime, buyBrotchentaste);
            }
        }
    }

    /**
     * Stores the init result for a later confirm or cancel and switches the view to the confirm
     * step.
     */
    public void onInAdvanceInitSuccess(ParkPayTransaction response) {
        this.initTransactionResponse = response;
        if (getView() != null) {
            getView().setupPayInAdvanceConfirm();
        }
    }

    /**
     * Casts the hosting activity to ParkPayActivity, so any other host throws ClassCastException.
     * The time passed on is the selected step, replaced by brotchentasteTimeInMinutes when the
     * last pay click asked for it and the point supports it.
     */
    public void onInAdvancePaymentSuccess(ParkPayTransaction confirmResponse) {
        //open next screen
        ParkPayActivity activity = (ParkPayActivity) getView().getActivity();
        int time = getInAdvanceParkingTime();
        if (lastTransactionWithBrotchentaste && getPoiInfo().hasBrotchentaste()) {
            time = getPoiInfo().parkingInfo.timeAmountInfo.brotchentasteTimeInMinutes;
        }
        activity.openConfirmDialog(time, getLpn(), poiInfo, confirmResponse);
    }

    //start stop

    public void onStartParking(Point circleLocationInWindow, Integer parkingTime) {
        // Shows the start-stop init progress dialog with the circle position, location, current
        // LPN and requested time.
        FragmentManager fm = getView().getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        StartStopInitCircledProgressBar startStopInitCircledProgressBar = StartStopInitCircledProgressBar.newInstance(
                new StartStopInitCircledProgressBar.Args(circleLocationInWindow, poiInfo.poiLocationId, getLpn(), parkingTime));
        ft.add(startStopInitCircledProgressBar, StartStopInitCircledProgressBar.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Keeps the started transaction so onStopTransaction can stop it, then switches to the stop
     * screen.
     */
    public void onStartStopInitSuccess(StartStopTransaction transaction) {
        this.startStopTransaction = transaction;
        getView().setupStopScreen();
    }

    /**
     * Synchronized so two saves on this presenter do not interleave. Records the session as the
     * active parking with its start, end and pin, schedules its reminder and triggers location
     * saving. Any exception is printed and swallowed, so the steps after a failing one are skipped
     * without telling the caller.
     */
    public synchronized void saveStartStopTransaction(StartStopTransaction data) {
        try {
            ActiveParking activeParking = ActiveParking.createNewStartStopParking(data.transactionID, poiInfo.poiLocationId, poiInfo.name, poiInfo.cityName, poiInfo.latitude, poiInfo.longitude, data.parkingStart, data.parkingEnd, data.pin);
            activeParking.save(application);
            reminderManager.makeReminderAlarm(activeParking);
            travipayProvider.processAutoLocationSavingAfterPayment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the stored active parking as stopped only when its transactionID equals the stopped
     * one, but cancels this location's alarms and the active-parking notification either way, then
     * opens the success screen through ParkPayActivity.
     */
    public void onTransactionStopped(StartStopTransaction stopTransactionResponse) {

        //if stopped transaction is active, stop manually
        ActiveParking active = ActiveParking.load(application);
        if (active.transactionID == stopTransactionResponse.transactionID.longValue()) {
            active.makeStopManually().save(application);
        }

        reminderManager.cancelAllAlarms(poiInfo.poiLocationId);

        parkNotificationManager.cancelParkingActiveNotification();

        ParkPayActivity activity = (ParkPayActivity) getView().getActivity();
        activity.openStartStopSuccessScreen(getLpn(), poiInfo, stopTransactionResponse);
    }

    /**
     * Ignores non-positive times. Otherwise it remembers the choice and, when there is a point and
     * a non-empty LPN, cancels the previous price request before starting a new one, so picking 30
     * then 60 quickly lets only the 60 response reach the view.
     */
    @Override
    public void onTimeChanged(final int timeIndex, final int timeValue) {
        if (timeValue > 0) {
            lastTime = timeValue;
            lastTimeIndex = timeIndex;
            String lpn = getLpn();
            if (poiInfo != null && !TextUtils.isEmpty(lpn)) {
                cancelExactPriceRequest();
                mExactPriceSubscription = mTraviPayService
                        .exactPrice(poiInfo.poiLocationId, lpn, timeValue)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<WsResponseWrapper<ParkPayTransaction>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Exact price request failed");
                                if (getView() != null) {
                                    Snackbar.make(getView(), application.getString(R.string.error_generic_try_again), Snackbar.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNext(WsResponseWrapper<ParkPayTransaction> parkPayTransactionWsResponseWrapper) {
                                // Only results that are OK and pass isOkForExactPrice update the
                                // view and log the duration; other responses are dropped silently.
                                if (parkPayTransactionWsResponseWrapper.isOkAndHasResult()) {
                                    ParkPayTransaction result = parkPayTransactionWsResponseWrapper.result;
                                    if (result.isOkForExactPrice() && getView() != null) {
                                        AnalyticsHelper.logEvent("Transaction", "durationSelected", null, lastTime);
                                        getView().setupExactPrice(result);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Cancels any open init transaction on the server when leaving with back.
     */
    public void onBackPressed() {
        ParkPayTransaction transaction = getCurrentInAdvanceTransaction();
        if (transaction != null) {
            cancelInAdvance(transaction.transactionID);
        }
    }

    /**
     * Reloads only when the stop view is showing; called at start and by the periodic refresh.
     */
    public void refreshScreen() {
        if (getView() != null && getView().isStopVisible()) {
            getView().getStopView().reload();
        }
    }

    public StartStopTransaction getStartStopTransaction() {
        return startStopTransaction;
    }

    /**
     * Needs startStopTransaction to be set, since its transactionID goes to the stop dialog along
     * with the circle position.
     */
    public void onStopTransaction() {
        if (getView() != null) {
            Point point = getView().getStopView().getStartCircleWindowPosition();
            StopProgressDialog stopProgressDialog = StopProgressDialog.newInstance(new StopProgressDialog.Args(point, startStopTransaction.transactionID));
            FragmentManager fm = getView().getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(stopProgressDialog, StopProgressDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    public boolean hasStartStop() {
        return hasStartStop;
    }

    public boolean hasPayInAdvance() {
        return hasPayInAdvance;
    }

    public boolean isStopScreen() {
        return getView() != null && getView().isStopVisible();
    }

    public void resetStartStopUi() {
        getView().getParkPayStartStopView().setupAreYouSure(false);
    }

    /**
     * Ignored on the confirm and stop screens. With no LPN, an entry dialog is added; otherwise
     * LpnEditActivity opens for a result with request code 0, using a shared-element transition on
     * the card named lpnCard from API 21.
     */
    public void onLpnInputClick() {
        if (getView().isAdvancedPaymentConfirmVisible() || getView().isStopVisible()) {
            return;
        }

        if (TextUtils.isEmpty(getLpn())) {
            final Context context = getView().getContext();
            FragmentActivity activity = (FragmentActivity) context;
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(LpnInputDialog.newInstance(null, false), LpnInputDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        } else {
            FragmentActivity activity = (FragmentActivity) getView().getContext();
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(activity, getView().getLpnCardView(), "lpnCard");
            Intent intent = new Intent(activity, LpnEditActivity.class);
            intent.putExtra("EXTRA_PREFORM_SELECTION", true);
            if (Build.VERSION.SDK_INT >= 21) {
                activity.startActivityForResult(intent, 0, options.toBundle());
            } else {
                activity.startActivityForResult(intent, 0);
            }
        }
    }
}
