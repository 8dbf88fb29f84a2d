/*
 * Adapts AppModule.travipayProvider to Dagger's Factory interface. It holds one Provider for each
 * of the four dependencies. On every get(), it resolves all four and passes them, with the module,
 * to the static helper. The helper calls the module method and rejects a null result. Resolving
 * ReminderManager goes through that binding's own provider, so its scoping decides whether
 * TravipayProvider receives a shared or a new instance.
 */
package com.talvabex.app.di;

import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.SettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for
 * {@link AppModule#travipayProvider(CurrentLocationProvider, ReminderManager, AppPreferences, SettingsPreferences)}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_TravipayProviderFactory implements Factory<TravipayProvider> {
  private final AppModule module;

  // Holds a Provider of CurrentLocationProvider, not the object itself. It is resolved only inside
  // get().
  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  public AppModule_TravipayProviderFactory(AppModule module,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    this.module = module;
    this.currentLocationProvider = currentLocationProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public TravipayProvider get() {
    // Java evaluates the arguments left to right, so the location provider, reminder manager and
    // both preference stores are resolved in that order before the module is called. An exception
    // in any of them stops the call before TravipayProvider is built.
    return travipayProvider(module, currentLocationProvider.get(), reminderManagerProvider.get(), appPreferencesProvider.get(), settingsPreferencesProvider.get());
  }

  public static AppModule_TravipayProviderFactory create(AppModule module,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    // A static alias for the constructor, taking the same five arguments in the same order.
    return new AppModule_TravipayProviderFactory(module, currentLocationProvider, reminderManagerProvider, appPreferencesProvider, settingsPreferencesProvider);
  }

  public static TravipayProvider travipayProvider(AppModule instance,
      CurrentLocationProvider currentLocationProvider, ReminderManager reminderManager,
      AppPreferences appPreferences, SettingsPreferences settingsPreferences) {
    // The module builds a new TravipayProvider on every call. checkNotNullFromProvides throws
    // NullPointerException if it returned null.
    return Preconditions.checkNotNullFromProvides(instance.travipayProvider(currentLocationProvider, reminderManager, appPreferences, settingsPreferences));
  }
}
