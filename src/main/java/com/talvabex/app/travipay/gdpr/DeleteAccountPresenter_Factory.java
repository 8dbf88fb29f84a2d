/*
 * Dagger factory for DeleteAccountPresenter. get() asks each provider for a LogoutProvider and an
 * Analytics instance on every call and passes them through newInstance to the package-visible
 * constructor. So every get() returns a new presenter.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.LogoutProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
  private final Provider<LogoutProvider> logoutProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeleteAccountPresenter_Factory(Provider<LogoutProvider> logoutProvider,
      Provider<Analytics> analyticsProvider) {
    this.logoutProvider = logoutProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteAccountPresenter get() {
    // No instance is cached, and each call resolves both providers again.
    return newInstance(logoutProvider.get(), analyticsProvider.get());
  }

  public static DeleteAccountPresenter_Factory create(Provider<LogoutProvider> logoutProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeleteAccountPresenter_Factory(logoutProvider, analyticsProvider);
  }

  public static DeleteAccountPresenter newInstance(LogoutProvider logoutProvider,
      Analytics analytics) {
    // Constructor arguments follow the constructor's order: logout provider first, then analytics.
    return new DeleteAccountPresenter(logoutProvider, analytics);
  }
}
