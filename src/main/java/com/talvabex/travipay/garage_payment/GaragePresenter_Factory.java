/*
 * Supplies GaragePresenter instances for injection. get() builds a new presenter with its
 * constructor and then runs the members injector on it, so each call returns a fresh, injected
 * object.
 */
package com.talvabex.travipay.garage_payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GaragePresenter_Factory implements Factory<GaragePresenter> {
  private final MembersInjector<GaragePresenter> garagePresenterMembersInjector;

  public GaragePresenter_Factory(MembersInjector<GaragePresenter> garagePresenterMembersInjector) {
    // This check runs only when JVM assertions are enabled.
    assert garagePresenterMembersInjector != null;
    this.garagePresenterMembersInjector = garagePresenterMembersInjector;
  }

  @Override
  public GaragePresenter get() {
    return MembersInjectors.injectMembers(
        garagePresenterMembersInjector, new GaragePresenter());
  }

  public static Factory<GaragePresenter> create(
      MembersInjector<GaragePresenter> garagePresenterMembersInjector) {
    return new GaragePresenter_Factory(garagePresenterMembersInjector);
  }
}
