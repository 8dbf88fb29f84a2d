/*
 * Dagger factory for GrowthMarketingPresenter: get() pulls an Analytics instance from the provider
 * and passes it to newInstance, so every get() builds a new presenter.
 */
package com.talvabex.app.travipay.gdpr.growth;

import com.talvabex.appcore.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava"
})
public final class GrowthMarketingPresenter_Factory implements Factory<GrowthMarketingPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public GrowthMarketingPresenter_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GrowthMarketingPresenter get() {
    // Analytics is requested from the provider on each call rather than cached in this factory.
    return newInstance(analyticsProvider.get());
  }

  public static GrowthMarketingPresenter_Factory create(Provider<Analytics> analyticsProvider) {
    return new GrowthMarketingPresenter_Factory(analyticsProvider);
  }

  public static GrowthMarketingPresenter newInstance(Analytics analytics) {
    return new GrowthMarketingPresenter(analytics);
  }
}
