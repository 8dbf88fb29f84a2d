/*
 * Exposes the module's FenceStore to a Dagger graph with no inputs: get and the static fenceStore
 * helper both call the module method anew per request.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.FenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_FenceStoreFactory implements Factory<FenceStore> {
  private final AppCoreModule module;

  public AppCoreModule_FenceStoreFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public FenceStore get() {
    return fenceStore(module);
  }

  public static AppCoreModule_FenceStoreFactory create(AppCoreModule module) {
    return new AppCoreModule_FenceStoreFactory(module);
  }

  public static FenceStore fenceStore(AppCoreModule instance) {
    // A null store from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.fenceStore());
  }
}
