/*
 * Assigns TenantSwitchActivity's three injected fields, either all at once from providers or one
 * at a time through the static setters. An instance made by the constructor or create() pulls one
 * value from each provider per injectMembers call. DaggerTenantSwitchComponent skips that and
 * calls the static setters with values it already holds. The setters write the package-visible
 * fields directly, so this class must stay in the activity's package.
 */
package com.talvabex.app.travipay.tenant;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.ConsentCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TenantSwitchActivity_MembersInjector implements MembersInjector<TenantSwitchActivity> {
  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  public TenantSwitchActivity_MembersInjector(
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TenantSwitchActivity> create(
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new TenantSwitchActivity_MembersInjector(consentCacheManagerProvider, adjustParamsCacheProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TenantSwitchActivity instance) {
    // Each call asks every provider again, so whether the same objects are reused depends on how
    // the providers are scoped.
    injectConsentCacheManager(instance, consentCacheManagerProvider.get());
    injectAdjustParamsCache(instance, adjustParamsCacheProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectConsentCacheManager(
      TenantSwitchActivity instance, ConsentCacheManager consentCacheManager) {
    instance.consentCacheManager = consentCacheManager;
  }

  public static void injectAdjustParamsCache(
      TenantSwitchActivity instance, AdjustParamsCache adjustParamsCache) {
    instance.adjustParamsCache = adjustParamsCache;
  }

  public static void injectAnalytics(TenantSwitchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
