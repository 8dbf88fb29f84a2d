/*
 * Supplies OkHttpClient.Builder objects by passing the Application from its provider to
 * NetworkModule.okHttpClientBuilder through the static helper. The helper rejects a null result.
 */
package com.talvabex.appcore.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

// com.talvabex.appcore.di.NetworkModule.okHttpClientBuilder(android.app.Application)
public final class NetworkModule_OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_OkHttpClientBuilderFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each call returns a new builder carrying the base interceptors, but every builder points at
    // the module's single shared cache.
    return okHttpClientBuilder(module, applicationProvider.get());
  }

  public static NetworkModule_OkHttpClientBuilderFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_OkHttpClientBuilderFactory(module, applicationProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null instead of a builder.
   */
  public static OkHttpClient.Builder okHttpClientBuilder(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClientBuilder(application));
  }
}
