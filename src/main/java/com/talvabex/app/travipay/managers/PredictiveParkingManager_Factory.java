/*
 * Dagger factory that builds a PredictiveParkingManager from providers of its two dependencies.
 */
package com.talvabex.app.travipay.managers;

import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.appcore.managers.RemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictiveParkingManager_Factory implements Factory<PredictiveParkingManager> {
  private final Provider<PredictiveParkingProvider> predictiveParkingProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public PredictiveParkingManager_Factory(
      Provider<PredictiveParkingProvider> predictiveParkingProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.predictiveParkingProvider = predictiveParkingProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public PredictiveParkingManager get() {
    // Each call reads both providers again and returns a new manager.
    return newInstance(predictiveParkingProvider.get(), remoteConfigManagerProvider.get());
  }

  public static PredictiveParkingManager_Factory create(
      Provider<PredictiveParkingProvider> predictiveParkingProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new PredictiveParkingManager_Factory(predictiveParkingProvider, remoteConfigManagerProvider);
  }

  /**
   * Static constructor path that lets generated component code build the manager from already
   * resolved dependencies.
   */
  public static PredictiveParkingManager newInstance(
      PredictiveParkingProvider predictiveParkingProvider, RemoteConfigManager remoteConfigManager) {
    return new PredictiveParkingManager(predictiveParkingProvider, remoteConfigManager);
  }
}
