/*
 * Dagger members injector for PushMessagingService. It keeps one Provider per injected field.
 * injectMembers asks each Provider for a value and writes it into the matching package-visible
 * field of the service: first the notification manager, then the push provider, then analytics.
 * The static inject methods let a component set a single field without an injector instance.
 */
package com.talvabex.app.travipay.push;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.FirebasePushProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessagingService_MembersInjector
    implements MembersInjector<PushMessagingService> {
  private final Provider<MyNotificationManagerProxy> myNotificationManagerProvider;

  private final Provider<FirebasePushProvider> firebasePushProvider;

  private final Provider<Analytics> analyticsProvider;

  public PushMessagingService_MembersInjector(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<FirebasePushProvider> firebasePushProvider,
      Provider<Analytics> analyticsProvider) {
    this.myNotificationManagerProvider = myNotificationManagerProvider;
    this.firebasePushProvider = firebasePushProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static creation point, equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<PushMessagingService> create(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<FirebasePushProvider> firebasePushProvider,
      Provider<Analytics> analyticsProvider) {
    return new PushMessagingService_MembersInjector(
        myNotificationManagerProvider, firebasePushProvider, analyticsProvider);
  }

  /**
   * Each call fetches values from the providers anew; whether those are shared instances depends
   * on how the providers are scoped.
   */
  @Override
  public void injectMembers(PushMessagingService instance) {
    injectMyNotificationManager(instance, myNotificationManagerProvider.get());
    injectFirebasePushProvider(instance, firebasePushProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectMyNotificationManager(
      PushMessagingService instance, MyNotificationManagerProxy myNotificationManager) {
    // Direct assignment works because the service's @Inject fields are package-private and this
    // class sits in the same package.
    instance.myNotificationManager = myNotificationManager;
  }

  public static void injectFirebasePushProvider(
      PushMessagingService instance, FirebasePushProvider firebasePushProvider) {
    instance.firebasePushProvider = firebasePushProvider;
  }

  public static void injectAnalytics(PushMessagingService instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
