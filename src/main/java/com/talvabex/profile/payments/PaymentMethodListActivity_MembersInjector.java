/*
 * Fills PaymentMethodListActivity's view model factory. A Provider is held, and each injectMembers
 * call takes a fresh factory from it and writes it into the activity's package-visible field
 * through injectViewModelFactory. The static create and injectViewModelFactory let a component
 * build the injector or set the field directly.
 */
package com.talvabex.profile.payments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMethodListActivity_MembersInjector implements MembersInjector<PaymentMethodListActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentMethodListActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentMethodListActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentMethodListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PaymentMethodListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
