/*
 * Dagger factory that returns the ActivationSetup stored in a SharedAppModule, so every get()
 * yields that same object.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.activation.ActivationSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedAppModule_ActivationSetupFactory implements Factory<ActivationSetup> {
  private final SharedAppModule module;

  public SharedAppModule_ActivationSetupFactory(SharedAppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivationSetup get() {  
    // A module built with a null ActivationSetup makes get() throw NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.activationSetup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivationSetup> create(SharedAppModule module) {  
    return new SharedAppModule_ActivationSetupFactory(module);
  }

  /**
   * Returns the module's value directly, without the null check.
   */
  public static ActivationSetup proxyActivationSetup(SharedAppModule instance) {  
    return instance.activationSetup();
  }
}
