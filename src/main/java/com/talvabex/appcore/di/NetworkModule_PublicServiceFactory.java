/*
 * Builds the PublicService by passing a Retrofit.Builder and an OkHttpClient, both taken from
 * their providers, to NetworkModule.publicService(). Each get() asks both providers again and
 * calls the module method again, so sharing one instance has to come from how this factory is
 * wrapped. The static publicService() serves callers that already hold both dependencies. A null
 * result from the module throws a NullPointerException.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.services.PublicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_PublicServiceFactory implements Factory<PublicService> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_PublicServiceFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PublicService get() {
    return publicService(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_PublicServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_PublicServiceFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  public static PublicService publicService(NetworkModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.publicService(retrofitBuilder, okHttpClient));
  }
}
