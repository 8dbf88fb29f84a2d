/*
 * Creates ClosestPoiManager instances for Dagger. get() calls the empty constructor and then runs
 * the members injector, so each call returns a new object with all @Inject fields set.
 */
package com.talvabex.travipay.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClosestPoiManager_Factory implements Factory<ClosestPoiManager> {
  private final MembersInjector<ClosestPoiManager> closestPoiManagerMembersInjector;

  public ClosestPoiManager_Factory(MembersInjector<ClosestPoiManager> closestPoiManagerMembersInjector) {
    assert closestPoiManagerMembersInjector != null;
    this.closestPoiManagerMembersInjector = closestPoiManagerMembersInjector;
  }

  @Override
  public ClosestPoiManager get() {
    // The constructor sets nothing; the fields stay null until injectMembers fills them here.
    return MembersInjectors.injectMembers(closestPoiManagerMembersInjector, new ClosestPoiManager());
  }

  public static Factory<ClosestPoiManager> create(MembersInjector<ClosestPoiManager> closestPoiManagerMembersInjector) {
    return new ClosestPoiManager_Factory(closestPoiManagerMembersInjector);
  }
}
