/*
 * Supplies a SubscriptionSuccessBasicFragment with a ViewModelProvider.Factory. create and the
 * constructor both just keep the provider, injectMembers takes one factory from it per call, and
 * injectViewModelFactory stores it in the fragment.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionSuccessBasicFragment.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionSuccessBasicFragment_MembersInjector implements MembersInjector<SubscriptionSuccessBasicFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionSuccessBasicFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor, but returned under the MembersInjector interface.
   */
  public static MembersInjector<SubscriptionSuccessBasicFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionSuccessBasicFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionSuccessBasicFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionSuccessBasicFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The write must happen before the fragment uses the field; nothing here enforces that order.
    instance.viewModelFactory = viewModelFactory;
  }
}
