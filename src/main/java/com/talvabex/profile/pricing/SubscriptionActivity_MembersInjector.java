/*
 * Puts a ViewModelProvider.Factory into a SubscriptionActivity for Dagger. The constructor or
 * create stores a provider, injectMembers asks it for one factory, and the static
 * injectViewModelFactory writes that factory into the activity's field.
 */
package com.talvabex.profile.pricing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns SubscriptionActivity.viewModelFactory directly, so the field has to stay non-private for this
 * to compile.
 */
public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    // The provider is asked on every call, so two injected activities share a factory only if the
    // provider returns the same one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SubscriptionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
