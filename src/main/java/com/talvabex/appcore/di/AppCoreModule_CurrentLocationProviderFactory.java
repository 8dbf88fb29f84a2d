/*
 * Supplies a CurrentLocationProvider to a Dagger graph and needs no dependencies of its own. get
 * routes through the static currentLocationProvider helper to the module method, which runs each
 * time get is called.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.managers.CurrentLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_CurrentLocationProviderFactory implements Factory<CurrentLocationProvider> {
  private final AppCoreModule module;

  public AppCoreModule_CurrentLocationProviderFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public CurrentLocationProvider get() {
    return currentLocationProvider(module);
  }

  public static AppCoreModule_CurrentLocationProviderFactory create(AppCoreModule module) {
    return new AppCoreModule_CurrentLocationProviderFactory(module);
  }

  public static CurrentLocationProvider currentLocationProvider(AppCoreModule instance) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.currentLocationProvider());
  }
}
