/*
 * Supplies the predictive-parking OkHttpClient. get() takes a builder and an interceptor from
 * their providers and passes them to NetworkModule.predictiveParkingOkHttpClient through the
 * static helper. The helper rejects a null result. No client is cached here.
 */
package com.talvabex.appcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_PredictiveParkingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Interceptor> predictiveParkingInterceptorProvider;

  public NetworkModule_PredictiveParkingOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> predictiveParkingInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.predictiveParkingInterceptorProvider = predictiveParkingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A new builder per call keeps this client's API-key interceptor out of the other clients
    // built from the same recipe.
    return predictiveParkingOkHttpClient(module, builderProvider.get(), predictiveParkingInterceptorProvider.get());
  }

  public static NetworkModule_PredictiveParkingOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<Interceptor> predictiveParkingInterceptorProvider) {
    return new NetworkModule_PredictiveParkingOkHttpClientFactory(module, builderProvider, predictiveParkingInterceptorProvider);
  }

  /**
   * Static entry that skips the providers; checkNotNullFromProvides throws if the module returns
   * null.
   */
  public static OkHttpClient predictiveParkingOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder, Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.predictiveParkingOkHttpClient(builder, interceptor));
  }
}
