/*
 * Supplies the app's LocationManager on each get() call by passing the Application from
 * appProvider to the module's locationManager method. A null result from the module is turned into
 * a NullPointerException with the given message, so callers never receive null.
 */
package com.talvabex.travipay.di;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravipayAppModule_LocationManagerFactory implements Factory<LocationManager> {
  private final TravipayAppModule module;
  private final Provider<Application> appProvider;

  public TravipayAppModule_LocationManagerFactory(
      TravipayAppModule module, Provider<Application> appProvider) {
    // Assertions run only when the JVM enables them, so without that a null argument is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LocationManager get() {
    return Preconditions.checkNotNull(
        module.locationManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(
      TravipayAppModule module, Provider<Application> appProvider) {
    return new TravipayAppModule_LocationManagerFactory(module, appProvider);
  }
}
