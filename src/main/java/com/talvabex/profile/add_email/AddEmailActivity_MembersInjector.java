/*
 * Supplies an AddEmailActivity with analytics and its view-model factory for Dagger. Each
 * injectMembers call pulls one value from each stored provider. The values go through static
 * setters that assign the package-visible fields directly. The activity calls its component's
 * inject before reading either field.
 */
package com.talvabex.profile.add_email;

import androidx.lifecycle.ViewModelProvider;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailActivity_MembersInjector implements MembersInjector<AddEmailActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddEmailActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEmailActivity> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddEmailActivity_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddEmailActivity instance) {
    // Analytics is assigned first, then the factory. onCreate reads the factory right after
    // injection, so both must be set by then.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(AddEmailActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(AddEmailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
