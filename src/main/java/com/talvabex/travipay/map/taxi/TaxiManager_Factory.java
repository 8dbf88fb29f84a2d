/*
 * Builds a fresh TaxiManager on each get() by calling its empty constructor and then running the
 * members injector over it. The activity, controller and presenter fields are therefore set before
 * the caller receives the object.
 */
package com.talvabex.travipay.map.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaxiManager_Factory implements Factory<TaxiManager> {
  private final MembersInjector<TaxiManager> taxiManagerMembersInjector;

  public TaxiManager_Factory(MembersInjector<TaxiManager> taxiManagerMembersInjector) {
    assert taxiManagerMembersInjector != null;
    this.taxiManagerMembersInjector = taxiManagerMembersInjector;
  }

  @Override
  public TaxiManager get() {
    return MembersInjectors.injectMembers(
        taxiManagerMembersInjector, new TaxiManager());
  }

  public static Factory<TaxiManager> create(
      MembersInjector<TaxiManager> taxiManagerMembersInjector) {
    return new TaxiManager_Factory(taxiManagerMembersInjector);
  }
}
