/*
 * Sets the view-model factory field on a CreditCardMandateFragment: injectMembers pulls one
 * ViewModelProvider.Factory from the held Provider and passes it to the static
 * injectViewModelFactory, which writes it straight into the fragment's field.
 */
package com.talvabex.profile.fspay;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardMandateFragment_MembersInjector
        implements MembersInjector<CreditCardMandateFragment> {
    /**
     * This Provider is asked once per injectMembers call, so each injected fragment gets whatever
     * it returns at that moment.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CreditCardMandateFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CreditCardMandateFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CreditCardMandateFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CreditCardMandateFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            CreditCardMandateFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
