/*
 * Dagger factory for AdjustParamsCache. The constructor keeps the module plus providers for
 * settings, location, session and token. get() resolves those four and routes them through the
 * static adjustParamsCache helper to the module method. Resolving SessionManager and TokenManager
 * can in turn build their own dependencies, so the first get() may construct a large part of the
 * session graph.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_AdjustParamsCacheFactory implements Factory<AdjustParamsCache> {
  private final AppCoreModule module;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  /**
   * Named without the Provider suffix the other fields use, but it holds a Provider of
   * CurrentLocationProvider, not the location object.
   */
  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AppCoreModule_AdjustParamsCacheFactory(AppCoreModule module,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.module = module;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
    this.currentLocationProvider = currentLocationProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AdjustParamsCache get() {
    // Each get() resolves fresh from the four providers and builds a new AdjustParamsCache; no
    // result is kept in this factory.
    return adjustParamsCache(module, settingsPreferencesProvider.get(), currentLocationProvider.get(), sessionManagerProvider.get(), tokenManagerProvider.get());
  }

  public static AppCoreModule_AdjustParamsCacheFactory create(AppCoreModule module,
      Provider<SettingsPreferences> settingsPreferencesProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new AppCoreModule_AdjustParamsCacheFactory(module, settingsPreferencesProvider, currentLocationProvider, sessionManagerProvider, tokenManagerProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null AdjustParamsCache fails here with
   * an exception instead of reaching consumers.
   */
  public static AdjustParamsCache adjustParamsCache(AppCoreModule instance,
      SettingsPreferences settingsPreferences, CurrentLocationProvider currentLocationProvider,
      SessionManager sessionManager, TokenManager tokenManager) {
    return Preconditions.checkNotNullFromProvides(instance.adjustParamsCache(settingsPreferences, currentLocationProvider, sessionManager, tokenManager));
  }
}
