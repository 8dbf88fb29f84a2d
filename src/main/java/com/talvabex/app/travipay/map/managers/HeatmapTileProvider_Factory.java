/*
 * A Dagger factory that builds HeatmapTileProvider in two steps: newInstance calls the @Inject
 * constructor, then get fills the httpClient and publicService fields through
 * HeatmapTileProvider_MembersInjector. Each get call reads fresh values from both providers and
 * returns a new instance.
 */
package com.talvabex.app.travipay.map.managers;

import com.talvabex.core.services.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HeatmapTileProvider_Factory implements Factory<HeatmapTileProvider> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<PublicService> publicServiceProvider;

  public HeatmapTileProvider_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<PublicService> publicServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  @Override
  public HeatmapTileProvider get() {
    HeatmapTileProvider instance = newInstance();
    // The fields are set only after construction, so the constructor must not use httpClient or
    // publicService; it touches only the zoom bounds and debug values.
    HeatmapTileProvider_MembersInjector.injectHttpClient(instance, httpClientProvider.get());
    HeatmapTileProvider_MembersInjector.injectPublicService(instance, publicServiceProvider.get());
    return instance;
  }

  public static HeatmapTileProvider_Factory create(Provider<OkHttpClient> httpClientProvider,
      Provider<PublicService> publicServiceProvider) {
    return new HeatmapTileProvider_Factory(httpClientProvider, publicServiceProvider);
  }

  public static HeatmapTileProvider newInstance() {
    return new HeatmapTileProvider();
  }
}
