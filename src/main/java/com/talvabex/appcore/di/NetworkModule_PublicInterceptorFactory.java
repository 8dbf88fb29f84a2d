/*
 * Supplies the Interceptor from NetworkModule.publicInterceptor() to the Dagger graph; get() calls
 * that module method on every invocation, and a null return is turned into a NullPointerException
 * by checkNotNullFromProvides.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_PublicInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_PublicInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return publicInterceptor(module);
  }

  public static NetworkModule_PublicInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_PublicInterceptorFactory(module);
  }

  public static Interceptor publicInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.publicInterceptor());
  }
}
