/*
 * Dagger members injector that assigns the parking service provider and the POI provider into a
 * StopInfoProgressDialog. It resolves each Provider once per injectMembers call. The static
 * helpers write the dialog's package-private fields directly and can be called individually.
 */
package com.talvabex.app.travipay.map.dialogs;

import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.core.providers.ParkingServiceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopInfoProgressDialog_MembersInjector implements MembersInjector<StopInfoProgressDialog> {
  private final Provider<ParkingServiceProvider> parkingServiceProvider;

  private final Provider<PoiProvider> poiProvider;

  public StopInfoProgressDialog_MembersInjector(
      Provider<ParkingServiceProvider> parkingServiceProvider,
      Provider<PoiProvider> poiProvider) {
    this.parkingServiceProvider = parkingServiceProvider;
    this.poiProvider = poiProvider;
  }

  public static MembersInjector<StopInfoProgressDialog> create(
      Provider<ParkingServiceProvider> parkingServiceProvider,
      Provider<PoiProvider> poiProvider) {
    return new StopInfoProgressDialog_MembersInjector(parkingServiceProvider, poiProvider);
  }

  @Override
  public void injectMembers(StopInfoProgressDialog instance) {
    // The order follows the constructor parameters. Whether get() returns a new or a shared
    // instance depends on how each binding is scoped in the component.
    injectParkingServiceProvider(instance, parkingServiceProvider.get());
    injectPoiProvider(instance, poiProvider.get());
  }

  public static void injectParkingServiceProvider(StopInfoProgressDialog instance,
      ParkingServiceProvider parkingServiceProvider) {
    instance.parkingServiceProvider = parkingServiceProvider;
  }

  public static void injectPoiProvider(StopInfoProgressDialog instance, PoiProvider poiProvider) {
    instance.poiProvider = poiProvider;
  }
}
