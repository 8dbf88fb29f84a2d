/*
 * Builds SimCardOperatorManager objects for injection: the factory keeps a provider of
 * SimCardManager, and each get call pulls one SimCardManager from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.talvabex.activation.manager;

import com.talvabex.core.managers.SimCardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimCardOperatorManager_Factory implements Factory<SimCardOperatorManager> {
  private final Provider<SimCardManager> simCardManagerProvider;

  public SimCardOperatorManager_Factory(Provider<SimCardManager> simCardManagerProvider) {
    this.simCardManagerProvider = simCardManagerProvider;
  }

  @Override
  public SimCardOperatorManager get() {
    // The SimCardManager is resolved here, at request time, not when the factory is created.
    return newInstance(simCardManagerProvider.get());
  }

  public static SimCardOperatorManager_Factory create(
      Provider<SimCardManager> simCardManagerProvider) {
    return new SimCardOperatorManager_Factory(simCardManagerProvider);
  }

  public static SimCardOperatorManager newInstance(SimCardManager simCardManager) {
    return new SimCardOperatorManager(simCardManager);
  }
}
