/*
 * Fills GaragePayActivity's three @Inject fields. injectMembers takes one object from each
 * provider, in the order presenter, analytics, Adjust cache. The static inject methods let a
 * caller that already holds the values, such as DaggerGarageComponent, set the fields directly.
 * The fields are package-private, so this class must stay in the activity's package.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaragePayActivity_MembersInjector implements MembersInjector<GaragePayActivity> {
  private final Provider<GaragePresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public GaragePayActivity_MembersInjector(Provider<GaragePresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
  }

  /**
   * A factory that only passes the three providers to the constructor.
   */
  public static MembersInjector<GaragePayActivity> create(
      Provider<GaragePresenter> presenterProvider, Provider<Analytics> analyticsProvider, Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new GaragePayActivity_MembersInjector(presenterProvider, analyticsProvider, adjustParamsCacheProvider);
  }

  @Override
  public void injectMembers(GaragePayActivity instance) {
    // Calls get on each provider for every injection. Whether that gives a fresh or a shared
    // object depends on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAdjustParamsCache(instance, adjustParamsCacheProvider.get());
  }

  /**
   * Overwrites the field with no null check, so passing null leaves the activity without a
   * presenter.
   */
  public static void injectPresenter(GaragePayActivity instance, GaragePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(GaragePayActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdjustParamsCache(GaragePayActivity instance,
      AdjustParamsCache adjustParamsCache) {
    instance.adjustParamsCache = adjustParamsCache;
  }
}
