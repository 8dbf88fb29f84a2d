/*
 * Supplies AppPreferences to a Dagger graph: get passes the held module to the static
 * appPreference helper, which calls the module's method on every request, with no caching in this
 * class.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_AppPreferenceFactory implements Factory<AppPreferences> {
  private final AppCoreModule module;

  public AppCoreModule_AppPreferenceFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return appPreference(module);
  }

  public static AppCoreModule_AppPreferenceFactory create(AppCoreModule module) {
    return new AppCoreModule_AppPreferenceFactory(module);
  }

  public static AppPreferences appPreference(AppCoreModule instance) {
    // A null from the module method is rejected with a NullPointerException rather than injected
    // into dependents.
    return Preconditions.checkNotNullFromProvides(instance.appPreference());
  }
}
