/*
 * Creates WaitForSmsFragmentViewModel for Dagger from two providers, one for Analytics and one for
 * MyNotificationManagerProxy. Each get call asks both providers for a value and passes them to
 * newInstance, which calls the constructor with the same argument order; create and the public
 * constructor build the factory the same way.
 */
package com.talvabex.activation.ui.waitforsms;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitForSmsFragmentViewModel_Factory implements Factory<WaitForSmsFragmentViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MyNotificationManagerProxy> notificationManagerProvider;

  public WaitForSmsFragmentViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<MyNotificationManagerProxy> notificationManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public WaitForSmsFragmentViewModel get() {
    return newInstance(analyticsProvider.get(), notificationManagerProvider.get());
  }

  public static WaitForSmsFragmentViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<MyNotificationManagerProxy> notificationManagerProvider) {
    return new WaitForSmsFragmentViewModel_Factory(analyticsProvider, notificationManagerProvider);
  }

  public static WaitForSmsFragmentViewModel newInstance(Analytics analytics,
      MyNotificationManagerProxy notificationManager) {
    // Argument order is fixed: analytics first, notification manager second, matching the
    // constructor.
    return new WaitForSmsFragmentViewModel(analytics, notificationManager);
  }
}
