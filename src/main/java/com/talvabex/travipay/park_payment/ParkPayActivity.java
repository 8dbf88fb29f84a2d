/*
 * Hosts the park payment screen: the activity builds its Dagger components, injects a presenter
 * and forwards lifecycle, back-press, activity-result and plate-entry events to it. Two public
 * methods, openConfirmDialog and openStartStopSuccessScreen, finish a paid or a start-stop
 * transaction. Each records analytics, bumps the stored transaction counter, packs a
 * ParkTransactionSummary into an intent and opens ParkTicketSuccessActivity. Back presses on the
 * stop screen go to the map instead of following the default handling.
 */
package com.talvabex.travipay.park_payment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

import butterknife.ButterKnife;

import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.MintUtility;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.lpn.LpnInputDialog;
import com.talvabex.travipay.lpn.LpnManager;
import com.talvabex.travipay.managers.AdjustEvents;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.park_payment.di.DaggerParkPayMortarComponent;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class ParkPayActivity extends BaseActivity implements LpnInputDialog.Callback {
    public static final String LPN_EXTRA = "LPN_EXTRA";
    public static final String POI_EXTRA = "POI_EXTRA";
    public static final String START_STOP_TRANSACTION = "START_STOP_TRANSACTION";

    @Inject
    ParkPayPresenter presenter;

    /**
     * Builds the scope-level component from the application component; createActivityComponent
     * later casts it back to the generated type to derive the per-activity component.
     */
    @Override
    public Object createMortarComponent() {
        return DaggerParkPayMortarComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }

    @Override
    public Object createActivityComponent(Object daggerComponent) {
        return ((DaggerParkPayMortarComponent) daggerComponent).provideParkPayComponent(new
                BaseActivityModule(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate so that presenter is set before onStart calls
        // it.
        DaggerService.<ParkPayComponent>from(this).inject(this);

        setContentView(R.layout.park_pay_activity);
        // Binds views only after setContentView, since the bindings are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        // The presenter stops before the activity's own onStop, the reverse of the order used in
        // onStart.
        presenter.onStop();
        super.onStop();
    }

    /**
     * Opens ParkTicketSuccessActivity rather than a dialog. It marks the result OK for the caller,
     * records revenue twice from the transaction price, logs the payment event, ends the timed
     * park-pay transaction in Mint and flushes. It then increments the stored transaction counter.
     * The summary carries zone id, name, city, times, price, pin, plate and hour count, and
     * travels as a Gson-wrapped extra under EXTRA_SUMMARY.
     */
    public void openConfirmDialog(int numOfHours, String lpn, PoiInfo poiInfo, ParkPayTransaction parkPayTransaction) {
        setResult(RESULT_OK);

        AdjustEvents.trackRevenue("gc9794", parkPayTransaction.price.floatValue());
        AdjustEvents.trackRevenueVodafone("j5su1hEURcopy", parkPayTransaction.price.floatValue());
        Mint.logEvent(MintUtility.EVENT_PAY_SUCCESS, MintLogLevel.Info);
        Mint.transactionStop(MintUtility.TRANSACTION_PARK_PAY);
        Mint.flush();

        MyPreferences.getInstance().increaseTranCounter();

        Intent successIntent = new Intent(this, ParkTicketSuccessActivity.class);
        ParkTransactionSummary summaryInfo = ParkTransactionSummary.createAdvanceSummary(poiInfo.poiLocationId, poiInfo.name, poiInfo.cityName,
                parkPayTransaction.transactionID, parkPayTransaction.parkingStart, parkPayTransaction.parkingEnd,
                parkPayTransaction.price.floatValue(), parkPayTransaction.pin, lpn, numOfHours);
        successIntent.putExtra("EXTRA_SUMMARY", GsonParceler.instance()
                .wrap(summaryInfo));

        // Shared-element transition is only available from API 21 on
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                findViewById(R.id.cardContent), "profile");
        // The options are built on every version but only passed where scene transitions exist;
        // cardContent is animated under the transition name "profile".
        if (Build.VERSION.SDK_INT >= 21) {
            this.startActivity(successIntent, options.toBundle());
        } else {
            this.startActivity(successIntent);
        }
    }


    /**
     * Follows the same flow for a start-stop session, except that no revenue is tracked and no
     * Mint transaction is stopped. Its summary adds discount and service fee but has no hour
     * count.
     */
    public void openStartStopSuccessScreen(String lpn, PoiInfo poiInfo, StartStopTransaction startStopTransaction) {
        setResult(RESULT_OK);
        Mint.logEvent(MintUtility.EVENT_START_STOP_START, MintLogLevel.Info);
        Mint.flush();

        MyPreferences.getInstance().increaseTranCounter();

        Intent successIntent = new Intent(this, ParkTicketSuccessActivity.class);
        ParkTransactionSummary summaryInfo = ParkTransactionSummary.createStartStopSummary(poiInfo.poiLocationId, poiInfo.name, poiInfo.cityName,
                startStopTransaction.transactionID, startStopTransaction.parkingStart, startStopTransaction.parkingEnd,
                startStopTransaction.price.floatValue(), startStopTransaction.discount.floatValue(), startStopTransaction.serviceFee.floatValue(), startStopTransaction.pin, lpn);
        successIntent.putExtra("EXTRA_SUMMARY", GsonParceler.instance()
                .wrap(summaryInfo));

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                findViewById(R.id.cardContent), "profile");
        if (Build.VERSION.SDK_INT >= 21) {
            this.startActivity(successIntent, options.toBundle());
        } else {
            this.startActivity(successIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // On the stop screen, back opens the map with CLEAR_TOP, so activities above an existing
        // MapActivity in the task are removed. The early return skips the default back handling.
        if (presenter.isStopScreen()) {
            Intent mapIntent = new Intent(this, MapActivity.class);
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mapIntent);
            return;
        } else {
            // Otherwise the presenter sees the back press first, and the default handling then
            // runs.
            presenter.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled; a result without extras leaves the plate
        // unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                String returnedLpn = data.getExtras().getString("EXTRA_LPN");
                presenter.setLpn(returnedLpn);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewLPN(String shineLicencePlateFormatted, String shineLicencePlateNumberWithCountry,
                         boolean  hasAnotherLpns) {
        // The formatted plate is added to the stored history and then handed to the presenter as
        // the selected plate.
        LpnManager lpnManager = new LpnManager(getApplicationContext());
        lpnManager.addNewLpnToHistory(shineLicencePlateFormatted);
        presenter.setLpn(shineLicencePlateFormatted);
    }


}
