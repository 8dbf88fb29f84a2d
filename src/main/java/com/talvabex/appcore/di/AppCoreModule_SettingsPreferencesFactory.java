/*
 * Exposes AppCoreModule.settingsPreferences as a Factory whose only input is the module; get()
 * forwards to the static settingsPreferences.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.SettingsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_SettingsPreferencesFactory implements Factory<SettingsPreferences> {
  private final AppCoreModule module;

  public AppCoreModule_SettingsPreferencesFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public SettingsPreferences get() {
    return settingsPreferences(module);
  }

  public static AppCoreModule_SettingsPreferencesFactory create(AppCoreModule module) {
    return new AppCoreModule_SettingsPreferencesFactory(module);
  }

  public static SettingsPreferences settingsPreferences(AppCoreModule instance) {
    // Runs the module method on each call and throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.settingsPreferences());
  }
}
