/*
 * Delivers the module's MapController on each get(), throwing NullPointerException with a fixed
 * message when the module returns null.
 */
package com.talvabex.travipay.map.di;

import com.talvabex.travipay.map.MapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapActivityModule_ProvidesMapControllerFactory
    implements Factory<MapController> {
  private final MapActivityModule module;

  public MapActivityModule_ProvidesMapControllerFactory(MapActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MapController get() {
    // Because the module returns the same stored field each time, repeated calls give the same
    // MapController.
    return Preconditions.checkNotNull(
        module.providesMapController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapController> create(MapActivityModule module) {
    return new MapActivityModule_ProvidesMapControllerFactory(module);
  }

  /** Proxies {@link MapActivityModule#providesMapController()}. */
  public static MapController proxyProvidesMapController(MapActivityModule instance) {
    // Returns whatever the module holds, null included, since this path has no check.
    return instance.providesMapController();
  }
}
