/*
 * Sets the ViewModelProvider.Factory on a DkvPaymentMethodActivity by writing its viewModelFactory
 * field. injectMembers fetches a factory from the held Provider on each call and hands it to the
 * static injectViewModelFactory. Callers that already have a factory may use that static method
 * directly.
 */
package com.talvabex.profile.payments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DkvPaymentMethodActivity_MembersInjector implements MembersInjector<DkvPaymentMethodActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DkvPaymentMethodActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DkvPaymentMethodActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DkvPaymentMethodActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DkvPaymentMethodActivity instance) {
    // The activity's field stays unset until this runs, so injection has to happen before the
    // activity reads viewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DkvPaymentMethodActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
