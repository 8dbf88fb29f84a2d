/*
 * Dagger factory for the Analytics binding. It stores providers for TokenManager,
 * SettingsPreferences, AdjustParamsCache and LpnManager, and get() resolves them in that order
 * before calling the module, which returns an AnalyticsController typed as Analytics. Because
 * AdjustParamsCache itself needs SessionManager and TokenManager, resolving it can build those
 * too.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_AnalyticsFactory implements Factory<Analytics> {
  private final AppCoreModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private final Provider<LpnManager> lpnManagerProvider;

  /**
   * The module instance is kept because the provides method is an instance method that reads the
   * module's Application field.
   */
  public AppCoreModule_AnalyticsFactory(AppCoreModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<LpnManager> lpnManagerProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
    this.lpnManagerProvider = lpnManagerProvider;
  }

  @Override
  public Analytics get() {
    // Two get() calls on this factory call the module method twice and return two controllers.
    return analytics(module, tokenManagerProvider.get(), settingsPreferencesProvider.get(), adjustParamsCacheProvider.get(), lpnManagerProvider.get());
  }

  public static AppCoreModule_AnalyticsFactory create(AppCoreModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<LpnManager> lpnManagerProvider) {
    return new AppCoreModule_AnalyticsFactory(module, tokenManagerProvider, settingsPreferencesProvider, adjustParamsCacheProvider, lpnManagerProvider);
  }

  /**
   * Code that already has the four dependencies can use this static form to build Analytics
   * directly; the null check throws if the module method returns null rather than passing null on.
   */
  public static Analytics analytics(AppCoreModule instance, TokenManager tokenManager,
      SettingsPreferences settingsPrefs, AdjustParamsCache adjustParamsCache,
      LpnManager lpnManager) {
    return Preconditions.checkNotNullFromProvides(instance.analytics(tokenManager, settingsPrefs, adjustParamsCache, lpnManager));
  }
}
