/*
 * Injects an LpnListActivity with a ViewModelProvider.Factory: injectMembers pulls one from the
 * stored Provider, and injectViewModelFactory writes it into the activity's field.
 */
package com.talvabex.profile.lpn;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LpnListActivity_MembersInjector
        implements MembersInjector<LpnListActivity> {
    /**
     * Queried once per injectMembers call; the constructor only stores it, so nothing is resolved
     * until an activity is injected.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LpnListActivity_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LpnListActivity> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LpnListActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LpnListActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            LpnListActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        // This direct assignment replaces any factory already set.
        instance.viewModelFactory = viewModelFactory;
    }
}
