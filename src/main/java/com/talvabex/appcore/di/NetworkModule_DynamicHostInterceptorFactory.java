/*
 * Supplies the dynamic host interceptor by calling NetworkModule.dynamicHostInterceptor through
 * the static helper. The helper rejects a null result.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_DynamicHostInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_DynamicHostInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return dynamicHostInterceptor(module);
  }

  public static NetworkModule_DynamicHostInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_DynamicHostInterceptorFactory(module);
  }

  /**
   * No dependencies, so only the module instance is needed; each call creates a new interceptor.
   */
  public static Interceptor dynamicHostInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dynamicHostInterceptor());
  }
}
