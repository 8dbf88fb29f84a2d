/*
 * Sets the ViewModelProvider.Factory field of an LpnAddEditFragment. The stored Provider is read
 * in injectMembers, and its value is written through the static injectViewModelFactory.
 */
package com.talvabex.profile.lpn;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LpnAddEditFragment_MembersInjector
        implements MembersInjector<LpnAddEditFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LpnAddEditFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LpnAddEditFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LpnAddEditFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LpnAddEditFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Being static, this method lets the field be set without building an injector. It assigns
     * whatever it is given, replacing any earlier factory on the fragment.
     */
    public static void injectViewModelFactory(
            LpnAddEditFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
