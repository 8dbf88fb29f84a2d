/*
 * Fills the activity's analytics helper from a provider. injectMembers asks the provider for an
 * instance once per call and assigns it through the static helper, which writes the
 * package-visible field directly.
 */
package com.talvabex.app.travipay.park_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayActivity_MembersInjector implements MembersInjector<ParkPayActivity> {
  private final Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider;

  public ParkPayActivity_MembersInjector(
      Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ParkPayActivity> create(
      Provider<ParkPaymentAnalyticsHelper> analyticsHelperProvider) {
    return new ParkPayActivity_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ParkPayActivity instance) {
    // A fresh get() happens on each injection, so the provider's scoping decides whether instances
    // are shared.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(ParkPayActivity instance,
      ParkPaymentAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
