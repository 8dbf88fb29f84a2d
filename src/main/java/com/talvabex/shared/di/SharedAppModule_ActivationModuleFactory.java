/*
 * Dagger factory for ActivationServiceProvider. Each get() resolves an Application and an
 * ActivationProvider from their providers, passes them to SharedAppModule.activationModule and
 * rejects a null result. get() calls the module every time and caches nothing itself.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedAppModule_ActivationModuleFactory implements Factory<ActivationServiceProvider> {
  private final SharedAppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ActivationProvider> activationProvider;

  public SharedAppModule_ActivationModuleFactory(
      SharedAppModule module,
      Provider<Application> applicationProvider,
      Provider<ActivationProvider> activationProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert activationProvider != null;
    this.activationProvider = activationProvider;
  }

  @Override
  public ActivationServiceProvider get() {  
    // The Application provider is resolved first, then the ActivationProvider, before the module
    // method runs.
    return Preconditions.checkNotNull(
        module.activationModule(applicationProvider.get(), activationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivationServiceProvider> create(
      SharedAppModule module,
      Provider<Application> applicationProvider,
      Provider<ActivationProvider> activationProvider) {  
    return new SharedAppModule_ActivationModuleFactory(module, applicationProvider, activationProvider);
  }

  /**
   * Calls the module with already resolved arguments, without the null check that get() applies.
   */
  public static ActivationServiceProvider proxyActivationModule(
      SharedAppModule instance, Application application, ActivationProvider activationProvider) {  
    return instance.activationModule(application, activationProvider);
  }
}
