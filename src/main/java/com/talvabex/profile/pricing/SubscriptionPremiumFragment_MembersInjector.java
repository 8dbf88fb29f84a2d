/*
 * Injects the viewModelFactory of a SubscriptionPremiumFragment. injectMembers resolves the stored
 * provider once per call and forwards the factory to injectViewModelFactory, which does the field
 * write.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionPremiumFragment.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionPremiumFragment_MembersInjector implements MembersInjector<SubscriptionPremiumFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionPremiumFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionPremiumFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionPremiumFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionPremiumFragment instance) {
    // The factory is fetched at injection time rather than when this injector is built, so each
    // fragment gets whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionPremiumFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
