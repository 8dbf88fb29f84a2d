/*
 * Dagger factory for ParkManager: each get() builds a new instance with the empty constructor,
 * then runs the members injector to fill its @Inject fields before returning it.
 */
package com.talvabex.travipay.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkManager_Factory implements Factory<ParkManager> {
  private final MembersInjector<ParkManager> parkManagerMembersInjector;

  public ParkManager_Factory(MembersInjector<ParkManager> parkManagerMembersInjector) {  
    // Assertions run only when they are enabled in the JVM.
    assert parkManagerMembersInjector != null;
    this.parkManagerMembersInjector = parkManagerMembersInjector;
  }

  @Override
  public ParkManager get() {  
    return MembersInjectors
        .injectMembers(parkManagerMembersInjector, new ParkManager());
  }

  public static Factory<ParkManager> create(
      MembersInjector<ParkManager> parkManagerMembersInjector) {  
    return new ParkManager_Factory(parkManagerMembersInjector);
  }
}
