/*
 * Builds a ParkScreenPresenter with its no-argument constructor and then fills its @Inject fields
 * through the given members injector. create is the static entry point that wraps that injector.
 */
package com.talvabex.travipay.map.park;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkScreenPresenter_Factory
        implements Factory<ParkScreenPresenter> {
  private final MembersInjector<ParkScreenPresenter> parkScreenPresenterMembersInjector;

  public ParkScreenPresenter_Factory(
      MembersInjector<ParkScreenPresenter> parkScreenPresenterMembersInjector) {
    // Checked only when assertions are enabled at runtime.
    assert parkScreenPresenterMembersInjector != null;
    this.parkScreenPresenterMembersInjector = parkScreenPresenterMembersInjector;
  }

  @Override
  public ParkScreenPresenter get() {
    return MembersInjectors.injectMembers(
        parkScreenPresenterMembersInjector, new ParkScreenPresenter());
  }

  public static Factory<ParkScreenPresenter> create(
      MembersInjector<ParkScreenPresenter> parkScreenPresenterMembersInjector) {
    return new ParkScreenPresenter_Factory(parkScreenPresenterMembersInjector);
  }
}
