/*
 * Builds ConsentMarketingPresenter instances for injection, taking an Analytics value from the
 * given Provider on each get. create wraps a provider in the factory, and newInstance calls the
 * package-private constructor directly.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentMarketingPresenter_Factory implements Factory<ConsentMarketingPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public ConsentMarketingPresenter_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConsentMarketingPresenter get() {
    // Each call builds a new presenter with a value freshly taken from the provider.
    return newInstance(analyticsProvider.get());
  }

  public static ConsentMarketingPresenter_Factory create(Provider<Analytics> analyticsProvider) {
    return new ConsentMarketingPresenter_Factory(analyticsProvider);
  }

  public static ConsentMarketingPresenter newInstance(Analytics analytics) {
    return new ConsentMarketingPresenter(analytics);
  }
}
