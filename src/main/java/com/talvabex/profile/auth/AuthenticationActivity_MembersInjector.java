/*
 * Fills the analytics and viewModelFactory fields of an AuthenticationActivity that was created
 * elsewhere. injectMembers reads each provider once per call and delegates to the static setters,
 * which write the fields directly.
 */
package com.talvabex.profile.auth;

import androidx.lifecycle.ViewModelProvider;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthenticationActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthenticationActivity_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    // Analytics is assigned before the view model factory, but neither setter reads the other
    // field, so the order has no effect on the result.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(AuthenticationActivity instance, Analytics analytics) {
    // The direct assignment needs the field to be visible from this package, so making it private
    // on the activity would break this line.
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(AuthenticationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
