/*
 * Supplies the Retrofit.Builder binding by passing the Gson instance from gsonProvider to
 * NetworkModule.baseRetrofitBuilder through the static helper. The helper rejects a null result.
 */
package com.talvabex.appcore.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_BaseRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_BaseRetrofitBuilderFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return baseRetrofitBuilder(module, gsonProvider.get());
  }

  public static NetworkModule_BaseRetrofitBuilderFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_BaseRetrofitBuilderFactory(module, gsonProvider);
  }

  /**
   * Each call builds a new Retrofit.Builder; sharing one across services depends on how this
   * factory is wrapped.
   */
  public static Retrofit.Builder baseRetrofitBuilder(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.baseRetrofitBuilder(gson));
  }
}
