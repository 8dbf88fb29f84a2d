/*
 * Dagger factory for PredictiveParkingProvider. get() pulls a PredictiveParkingService from the
 * held Provider on each call and passes it to newInstance, so every get() returns a new provider
 * object.
 */
package com.talvabex.app.travipay.providers;

import com.talvabex.core.services.PredictiveParkingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictiveParkingProvider_Factory implements Factory<PredictiveParkingProvider> {
  private final Provider<PredictiveParkingService> predictiveParkingServiceProvider;

  public PredictiveParkingProvider_Factory(
      Provider<PredictiveParkingService> predictiveParkingServiceProvider) {
    this.predictiveParkingServiceProvider = predictiveParkingServiceProvider;
  }

  @Override
  public PredictiveParkingProvider get() {
    return newInstance(predictiveParkingServiceProvider.get());
  }

  public static PredictiveParkingProvider_Factory create(
      Provider<PredictiveParkingService> predictiveParkingServiceProvider) {
    return new PredictiveParkingProvider_Factory(predictiveParkingServiceProvider);
  }

  /**
   * Static creation path that needs no factory instance and takes the service directly instead of
   * through a Provider.
   */
  public static PredictiveParkingProvider newInstance(
      PredictiveParkingService predictiveParkingService) {
    return new PredictiveParkingProvider(predictiveParkingService);
  }
}
