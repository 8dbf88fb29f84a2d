/*
 * Fills PoiInfoProgressDialog's two injected fields from their providers. injectMembers sets both
 * at once, and each static helper sets one.
 */
package com.talvabex.travipay.map;

import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiInfoProgressDialog_MembersInjector
    implements MembersInjector<PoiInfoProgressDialog> {
  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<TravipayProvider> providerProvider;

  public PoiInfoProgressDialog_MembersInjector(
      Provider<ParkManager> parkManagerProvider, Provider<TravipayProvider> providerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, on its first get() in injectMembers.
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<PoiInfoProgressDialog> create(
      Provider<ParkManager> parkManagerProvider, Provider<TravipayProvider> providerProvider) {
    return new PoiInfoProgressDialog_MembersInjector(parkManagerProvider, providerProvider);
  }

  @Override
  public void injectMembers(PoiInfoProgressDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from each provider, so whether dialogs share a ParkManager or
    // TravipayProvider depends on how those providers are scoped.
    instance.parkManager = parkManagerProvider.get();
    instance.provider = providerProvider.get();
  }

  public static void injectParkManager(
      PoiInfoProgressDialog instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectProvider(
      PoiInfoProgressDialog instance, Provider<TravipayProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
