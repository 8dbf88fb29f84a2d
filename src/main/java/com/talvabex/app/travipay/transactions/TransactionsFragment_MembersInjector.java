/*
 * Sets TransactionsFragment's analytics field through Dagger's MembersInjector contract.
 * injectMembers takes an Analytics from the provider on each call and assigns it with the static
 * injectAnalytics.
 */
package com.talvabex.app.travipay.transactions;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public TransactionsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TransactionsFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new TransactionsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(TransactionsFragment instance, Analytics analytics) {
    // Assigns the field directly, which needs the field to be non-private and reachable from this
    // package.
    instance.analytics = analytics;
  }
}
