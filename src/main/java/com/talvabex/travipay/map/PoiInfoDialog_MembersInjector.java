/*
 * Fills PoiInfoDialog's parkManager and mapActivity fields from their providers. injectMembers
 * sets both fields and throws NullPointerException for a null dialog. The static methods each set
 * one field from the provider they are given.
 */
package com.talvabex.travipay.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiInfoDialog_MembersInjector implements MembersInjector<PoiInfoDialog> {
  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<MapActivity> mapActivityProvider;

  public PoiInfoDialog_MembersInjector(
      Provider<ParkManager> parkManagerProvider, Provider<MapActivity> mapActivityProvider) {
    // Assertions check only with the JVM flag enabled; otherwise a null provider fails in
    // injectMembers.
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert mapActivityProvider != null;
    this.mapActivityProvider = mapActivityProvider;
  }

  public static MembersInjector<PoiInfoDialog> create(
      Provider<ParkManager> parkManagerProvider, Provider<MapActivity> mapActivityProvider) {
    return new PoiInfoDialog_MembersInjector(parkManagerProvider, mapActivityProvider);
  }

  @Override
  public void injectMembers(PoiInfoDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are called right away, so the dialog holds resolved instances rather than
    // providers.
    instance.parkManager = parkManagerProvider.get();
    instance.mapActivity = mapActivityProvider.get();
  }

  public static void injectParkManager(
      PoiInfoDialog instance, Provider<ParkManager> parkManagerProvider) {
    // Sets just this field, leaving mapActivity untouched.
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectMapActivity(
      PoiInfoDialog instance, Provider<MapActivity> mapActivityProvider) {
    instance.mapActivity = mapActivityProvider.get();
  }
}
