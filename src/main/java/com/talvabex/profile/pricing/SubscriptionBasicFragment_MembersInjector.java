/*
 * Hands a SubscriptionBasicFragment its view model factory. A Provider is kept from construction,
 * and each injectMembers call fetches one factory from it and passes it to injectViewModelFactory
 * for a direct field assignment.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionBasicFragment.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionBasicFragment_MembersInjector implements MembersInjector<SubscriptionBasicFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionBasicFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionBasicFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionBasicFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionBasicFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionBasicFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Static and needs no provider, so a factory built by hand can be assigned directly; no null
    // check is made, so null is written as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
