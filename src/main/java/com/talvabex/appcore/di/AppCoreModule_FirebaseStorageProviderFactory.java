/*
 * Builds a FirebaseStorageProvider for a Dagger graph from AppPreferences and a Gson instance. get
 * resolves the preferences first, then Gson, and hands both to the static firebaseStorageProvider
 * helper, which calls the module method.
 */
package com.talvabex.appcore.di;

import com.google.gson.Gson;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_FirebaseStorageProviderFactory implements Factory<FirebaseStorageProvider> {
  private final AppCoreModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public AppCoreModule_FirebaseStorageProviderFactory(AppCoreModule module,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FirebaseStorageProvider get() {
    // Each call resolves both providers again, so this factory keeps no instance between requests.
    return firebaseStorageProvider(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static AppCoreModule_FirebaseStorageProviderFactory create(AppCoreModule module,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new AppCoreModule_FirebaseStorageProviderFactory(module, preferencesProvider, gsonProvider);
  }

  public static FirebaseStorageProvider firebaseStorageProvider(AppCoreModule instance,
      AppPreferences preferences, Gson gson) {
    // A null from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.firebaseStorageProvider(preferences, gson));
  }
}
