/*
 * Creates LpnListViewModel objects from a single LpnManager. get asks the held Provider for it on
 * each call and passes it to newInstance, which runs the constructor.
 */
package com.talvabex.profile.lpn;

import com.talvabex.appcore.managers.LpnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LpnListViewModel_Factory implements Factory<LpnListViewModel> {
    private final Provider<LpnManager> lpnManagerProvider;

    public LpnListViewModel_Factory(Provider<LpnManager> lpnManagerProvider) {
        this.lpnManagerProvider = lpnManagerProvider;
    }

    @Override
    public LpnListViewModel get() {
        // Each call returns a new view model, whether or not the LpnManager it receives is shared.
        return newInstance(lpnManagerProvider.get());
    }

    public static LpnListViewModel_Factory create(Provider<LpnManager> lpnManagerProvider) {
        return new LpnListViewModel_Factory(lpnManagerProvider);
    }

    /** Proxies {@link LpnListViewModel#LpnListViewModel(LpnManager)}. */
    public static LpnListViewModel newInstance(LpnManager lpnManager) {
        return new LpnListViewModel(lpnManager);
    }
}
