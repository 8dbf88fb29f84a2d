/*
 * Sets SubscriptionProFragment.viewModelFactory through Dagger's MembersInjector. Construction
 * stores a provider, and injectMembers pulls a factory from it and passes it to the static setter
 * injectViewModelFactory.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionProFragment.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionProFragment_MembersInjector implements MembersInjector<SubscriptionProFragment> {
  /**
   * Final and set once; it is not checked for null, so a null provider fails only when
   * injectMembers calls get on it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionProFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionProFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionProFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionProFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionProFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
