/*
 * Yields the UserService by calling NetworkModule.userService() with a Retrofit.Builder and an
 * OkHttpClient from providers. It has the same shape as the public service factory, but the client
 * provider handed in here decides which OkHttpClient backs the user calls. Every get() reads both
 * providers again and runs the module method again; checkNotNullFromProvides turns a null result
 * into a NullPointerException.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_UserServiceFactory implements Factory<UserService> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_UserServiceFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserService get() {
    return userService(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_UserServiceFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_UserServiceFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  public static UserService userService(NetworkModule instance, Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.userService(retrofitBuilder, okHttpClient));
  }
}
