/*
 * Supplies CurrentLocationProvider objects for dependency injection. The factory has no state, so
 * create returns one shared INSTANCE, while get and newCurrentLocationProvider construct a new
 * object on each call.
 */
package com.talvabex.travipay.managers;

import dagger.internal.Factory;

public final class CurrentLocationProvider_Factory implements Factory<CurrentLocationProvider> {
  private static final CurrentLocationProvider_Factory INSTANCE =
      new CurrentLocationProvider_Factory();

  @Override
  public CurrentLocationProvider get() {
    return new CurrentLocationProvider();
  }

  public static Factory<CurrentLocationProvider> create() {
    return INSTANCE;
  }

  public static CurrentLocationProvider newCurrentLocationProvider() {
    return new CurrentLocationProvider();
  }
}
