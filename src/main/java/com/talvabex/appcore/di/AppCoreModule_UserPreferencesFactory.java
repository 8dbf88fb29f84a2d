/*
 * Exposes AppCoreModule.userPreferences as a Factory that needs only the module; get() forwards to
 * the static userPreferences.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_UserPreferencesFactory implements Factory<UserPreferences> {
  private final AppCoreModule module;

  public AppCoreModule_UserPreferencesFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public UserPreferences get() {
    return userPreferences(module);
  }

  public static AppCoreModule_UserPreferencesFactory create(AppCoreModule module) {
    return new AppCoreModule_UserPreferencesFactory(module);
  }

  public static UserPreferences userPreferences(AppCoreModule instance) {
    // Calls the module every time and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.userPreferences());
  }
}
