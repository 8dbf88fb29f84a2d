/*
 * Supplies SimCardOperatorManager instances by calling ActivationModule's provider method. On
 * every call, get pulls a fresh SimCardManager from its Provider and passes it, together with the
 * module, to the static providesSimCardOperatorManager.
 */
package com.talvabex.activation.di;

import com.talvabex.activation.manager.SimCardOperatorManager;
import com.talvabex.core.managers.SimCardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivationModule_ProvidesSimCardOperatorManagerFactory implements Factory<SimCardOperatorManager> {
  private final ActivationModule module;

  private final Provider<SimCardManager> simCardManagerProvider;

  public ActivationModule_ProvidesSimCardOperatorManagerFactory(ActivationModule module,
      Provider<SimCardManager> simCardManagerProvider) {
    this.module = module;
    this.simCardManagerProvider = simCardManagerProvider;
  }

  @Override
  public SimCardOperatorManager get() {
    return providesSimCardOperatorManager(module, simCardManagerProvider.get());
  }

  /**
   * This gives the same result as calling the constructor directly.
   */
  public static ActivationModule_ProvidesSimCardOperatorManagerFactory create(
      ActivationModule module, Provider<SimCardManager> simCardManagerProvider) {
    return new ActivationModule_ProvidesSimCardOperatorManagerFactory(module, simCardManagerProvider);
  }

  public static SimCardOperatorManager providesSimCardOperatorManager(ActivationModule instance,
      SimCardManager simCardManager) {
    // checkNotNullFromProvides throws if the module method returns null, so this factory never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesSimCardOperatorManager(simCardManager));
  }
}
