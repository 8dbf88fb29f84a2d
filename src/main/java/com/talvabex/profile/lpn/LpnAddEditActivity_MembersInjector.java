/*
 * Provides an LpnAddEditActivity with its ViewModelProvider.Factory: injectMembers gets one from
 * the held Provider and passes it to injectViewModelFactory, which assigns the activity's field.
 */
package com.talvabex.profile.lpn;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LpnAddEditActivity_MembersInjector
        implements MembersInjector<LpnAddEditActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LpnAddEditActivity_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LpnAddEditActivity> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LpnAddEditActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LpnAddEditActivity instance) {
        // The Provider is consulted here rather than in the constructor, so the factory is
        // resolved at injection time, once per call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            LpnAddEditActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
