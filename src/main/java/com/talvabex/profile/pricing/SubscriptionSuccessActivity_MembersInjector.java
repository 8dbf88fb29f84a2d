/*
 * Fills the view model factory of a SubscriptionSuccessActivity. A stored provider is queried in
 * injectMembers, and its result goes through injectViewModelFactory, which assigns the activity
 * field.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionSuccessActivity.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionSuccessActivity_MembersInjector implements MembersInjector<SubscriptionSuccessActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionSuccessActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionSuccessActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionSuccessActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionSuccessActivity instance) {
    // Any exception from the provider propagates out of injectMembers before the field is touched,
    // leaving the field as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionSuccessActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any earlier value, so a second injection replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
