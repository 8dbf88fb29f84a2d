/*
 * Builds LpnEditViewModel instances from an LpnManager and an Analytics instance. get fetches both
 * from their Providers on every call and hands them to newInstance, which invokes the constructor.
 */
package com.talvabex.profile.lpn;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.LpnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LpnEditViewModel_Factory implements Factory<LpnEditViewModel> {
    private final Provider<LpnManager> lpnManagerProvider;

    private final Provider<Analytics> analyticsProvider;

    public LpnEditViewModel_Factory(
            Provider<LpnManager> lpnManagerProvider, Provider<Analytics> analyticsProvider) {
        this.lpnManagerProvider = lpnManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LpnEditViewModel get() {
        // The manager is obtained before analytics, matching the constructor's parameter order,
        // and each call returns a separate view model.
        return newInstance(lpnManagerProvider.get(), analyticsProvider.get());
    }

    /**
     * Only wraps the constructor, keeping the same Provider order.
     */
    public static LpnEditViewModel_Factory create(
            Provider<LpnManager> lpnManagerProvider, Provider<Analytics> analyticsProvider) {
        return new LpnEditViewModel_Factory(lpnManagerProvider, analyticsProvider);
    }

    /** Proxies {@link LpnEditViewModel#LpnEditViewModel(LpnManager, Analytics)}. */
    public static LpnEditViewModel newInstance(
            LpnManager lpnManager, Analytics analytics) {
        return new LpnEditViewModel(lpnManager, analytics);
    }
}
