/*
 * Dagger factory that returns the AppSetup held by SharedAppModule; every get() gives that same
 * object, and a null AppSetup makes it throw.
 */
package com.talvabex.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedAppModule_ProvideAppSetupFactory implements Factory<AppSetup> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideAppSetupFactory(SharedAppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AppSetup get() {  
    return Preconditions.checkNotNull(
        module.provideAppSetup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppSetup> create(SharedAppModule module) {  
    return new SharedAppModule_ProvideAppSetupFactory(module);
  }

  /**
   * Returns the module's AppSetup directly, without the null check.
   */
  public static AppSetup proxyProvideAppSetup(SharedAppModule instance) {  
    return instance.provideAppSetup();
  }
}
