/*
 * Fills GrowthMarketingFragment's injected fields from two providers. On each call, injectMembers
 * takes one presenter and one Analytics from the providers and assigns them through the static
 * inject methods, which write the package-visible fields directly. Either static method can also
 * be called alone to set a single field.
 */
package com.talvabex.app.travipay.gdpr.growth;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowthMarketingFragment_MembersInjector implements MembersInjector<GrowthMarketingFragment> {
  private final Provider<GrowthMarketingPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public GrowthMarketingFragment_MembersInjector(Provider<GrowthMarketingPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GrowthMarketingFragment> create(
      Provider<GrowthMarketingPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new GrowthMarketingFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GrowthMarketingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes straight into the field, which works only because the field is package-visible and this
   * class shares the fragment's package.
   */
  public static void injectPresenter(GrowthMarketingFragment instance,
      GrowthMarketingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(GrowthMarketingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
