/*
 * Fills ConsentMarketingFragment's presenter and Analytics fields, asking each Provider for one
 * value on every injectMembers call. create wraps the two providers, and the static inject methods
 * write the fragment's package-visible fields directly.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentMarketingFragment_MembersInjector implements MembersInjector<ConsentMarketingFragment> {
  private final Provider<ConsentMarketingPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public ConsentMarketingFragment_MembersInjector(Provider<ConsentMarketingPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConsentMarketingFragment> create(
      Provider<ConsentMarketingPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ConsentMarketingFragment_MembersInjector(presenterProvider, analyticsProvider);}

  /**
   * The presenter is set before analytics, and both are set before onViewCreated uses the
   * presenter.
   */
  @Override
  public void injectMembers(ConsentMarketingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must stay non-private and in this
   * package.
   */
  public static void injectPresenter(ConsentMarketingFragment instance,
      ConsentMarketingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(ConsentMarketingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
