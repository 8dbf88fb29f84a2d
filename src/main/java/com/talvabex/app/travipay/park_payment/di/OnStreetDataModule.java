/*
 * Supplies the park-payment component with a repo passed in from outside and an analytics helper
 * built from app-wide analytics, the Adjust parameter cache and that repo. Both are
 * activity-scoped, so the component caches one of each.
 */
package com.talvabex.app.travipay.park_payment.di;

import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class OnStreetDataModule {
    /**
     * The repo the caller passes is returned unchanged; a null here only fails later, when the
     * factory null-checks the provided value.
     */
    private final OnStreetDataRepo onStreetDataRepo;

    public OnStreetDataModule(OnStreetDataRepo onStreetDataRepo) {
        this.onStreetDataRepo = onStreetDataRepo;
    }

    @ActivityScope
    @Provides
    public OnStreetDataRepo provideDataRepo() {
        return onStreetDataRepo;
    }

    @ActivityScope
    @Provides
    public ParkPaymentAnalyticsHelper provideParkPaymentAnalyticsHelper(
            Analytics analytics,
            AdjustParamsCache adjustParamsCache,
            OnStreetDataRepo dataRepo) {
        return new ParkPaymentAnalyticsHelper(analytics, adjustParamsCache, dataRepo);
    }

}
