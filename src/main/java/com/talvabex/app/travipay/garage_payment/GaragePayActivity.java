/*
 * Shows the garage payment screen. In onCreate it inflates the layout, injects its fields,
 * attaches the pay view to the presenter, stores the POI in the Adjust cache and logs a
 * payment-open event. The presenter is detached in onDestroy and receives every activity result.
 */
package com.talvabex.app.travipay.garage_payment;

import android.content.Intent;
import android.os.Bundle;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.utils.Preconditions;

import javax.inject.Inject;

public class GaragePayActivity extends BaseActivity {

    /**
     * EXTRA_POI must carry a GaragePoiInfo. EXTRA_ORIGIN is optional, and getStringExtra returns
     * null when it is absent.
     */
    public static final String EXTRA_POI = "EXTRA_POI";
    public static final String EXTRA_ORIGIN = "EXTRA_ORIGIN";

    @Inject
    GaragePresenter presenter;
    @Inject
    Analytics analytics;
    @Inject
    AdjustParamsCache adjustParamsCache;

    private GaragePayView garagePayView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_pay);

        GarageComponent garageComponent = ((GarageComponent) ComponentProvider.from(this));
        // Must run before the presenter, analytics and Adjust cache fields are used below; until
        // it runs, those fields are null.
        garageComponent.inject(this);

        garagePayView = (GaragePayView) findViewById(R.id.garage_pay_root);
        // The view has to be looked up after setContentView, because only then does
        // R.id.garage_pay_root exist in the hierarchy.
        presenter.takeView(garagePayView);

        String origin = getIntent().getStringExtra(EXTRA_ORIGIN);
        GaragePoiInfo poiInfo = Preconditions.checkNotNull(getIntent().getParcelableExtra(EXTRA_POI), "EXTRA_POI must be supplied as extra");

        // The event parameters are built before the cache is updated, and then logged without a
        // user identity.
        Bundle eventParams = GaragePaymentAnalyticsHelper.openParams(poiInfo, origin);
        adjustParamsCache.setGarageParkingParams(poiInfo);

        analytics.anonymousEvent(Event.PARKING_PAYMENT_OPEN, eventParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenName.setCurrentScreen(this, "offstreet_poi");
    }

    @Override
    protected void onDestroy() {
        // Detaches the same view that onCreate attached, before the activity itself is torn down.
        presenter.dropView(garagePayView);
        super.onDestroy();
    }

    @Override
    public Object onCreateActivityComponent() {
        // Builds a new component each time it is called, pairing the core component with a module
        // that wraps this activity.
        return DaggerGarageComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .baseActivityModule(new BaseActivityModule(this))
                .build();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter after the base class handles it, whatever the
        // request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
