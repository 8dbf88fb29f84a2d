/*
 * Supplies the public-basic OkHttpClient. get() takes a builder and the public interceptor from
 * their providers and passes them to NetworkModule.publicBasicOkHttpClient through the static
 * helper. The helper rejects a null result. Nothing is cached in this factory.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_PublicBasicOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Interceptor> publicInterceptorProvider;

  public NetworkModule_PublicBasicOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> publicInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.publicInterceptorProvider = publicInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new builder per call means this client gets only the base interceptors plus the public
    // one, with no dynamic host interceptor.
    return publicBasicOkHttpClient(module, builderProvider.get(), publicInterceptorProvider.get());
  }

  public static NetworkModule_PublicBasicOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> publicInterceptorProvider) {
    return new NetworkModule_PublicBasicOkHttpClientFactory(module, builderProvider, publicInterceptorProvider);
  }

  /**
   * Static entry that skips the providers; checkNotNullFromProvides throws if the module returns
   * null.
   */
  public static OkHttpClient publicBasicOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder, Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.publicBasicOkHttpClient(builder, interceptor));
  }
}
