/*
 * Fills PrivacySettingsActivity's presenter and analytics fields. injectMembers takes one value
 * from each provider per call, presenter first and then analytics. The static injectPresenter and
 * injectAnalytics assign a given value directly, which is how DaggerPrivacySettingsComponent uses
 * them.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingsActivity_MembersInjector implements MembersInjector<PrivacySettingsActivity> {
  private final Provider<PrivacySettingsPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PrivacySettingsActivity_MembersInjector(
      Provider<PrivacySettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PrivacySettingsActivity> create(
      Provider<PrivacySettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PrivacySettingsActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsActivity instance) {
    // Each injection asks the providers again, so nothing is shared between activity instances
    // here.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PrivacySettingsActivity instance,
      PrivacySettingsPresenter presenter) {
    // Writes the package-visible field directly, so the activity's field cannot be private.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PrivacySettingsActivity instance, com.talvabex.appcore.analytics.Analytics analytics) {
    // Same direct assignment, for the analytics field.
    instance.analytics = analytics;
  }
}
