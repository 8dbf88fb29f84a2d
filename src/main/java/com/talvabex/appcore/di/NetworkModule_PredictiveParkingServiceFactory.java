/*
 * Supplies PredictiveParkingService. get() takes a Retrofit builder and an OkHttpClient from their
 * providers, then NetworkModule.predictiveParkingService sets the constructor's base URL and that
 * client before building. The static helper rejects a null result.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.services.PredictiveParkingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_PredictiveParkingServiceFactory implements Factory<PredictiveParkingService> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * The module method pairs whichever client this provides with the predictive-parking base URL,
   * so it has to deliver the client carrying the API-key interceptor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_PredictiveParkingServiceFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PredictiveParkingService get() {
    // The Retrofit builder may be shared with other services; the module overwrites its base URL
    // and client before build, so earlier settings do not carry over.
    return predictiveParkingService(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_PredictiveParkingServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_PredictiveParkingServiceFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  public static PredictiveParkingService predictiveParkingService(NetworkModule instance,
      Retrofit.Builder builder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.predictiveParkingService(builder, okHttpClient));
  }
}
