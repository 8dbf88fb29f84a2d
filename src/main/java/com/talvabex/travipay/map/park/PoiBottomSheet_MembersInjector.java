/*
 * Fills PoiBottomSheet's presenter and parkManager fields from two providers, either together
 * through injectMembers or one at a time through the static helpers. Each call asks its provider
 * for a value at the moment of injection, and the sheet keeps whatever the provider returns then.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.ParkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiBottomSheet_MembersInjector implements MembersInjector<PoiBottomSheet> {
  private final Provider<ParkScreenPresenter> presenterProvider;

  private final Provider<ParkManager> parkManagerProvider;

  public PoiBottomSheet_MembersInjector(
      Provider<ParkScreenPresenter> presenterProvider, Provider<ParkManager> parkManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
  }

  public static MembersInjector<PoiBottomSheet> create(
      Provider<ParkScreenPresenter> presenterProvider, Provider<ParkManager> parkManagerProvider) {
    return new PoiBottomSheet_MembersInjector(presenterProvider, parkManagerProvider);
  }

  @Override
  public void injectMembers(PoiBottomSheet instance) {
    // Only injectMembers rejects a null sheet with this message; the static helpers fail with a
    // plain NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectPresenter(
      PoiBottomSheet instance, Provider<ParkScreenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectParkManager(
      PoiBottomSheet instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }
}
