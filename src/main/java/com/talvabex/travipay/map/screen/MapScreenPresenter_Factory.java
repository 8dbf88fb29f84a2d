/*
 * Builds a MapScreenPresenter with its no-argument constructor and then passes the new object to
 * the stored members injector. Every presenter that get() returns therefore already has its
 * injected fields set. The static create method wraps a given injector in a new factory.
 */
package com.talvabex.travipay.map.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapScreenPresenter_Factory implements Factory<MapScreenPresenter> {
  private final MembersInjector<MapScreenPresenter> mapScreenPresenterMembersInjector;

  public MapScreenPresenter_Factory(
      MembersInjector<MapScreenPresenter> mapScreenPresenterMembersInjector) {
    assert mapScreenPresenterMembersInjector != null;
    this.mapScreenPresenterMembersInjector = mapScreenPresenterMembersInjector;
  }

  @Override
  public MapScreenPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance, so each get() call yields a new, fully injected presenter.
    return MembersInjectors.injectMembers(
        mapScreenPresenterMembersInjector, new MapScreenPresenter());
  }

  public static Factory<MapScreenPresenter> create(
      MembersInjector<MapScreenPresenter> mapScreenPresenterMembersInjector) {
    return new MapScreenPresenter_Factory(mapScreenPresenterMembersInjector);
  }
}
