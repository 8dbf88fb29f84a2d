/*
 * Hosts the garage payment screen. It builds the screen component from the app component, injects
 * its presenter in onCreate and forwards activity results to that presenter. openConfirmDialog
 * handles a confirmed payment: it sets an OK result, logs analytics, counts the transaction and
 * opens the success screen with a ticket summary. createActivityComponent casts its argument, so
 * it must receive the object that createMortarComponent returned.
 */
package com.talvabex.travipay.garage_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;

import butterknife.ButterKnife;

import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;
import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.MintUtility;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.AdjustEvents;

import dagger.utils.DaggerService;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class GaragePayActivity extends BaseActivity {

    public static final String POI_EXTRA = "POI_EXTRA";

    @Inject
    GaragePresenter presenter;

    @Override
    public Object createMortarComponent() {
        return DaggerGarageMortarComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }

    @Override
    public Object createActivityComponent(Object daggerComponent) {
        // build returns a DaggerGarageMortarComponent behind the interface type, so this cast
        // holds only for objects made by createMortarComponent.
        DaggerGarageMortarComponent garageMortarComponent = (DaggerGarageMortarComponent) daggerComponent;
        return garageMortarComponent.provideGarageComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garage_pay_activity);
        ButterKnife.bind(this);

        // Injection runs after setContentView, so this presenter field is still null while the
        // layout inflates; the view injects its own copy during inflation.
        GarageComponent component = DaggerService.from(this);
        component.inject(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public void openConfirmDialog(PoiInfo poiInfo, GarageStatusResponse status) {
        // The result is set before the success screen starts, so whoever started this activity
        // sees RESULT_OK.
        setResult(Activity.RESULT_OK);

        AdjustEvents.trackRevenue("ADJUST_EVENT_TOKEN", status.price);
		Mint.logEvent(MintUtility.EVENT_GARAGE_SUCCESS, MintLogLevel.Info);
		// Flushing sends the success event right away rather than leaving it queued.
		Mint.flush();

        // Increase transactions counter
        MyPreferences.getInstance().increaseTranCounter();

        // Missing or non-positive times fall back to now, so the duration below never dereferences
        // null.
        Date timeEntry = status.timeEntry;
        if (timeEntry == null || timeEntry.getTime() <= 0) {
            timeEntry = Calendar.getInstance().getTime();
        }

        Date timeExit = status.timeExit;
        if (timeExit == null || timeExit.getTime() <= 0) {
            timeExit = Calendar.getInstance().getTime();
        }

        // Whole minutes, truncated. For example, entry 10:00:00 and exit 11:29:50 give 5390000 ms
        // / 1000 / 60 = 89. If exit is earlier than entry, the sign is dropped so the count stays
        // positive. When both times fall back to now, the count is about 0.
        long minuteToParked = (timeExit.getTime() - timeEntry.getTime()) / 1000 / 60;
        if (minuteToParked < 0) {
            minuteToParked = Math.abs(minuteToParked);
        }

        // Status 37 means the ticket has already been paid
        boolean isAlreadyPaid = (status.apiReturnStatus == 37);

        Intent intent = new Intent(this, GarageTicketSuccessActivity.class);
        // The summary gets the raw status times, which may be null or non-positive; only the
        // minute count uses the fallback values.
        intent.putExtra("EXTRA_SUMMARY", GsonParceler.instance().wrap(
                GarageTransactionSummary.createSummary(
                        poiInfo.name,
                        poiInfo.cityName,
                        status.transactionID,
                        status.timeEntry,
                        status.timeExit,
                        status.price,
                        status.pin,
                        status.ticketCode,
                        minuteToParked,
                        isAlreadyPaid)));

        // The view with id cardContent is the shared element under the name "content"; the options
        // bundle is used only on Lollipop and later.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                findViewById(R.id.cardContent), "content");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    @Nullable
    public String getAnalyticsScreenName() {
        return "ParkticketOffstreetActivation";
    }
}
