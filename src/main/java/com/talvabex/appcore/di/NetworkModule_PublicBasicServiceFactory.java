/*
 * Supplies PublicBasicService. get() takes a Retrofit builder and an OkHttpClient from their
 * providers, then NetworkModule.publicBasicService sets the AppConfig service URL and that client
 * before building. The static helper rejects a null result.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.services.PublicBasicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_PublicBasicServiceFactory implements Factory<PublicBasicService> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_PublicBasicServiceFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PublicBasicService get() {
    // Both providers are read on every call, and the module overwrites base URL and client on the
    // builder, so settings from other services do not leak in.
    return publicBasicService(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_PublicBasicServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_PublicBasicServiceFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  /**
   * Static entry for callers holding ready instances; checkNotNullFromProvides throws if the
   * created service is null.
   */
  public static PublicBasicService publicBasicService(NetworkModule instance,
      Retrofit.Builder builder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.publicBasicService(builder, okHttpClient));
  }
}
