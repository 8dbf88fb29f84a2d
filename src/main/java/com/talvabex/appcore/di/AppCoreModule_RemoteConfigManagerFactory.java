/*
 * Creates a RemoteConfigManager from AppPreferences and a Gson instance, both read from providers,
 * by calling AppCoreModule.remoteConfigManager. create builds the factory from the module and the
 * two providers. get() then resolves preferences and Gson and forwards them to the static
 * remoteConfigManager.
 */
package com.talvabex.appcore.di;

import com.google.gson.Gson;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final AppCoreModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * This provider is consulted only when get() runs, not when the factory is built.
   */
  private final Provider<Gson> gsonProvider;

  public AppCoreModule_RemoteConfigManagerFactory(AppCoreModule module,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // Preferences are read before Gson, and both providers are called again on every call.
    return remoteConfigManager(module, appPreferencesProvider.get(), gsonProvider.get());
  }

  public static AppCoreModule_RemoteConfigManagerFactory create(AppCoreModule module,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    return new AppCoreModule_RemoteConfigManagerFactory(module, appPreferencesProvider, gsonProvider);
  }

  public static RemoteConfigManager remoteConfigManager(AppCoreModule instance,
      AppPreferences appPreferences, Gson gson) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.remoteConfigManager(appPreferences, gson));
  }
}
