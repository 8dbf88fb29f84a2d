/*
 * Injects a ViewModelProvider.Factory into a SubscriptionSuccessPremiumFragment. injectMembers
 * fetches it from the held provider and hands it to injectViewModelFactory, the only place in this
 * class where the field is written.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionSuccessPremiumFragment.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionSuccessPremiumFragment_MembersInjector implements MembersInjector<SubscriptionSuccessPremiumFragment> {
  /**
   * The factory provider is read lazily, once for each injectMembers call and never in the
   * constructor.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionSuccessPremiumFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionSuccessPremiumFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionSuccessPremiumFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionSuccessPremiumFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionSuccessPremiumFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no check; calling it again replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
