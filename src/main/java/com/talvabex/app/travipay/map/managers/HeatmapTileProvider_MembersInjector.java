/*
 * A Dagger members injector for HeatmapTileProvider's package-visible @Inject fields.
 * injectMembers reads one value from each provider and passes it to the static helpers, which
 * HeatmapTileProvider_Factory also calls directly after construction. Because these helpers assign
 * the fields directly from the same package, the fields cannot be private.
 */
package com.talvabex.app.travipay.map.managers;

import com.talvabex.core.services.PublicService;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HeatmapTileProvider_MembersInjector implements MembersInjector<HeatmapTileProvider> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<PublicService> publicServiceProvider;

  public HeatmapTileProvider_MembersInjector(Provider<OkHttpClient> httpClientProvider,
      Provider<PublicService> publicServiceProvider) {
    this.httpClientProvider = httpClientProvider;
    this.publicServiceProvider = publicServiceProvider;
  }

  public static MembersInjector<HeatmapTileProvider> create(
      Provider<OkHttpClient> httpClientProvider, Provider<PublicService> publicServiceProvider) {
    return new HeatmapTileProvider_MembersInjector(httpClientProvider, publicServiceProvider);
  }

  @Override
  public void injectMembers(HeatmapTileProvider instance) {
    injectHttpClient(instance, httpClientProvider.get());
    injectPublicService(instance, publicServiceProvider.get());
  }

  /**
   * Carries the same client_public_basic qualifier as the field it sets.
   */
  @Named("client_public_basic")
  public static void injectHttpClient(HeatmapTileProvider instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Plain field assignment: it does no null check and overwrites any earlier value.
   */
  public static void injectPublicService(HeatmapTileProvider instance, PublicService publicService) {
    instance.publicService = publicService;
  }
}
