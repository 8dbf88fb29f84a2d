/*
 * Fills the five injected fields of a PricingSaveProgressDialog from Dagger providers. The
 * constructor or create captures one provider per dependency. Each injectMembers call then takes a
 * value from every provider and passes it to the matching static setter, which assigns the
 * dialog's field directly. Until injectMembers runs, those fields keep whatever they held before,
 * null on a new dialog.
 */
package com.talvabex.profile.pricing;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into the package-private fields, so those fields must stay non-private.
 */
public final class PricingSaveProgressDialog_MembersInjector implements MembersInjector<PricingSaveProgressDialog> {
  /**
   * The provider is kept rather than its value, so each injected dialog receives whatever get
   * returns at that moment; whether that is a shared instance depends on the provider's binding.
   */
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public PricingSaveProgressDialog_MembersInjector(Provider<ProfileProvider> profileProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    this.profileProvider = profileProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<PricingSaveProgressDialog> create(
      Provider<ProfileProvider> profileProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new PricingSaveProgressDialog_MembersInjector(profileProvider, sessionCacheManagerProvider, sessionManagerProvider, analyticsProvider, adjustParamsCacheProvider);
  }

  /**
   * The fields are filled one at a time. If any get call throws, fields assigned before it keep
   * their new values and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(PricingSaveProgressDialog instance) {
    // Providers are queried on every call.
    injectProfileProvider(instance, profileProvider.get());
    injectSessionCacheManager(instance, sessionCacheManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAdjustParamsCache(instance, adjustParamsCacheProvider.get());
  }

  /**
   * Single-field variants that leave the other fields untouched.
   */
  public static void injectProfileProvider(PricingSaveProgressDialog instance,
      ProfileProvider profileProvider) {
    // Plain assignment with no null check, so a null from the provider is stored as is and only
    // fails when the dialog uses the field.
    instance.profileProvider = profileProvider;
  }

  public static void injectSessionCacheManager(PricingSaveProgressDialog instance,
      SessionCacheManager sessionCacheManager) {
    instance.sessionCacheManager = sessionCacheManager;
  }

  public static void injectSessionManager(PricingSaveProgressDialog instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAnalytics(PricingSaveProgressDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdjustParamsCache(PricingSaveProgressDialog instance,
      AdjustParamsCache adjustParamsCache) {
    instance.adjustParamsCache = adjustParamsCache;
  }
}
