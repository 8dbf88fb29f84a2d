/*
 * Produces an OkHttpClient by passing an OkHttpClient.Builder and two interceptors to
 * NetworkModule.publicTenantOkHttpClient(). On every get() the builder, the public interceptor and
 * the dynamic-host interceptor are fetched from their providers in that argument order. The module
 * method decides how they are combined into the client, and a null result becomes a
 * NullPointerException.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_PublicTenantOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Interceptor> publicInterceptorProvider;

  /**
   * Both interceptor providers have the same Interceptor type, so only their position in the
   * constructor and in publicTenantOkHttpClient() tells them apart. If the two are swapped, the
   * code still compiles, but each interceptor lands in the other's slot.
   */
  private final Provider<Interceptor> dynamicHostInterceptorProvider;

  public NetworkModule_PublicTenantOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> publicInterceptorProvider,
      Provider<Interceptor> dynamicHostInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.publicInterceptorProvider = publicInterceptorProvider;
    this.dynamicHostInterceptorProvider = dynamicHostInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return publicTenantOkHttpClient(module, builderProvider.get(), publicInterceptorProvider.get(), dynamicHostInterceptorProvider.get());
  }

  public static NetworkModule_PublicTenantOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> publicInterceptorProvider,
      Provider<Interceptor> dynamicHostInterceptorProvider) {
    return new NetworkModule_PublicTenantOkHttpClientFactory(module, builderProvider, publicInterceptorProvider, dynamicHostInterceptorProvider);
  }

  public static OkHttpClient publicTenantOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder, Interceptor publicInterceptor,
      Interceptor dynamicHostInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.publicTenantOkHttpClient(builder, publicInterceptor, dynamicHostInterceptor));
  }
}
