/*
 * Exposes the platform LocationManager to a Dagger graph: get forwards to the static
 * locationManager helper, which asks the module for it on every call.
 */
package com.talvabex.appcore.di;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_LocationManagerFactory implements Factory<LocationManager> {
  private final AppCoreModule module;

  public AppCoreModule_LocationManagerFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public LocationManager get() {
    return locationManager(module);
  }

  public static AppCoreModule_LocationManagerFactory create(AppCoreModule module) {
    return new AppCoreModule_LocationManagerFactory(module);
  }

  public static LocationManager locationManager(AppCoreModule instance) {
    // If the module yields null, a NullPointerException is raised here rather than later in a
    // dependent.
    return Preconditions.checkNotNullFromProvides(instance.locationManager());
  }
}
