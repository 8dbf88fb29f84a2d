/*
 * Gives an InvoicesActivity its ViewModelProvider.Factory: injectMembers fetches one from the held
 * Provider, and the static injectViewModelFactory writes it into the activity's field.
 */
package com.talvabex.profile.invoices;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicesActivity_MembersInjector
        implements MembersInjector<InvoicesActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InvoicesActivity_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<InvoicesActivity> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new InvoicesActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(InvoicesActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            InvoicesActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // Because this method is static and public, a caller can set a factory of its own without
        // any Provider. The field it writes must be visible to classes in this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
