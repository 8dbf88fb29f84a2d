/*
 * Sets the analytics field of a PreRegistrationChooserFragment. injectMembers takes one value from
 * the provider per call, and the static setter stores it directly in the fragment.
 */
package com.talvabex.profile.auth;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreRegistrationChooserFragment_MembersInjector implements MembersInjector<PreRegistrationChooserFragment> {
  private final Provider<Analytics> analyticsProvider;

  public PreRegistrationChooserFragment_MembersInjector(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PreRegistrationChooserFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new PreRegistrationChooserFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PreRegistrationChooserFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PreRegistrationChooserFragment instance, Analytics analytics) {
    // Writes straight into the fragment's field, which therefore cannot be private.
    instance.analytics = analytics;
  }
}
