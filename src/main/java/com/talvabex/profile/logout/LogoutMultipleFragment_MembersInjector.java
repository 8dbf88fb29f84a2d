/*
 * Supplies the view-model factory to a LogoutMultipleFragment: injectMembers draws one
 * ViewModelProvider.Factory from the stored Provider, and injectViewModelFactory assigns it to the
 * fragment's field.
 */
package com.talvabex.profile.logout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutMultipleFragment_MembersInjector
        implements MembersInjector<LogoutMultipleFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LogoutMultipleFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LogoutMultipleFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LogoutMultipleFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LogoutMultipleFragment instance) {
        // get is called afresh every time, so injecting the same fragment twice replaces its
        // factory with whatever the Provider returns the second time.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            LogoutMultipleFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
