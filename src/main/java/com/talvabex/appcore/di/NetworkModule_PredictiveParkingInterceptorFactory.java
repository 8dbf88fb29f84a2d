/*
 * Supplies the predictive-parking interceptor by calling
 * NetworkModule.predictiveParkingInterceptor, which builds it with the API key the module was
 * constructed with. The static helper rejects a null result.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_PredictiveParkingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_PredictiveParkingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return predictiveParkingInterceptor(module);
  }

  public static NetworkModule_PredictiveParkingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_PredictiveParkingInterceptorFactory(module);
  }

  /**
   * Each call creates a new interceptor holding the module's API key.
   */
  public static Interceptor predictiveParkingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.predictiveParkingInterceptor());
  }
}
