/*
 * Builds PoiManager instances: get constructs one with the provided Application, then fills its
 * @Inject fields through the members injector.
 */
package com.talvabex.travipay.map;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoiManager_Factory implements Factory<PoiManager> {
  private final MembersInjector<PoiManager> poiManagerMembersInjector;

  private final Provider<Application> applicationProvider;

  public PoiManager_Factory(
      MembersInjector<PoiManager> poiManagerMembersInjector,
      Provider<Application> applicationProvider) {
    assert poiManagerMembersInjector != null;
    this.poiManagerMembersInjector = poiManagerMembersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PoiManager get() {
    // The constructor runs before injection, so the colors are resolved before fields like
    // mapController are set. Nothing is cached here, so each call makes a new instance.
    return MembersInjectors.injectMembers(
        poiManagerMembersInjector, new PoiManager(applicationProvider.get()));
  }

  /**
   * Same as calling the constructor; both arguments must be non-null.
   */
  public static Factory<PoiManager> create(
      MembersInjector<PoiManager> poiManagerMembersInjector,
      Provider<Application> applicationProvider) {
    return new PoiManager_Factory(poiManagerMembersInjector, applicationProvider);
  }
}
