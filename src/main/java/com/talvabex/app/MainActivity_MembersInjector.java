/*
 * Fills MainActivity's injected fields from eleven providers. injectMembers wraps the four
 * providers behind Lazy fields in DoubleCheck.lazy, so those objects are obtained only on the
 * first get of each Lazy and then reused, while the other seven fields receive a provider value at
 * once. Each static inject method writes one package-visible field, which is why this class shares
 * MainActivity's package; create and the constructor take the providers in the same order.
 */
package com.talvabex.app;

import com.talvabex.app.deeplink.DeeplinkHandlerClient;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.storage.AnalyticsStore;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.token.TokenManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ServerInfoProvider> serverInfoProviderDelegateProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerDelegateProvider;

  private final Provider<ConsentCacheManager> consentManagerDelegateProvider;

  private final Provider<TokenManager> tokenManagerDelegateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeeplinkHandlerClient> deeplinkHandlerClientProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  /**
   * Second RemoteConfigManager provider, backing the eager remoteConfig field; whether it yields
   * the same object as the lazy one depends on the bindings behind the providers.
   */
  private final Provider<RemoteConfigManager> remoteConfigProvider;

  /**
   * Parameter order must match every caller, since two parameters share the RemoteConfigManager
   * type and swapping them would still compile.
   */
  public MainActivity_MembersInjector(
      Provider<ServerInfoProvider> serverInfoProviderDelegateProvider,
      Provider<RemoteConfigManager> remoteConfigManagerDelegateProvider,
      Provider<ConsentCacheManager> consentManagerDelegateProvider,
      Provider<TokenManager> tokenManagerDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<DeeplinkHandlerClient> deeplinkHandlerClientProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.serverInfoProviderDelegateProvider = serverInfoProviderDelegateProvider;
    this.remoteConfigManagerDelegateProvider = remoteConfigManagerDelegateProvider;
    this.consentManagerDelegateProvider = consentManagerDelegateProvider;
    this.tokenManagerDelegateProvider = tokenManagerDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.deeplinkHandlerClientProvider = deeplinkHandlerClientProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ServerInfoProvider> serverInfoProviderDelegateProvider,
      Provider<RemoteConfigManager> remoteConfigManagerDelegateProvider,
      Provider<ConsentCacheManager> consentManagerDelegateProvider,
      Provider<TokenManager> tokenManagerDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<DeeplinkHandlerClient> deeplinkHandlerClientProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new MainActivity_MembersInjector(serverInfoProviderDelegateProvider, remoteConfigManagerDelegateProvider, consentManagerDelegateProvider, tokenManagerDelegateProvider, analyticsProvider, deeplinkHandlerClientProvider, bannerManagerProvider, adjustParamsCacheProvider, analyticsStoreProvider, settingsPreferencesProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // DoubleCheck.lazy memoizes: the first Lazy.get calls the provider, and later calls return
    // that same object under thread-safe double-checked locking.
    injectServerInfoProviderDelegate(instance, DoubleCheck.lazy(serverInfoProviderDelegateProvider));
    injectRemoteConfigManagerDelegate(instance, DoubleCheck.lazy(remoteConfigManagerDelegateProvider));
    injectConsentManagerDelegate(instance, DoubleCheck.lazy(consentManagerDelegateProvider));
    injectTokenManagerDelegate(instance, DoubleCheck.lazy(tokenManagerDelegateProvider));
    // Eager fields: each provider is asked now, so these objects exist as soon as injection
    // returns.
    injectAnalytics(instance, analyticsProvider.get());
    injectDeeplinkHandlerClient(instance, deeplinkHandlerClientProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectAdjustParamsCache(instance, adjustParamsCacheProvider.get());
    injectAnalyticsStore(instance, analyticsStoreProvider.get());
    injectSettingsPreferences(instance, settingsPreferencesProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Static setters let a caller assign a single field without building the injector; a repeated
   * call overwrites the field.
   */
  public static void injectServerInfoProviderDelegate(MainActivity instance,
      Lazy<ServerInfoProvider> serverInfoProviderDelegate) {
    instance.serverInfoProviderDelegate = serverInfoProviderDelegate;
  }

  public static void injectRemoteConfigManagerDelegate(MainActivity instance,
      Lazy<RemoteConfigManager> remoteConfigManagerDelegate) {
    instance.remoteConfigManagerDelegate = remoteConfigManagerDelegate;
  }

  public static void injectConsentManagerDelegate(MainActivity instance,
      Lazy<ConsentCacheManager> consentManagerDelegate) {
    instance.consentManagerDelegate = consentManagerDelegate;
  }

  public static void injectTokenManagerDelegate(MainActivity instance,
      Lazy<TokenManager> tokenManagerDelegate) {
    instance.tokenManagerDelegate = tokenManagerDelegate;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDeeplinkHandlerClient(MainActivity instance,
      DeeplinkHandlerClient deeplinkHandlerClient) {
    instance.deeplinkHandlerClient = deeplinkHandlerClient;
  }

  public static void injectBannerManager(MainActivity instance, BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectAdjustParamsCache(MainActivity instance,
      AdjustParamsCache adjustParamsCache) {
    instance.adjustParamsCache = adjustParamsCache;
  }

  public static void injectAnalyticsStore(MainActivity instance, AnalyticsStore analyticsStore) {
    instance.analyticsStore = analyticsStore;
  }

  public static void injectSettingsPreferences(MainActivity instance,
      SettingsPreferences settingsPreferences) {
    instance.settingsPreferences = settingsPreferences;
  }

  /**
   * Sets the eager instance that afterConsents reads the auth_onboarding_flow flag from, separate
   * from remoteConfigManagerDelegate, which init uses for fetching.
   */
  public static void injectRemoteConfig(MainActivity instance, RemoteConfigManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
