/*
 * Delivers the module's MapActivity on each get(), rejecting a null result with a
 * NullPointerException carrying a fixed message.
 */
package com.talvabex.travipay.map.di;

import com.talvabex.travipay.map.MapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapActivityModule_ProvidesMapActivityFactory implements Factory<MapActivity> {
  private final MapActivityModule module;

  public MapActivityModule_ProvidesMapActivityFactory(MapActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MapActivity get() {
    // Calls the module anew on every get(); any caching comes from the activity scope wrapped
    // around this factory.
    return Preconditions.checkNotNull(
        module.providesMapActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapActivity> create(MapActivityModule module) {
    return new MapActivityModule_ProvidesMapActivityFactory(module);
  }

  /** Proxies {@link MapActivityModule#providesMapActivity()}. */
  public static MapActivity proxyProvidesMapActivity(MapActivityModule instance) {
    // Skips the null check done in get().
    return instance.providesMapActivity();
  }
}
