/*
 * Builds a SubscriptionScreenViewModel from eight Dagger providers, one per constructor argument.
 * The providers are stored at construction; get resolves all of them and passes the results to
 * newInstance, which calls the constructor directly. create is a static shorthand for the
 * constructor, and newInstance can be used on its own when the dependencies are already at hand.
 */
package com.talvabex.profile.pricing;

import android.app.Application;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.appcore.storage.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SubscriptionScreenViewModel from eight providers. The parameter order in the
 * constructor, create and newInstance mirrors the SubscriptionScreenViewModel constructor.
 */
public final class SubscriptionScreenViewModel_Factory implements Factory<SubscriptionScreenViewModel> {
  /**
   * The eight provider fields are final and set once; none is checked for null here, so a null
   * provider fails only when get reaches it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseStorageProvider> firebaseStorageProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private final Provider<ServerInfoProvider> serverInfoProvider;

  private final Provider<VoucherProvider> voucherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SubscriptionScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FirebaseStorageProvider> firebaseStorageProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<ServerInfoProvider> serverInfoProvider, Provider<VoucherProvider> voucherProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
    this.serverInfoProvider = serverInfoProvider;
    this.voucherProvider = voucherProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SubscriptionScreenViewModel get() {
    // Providers are read left to right in constructor order, and get builds a new view model on
    // every call rather than caching one; a provider that throws stops the build before the
    // constructor runs.
    return newInstance(applicationProvider.get(), firebaseStorageProvider.get(), remoteConfigProvider.get(), adjustParamsCacheProvider.get(), serverInfoProvider.get(), voucherProvider.get(), analyticsProvider.get(), userPreferencesProvider.get());
  }

  public static SubscriptionScreenViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FirebaseStorageProvider> firebaseStorageProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<ServerInfoProvider> serverInfoProvider, Provider<VoucherProvider> voucherProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    // Same effect as calling the constructor; each of the eight arguments has a distinct type, so
    // a swapped pair fails to compile rather than wiring the wrong dependency.
    return new SubscriptionScreenViewModel_Factory(applicationProvider, firebaseStorageProvider, remoteConfigProvider, adjustParamsCacheProvider, serverInfoProvider, voucherProvider, analyticsProvider, userPreferencesProvider);
  }

  public static SubscriptionScreenViewModel newInstance(Application application,
      FirebaseStorageProvider firebaseStorage, RemoteConfigManager remoteConfig,
      AdjustParamsCache adjustParamsCache, ServerInfoProvider serverInfoProvider,
      VoucherProvider voucherProvider, Analytics analytics, UserPreferences userPreferences) {
    // Lets callers skip the providers entirely when the dependencies are built by hand; the
    // arguments go to the constructor unchanged and unchecked.
    return new SubscriptionScreenViewModel(application, firebaseStorage, remoteConfig, adjustParamsCache, serverInfoProvider, voucherProvider, analytics, userPreferences);
  }
}
