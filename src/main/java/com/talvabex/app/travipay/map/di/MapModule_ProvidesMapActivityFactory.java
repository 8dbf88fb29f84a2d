/*
 * Supplies the MapActivity held by a MapModule for injection, reading it from the module on each
 * get().
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.travipay.map.MapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvidesMapActivityFactory implements Factory<MapActivity> {
  private final MapModule module;

  public MapModule_ProvidesMapActivityFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapActivity get() {
    return providesMapActivity(module);
  }

  public static MapModule_ProvidesMapActivityFactory create(MapModule module) {
    return new MapModule_ProvidesMapActivityFactory(module);
  }

  /**
   * Throws if the module returns null, because this binding may not be null.
   */
  public static MapActivity providesMapActivity(MapModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesMapActivity());
  }
}
