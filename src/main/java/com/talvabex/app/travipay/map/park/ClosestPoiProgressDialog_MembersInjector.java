/*
 * Dagger members injector for ClosestPoiProgressDialog. injectMembers takes one instance from each
 * of the two providers and writes it into the matching field through the static helpers, which
 * assign the fields directly. For that reason those fields must stay visible to this package.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.ClosestPoiManager;
import com.talvabex.appcore.providers.PoiProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosestPoiProgressDialog_MembersInjector implements MembersInjector<ClosestPoiProgressDialog> {
  private final Provider<ClosestPoiManager> closestPoiManagerProvider;

  private final Provider<PoiProvider> poiProvider;

  public ClosestPoiProgressDialog_MembersInjector(
      Provider<ClosestPoiManager> closestPoiManagerProvider, Provider<PoiProvider> poiProvider) {
    this.closestPoiManagerProvider = closestPoiManagerProvider;
    this.poiProvider = poiProvider;
  }

  public static MembersInjector<ClosestPoiProgressDialog> create(
      Provider<ClosestPoiManager> closestPoiManagerProvider, Provider<PoiProvider> poiProvider) {
    return new ClosestPoiProgressDialog_MembersInjector(closestPoiManagerProvider, poiProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared across dialogs depends on
   * how the bound types are scoped.
   */
  @Override
  public void injectMembers(ClosestPoiProgressDialog instance) {
    injectClosestPoiManager(instance, closestPoiManagerProvider.get());
    injectPoiProvider(instance, poiProvider.get());
  }

  public static void injectClosestPoiManager(ClosestPoiProgressDialog instance,
      ClosestPoiManager closestPoiManager) {
    instance.closestPoiManager = closestPoiManager;
  }

  public static void injectPoiProvider(ClosestPoiProgressDialog instance, PoiProvider poiProvider) {
    instance.poiProvider = poiProvider;
  }
}
