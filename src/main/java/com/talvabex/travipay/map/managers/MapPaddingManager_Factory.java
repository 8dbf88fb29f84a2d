/*
 * Creates MapPaddingManager for Dagger by constructing a new instance and running the stored
 * members injector on it, so each get() returns a separate object with mapController already set.
 */
package com.talvabex.travipay.map.managers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapPaddingManager_Factory implements Factory<MapPaddingManager> {
  private final MembersInjector<MapPaddingManager> mapPaddingManagerMembersInjector;

  public MapPaddingManager_Factory(MembersInjector<MapPaddingManager> mapPaddingManagerMembersInjector) {  
    // This is checked only when Java assertions are enabled.
    assert mapPaddingManagerMembersInjector != null;
    this.mapPaddingManagerMembersInjector = mapPaddingManagerMembersInjector;
  }

  @Override
  public MapPaddingManager get() {  
    // The constructor sets only leftRightPadding; mapController is filled here before the caller
    // receives the instance, so setPadding can rely on it being assigned.
    return MembersInjectors.injectMembers(mapPaddingManagerMembersInjector, new MapPaddingManager());
  }

  public static Factory<MapPaddingManager> create(MembersInjector<MapPaddingManager> mapPaddingManagerMembersInjector) {  
      return new MapPaddingManager_Factory(mapPaddingManagerMembersInjector);
  }
}
