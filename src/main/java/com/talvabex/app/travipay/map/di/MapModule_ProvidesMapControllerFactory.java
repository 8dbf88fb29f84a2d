/*
 * Supplies MapModule's MapController for injection; each get() returns the controller the module
 * created in its constructor.
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.travipay.map.MapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvidesMapControllerFactory implements Factory<MapController> {
  private final MapModule module;

  public MapModule_ProvidesMapControllerFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapController get() {
    return providesMapController(module);
  }

  public static MapModule_ProvidesMapControllerFactory create(MapModule module) {
    return new MapModule_ProvidesMapControllerFactory(module);
  }

  /**
   * A null controller from the module is rejected with an exception instead of being handed to a
   * consumer.
   */
  public static MapController providesMapController(MapModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesMapController());
  }
}
