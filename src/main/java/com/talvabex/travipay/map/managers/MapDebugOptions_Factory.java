/*
 * Creates MapDebugOptions for Dagger. get() constructs a new instance and then runs the stored
 * members injector on it, so every call returns a separate object with its fields injected.
 */
package com.talvabex.travipay.map.managers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapDebugOptions_Factory implements Factory<MapDebugOptions> {
  private final MembersInjector<MapDebugOptions> mapDebugOptionsMembersInjector;

  public MapDebugOptions_Factory(MembersInjector<MapDebugOptions> mapDebugOptionsMembersInjector) {  
    // This is checked only when Java assertions are enabled.
    assert mapDebugOptionsMembersInjector != null;
    this.mapDebugOptionsMembersInjector = mapDebugOptionsMembersInjector;
  }

  @Override
  public MapDebugOptions get() {  
    // MembersInjectors.injectMembers returns the instance it injected, so construction and
    // injection fit in one expression.
    return MembersInjectors.injectMembers(mapDebugOptionsMembersInjector, new MapDebugOptions());
  }

  public static Factory<MapDebugOptions> create(MembersInjector<MapDebugOptions> mapDebugOptionsMembersInjector) {  
      return new MapDebugOptions_Factory(mapDebugOptionsMembersInjector);
  }
}
