/*
 * Dagger members injector that fills GrowthTocFragment's package-visible presenter and analytics
 * fields. injectMembers asks each provider for an instance and assigns it through the static
 * inject methods, presenter first and then analytics. The fields must be set before onViewCreated
 * uses the presenter.
 */
package com.talvabex.app.travipay.gdpr.growth;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava"
})
public final class GrowthTocFragment_MembersInjector implements MembersInjector<GrowthTocFragment> {
  private final Provider<GrowthTocPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public GrowthTocFragment_MembersInjector(Provider<GrowthTocPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GrowthTocFragment> create(
      Provider<GrowthTocPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new GrowthTocFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GrowthTocFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(GrowthTocFragment instance, GrowthTocPresenter presenter) {
    // Plain field assignment, which needs the fragment's injected fields to be non-private.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(GrowthTocFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
