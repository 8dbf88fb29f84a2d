/*
 * Fills ConsentTocFragment's presenter and Analytics fields, asking each Provider for one value on
 * every injectMembers call. create wraps the two providers, and the static inject methods let a
 * caller set one field directly.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentTocFragment_MembersInjector implements MembersInjector<ConsentTocFragment> {
  private final Provider<ConsentTocPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public ConsentTocFragment_MembersInjector(Provider<ConsentTocPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConsentTocFragment> create(
      Provider<ConsentTocPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new ConsentTocFragment_MembersInjector(presenterProvider, analyticsProvider);}

  /**
   * The presenter is set before analytics, and both must be set before onViewCreated uses the
   * presenter.
   */
  @Override
  public void injectMembers(ConsentTocFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so ConsentTocFragment.presenter must stay non-private and in this
   * package.
   */
  public static void injectPresenter(ConsentTocFragment instance, ConsentTocPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(ConsentTocFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
