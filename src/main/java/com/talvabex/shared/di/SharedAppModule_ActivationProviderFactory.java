/*
 * Dagger factory for ActivationProvider. Each get() fetches the Application from its provider and
 * passes it to SharedAppModule.activationProvider. A null result triggers a NullPointerException
 * with a fixed message.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedAppModule_ActivationProviderFactory implements Factory<ActivationProvider> {
  private final SharedAppModule module;
  private final Provider<Application> applicationProvider;

  public SharedAppModule_ActivationProviderFactory(
      SharedAppModule module, Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivationProvider get() {  
    // The module method creates a new ActivationProviderBase on every call, and the factory keeps
    // no instance.
    return Preconditions.checkNotNull(
        module.activationProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivationProvider> create(
      SharedAppModule module, Provider<Application> applicationProvider) {  
    return new SharedAppModule_ActivationProviderFactory(module, applicationProvider);
  }
}
