/*
 * Exposes AppCoreModule.provideSimCardManager as a Factory that needs only the module; get()
 * forwards straight to the static helper.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.managers.SimCardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCoreModule_ProvideSimCardManagerFactory implements Factory<SimCardManager> {
  private final AppCoreModule module;

  public AppCoreModule_ProvideSimCardManagerFactory(AppCoreModule module) {
    this.module = module;
  }

  @Override
  public SimCardManager get() {
    return provideSimCardManager(module);
  }

  public static AppCoreModule_ProvideSimCardManagerFactory create(AppCoreModule module) {
    return new AppCoreModule_ProvideSimCardManagerFactory(module);
  }

  public static SimCardManager provideSimCardManager(AppCoreModule instance) {
    // Runs the module method on every call with no caching, and throws NullPointerException if it
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSimCardManager());
  }
}
