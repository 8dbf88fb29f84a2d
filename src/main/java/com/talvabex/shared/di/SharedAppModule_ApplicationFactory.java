/*
 * Dagger factory that returns the Application held by SharedAppModule, so every consumer receives
 * the instance passed to the module's constructor.
 */
package com.talvabex.shared.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedAppModule_ApplicationFactory implements Factory<Application> {
  private final SharedAppModule module;

  public SharedAppModule_ApplicationFactory(SharedAppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    // Throws NullPointerException with this message if the module was built with a null
    // Application.
    return Preconditions.checkNotNull(
        module.application(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(SharedAppModule module) {  
    return new SharedAppModule_ApplicationFactory(module);
  }

  public static Application proxyApplication(SharedAppModule instance) {  
    return instance.application();
  }
}
