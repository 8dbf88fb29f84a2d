/*
 * Builds a ParkPayPresenter for Dagger: each get call makes a new presenter with the no-argument
 * constructor and fills its injected fields through the members injector passed to create.
 */
package com.talvabex.travipay.park_payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * This class is generated for use with Dagger.
 */
public final class ParkPayPresenter_Factory implements Factory<ParkPayPresenter> {
  private final MembersInjector<ParkPayPresenter> parkPayPresenterMembersInjector;

  public ParkPayPresenter_Factory(MembersInjector<ParkPayPresenter> parkPayPresenterMembersInjector) {
    // This check runs only when Java assertions are enabled.
    assert parkPayPresenterMembersInjector != null;
    this.parkPayPresenterMembersInjector = parkPayPresenterMembersInjector;
  }

  @Override public ParkPayPresenter get() {
    return MembersInjectors.injectMembers(parkPayPresenterMembersInjector, new ParkPayPresenter());
  }

  public static Factory<ParkPayPresenter> create(MembersInjector<ParkPayPresenter> parkPayPresenterMembersInjector) {
    return new ParkPayPresenter_Factory(parkPayPresenterMembersInjector);
  }
}
