/*
 * Adapts OnStreetDataModule.provideParkPaymentAnalyticsHelper() to Dagger's Factory interface,
 * holding Providers for its three inputs and resolving them only when get() runs. On its own, each
 * get() would build a new helper. The component wraps it in DoubleCheck so only one is made.
 */
package com.talvabex.app.travipay.park_payment.di;

import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnStreetDataModule_ProvideParkPaymentAnalyticsHelperFactory implements Factory<ParkPaymentAnalyticsHelper> {
  private final OnStreetDataModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  /**
   * In the component this is the cached repo provider, so the helper and the screens see the same
   * repo.
   */
  private final Provider<OnStreetDataRepo> repoProvider;

  public OnStreetDataModule_ProvideParkPaymentAnalyticsHelperFactory(OnStreetDataModule module,
      Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<OnStreetDataRepo> repoProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ParkPaymentAnalyticsHelper get() {
    // Each input provider is asked once per call, in argument order.
    return provideParkPaymentAnalyticsHelper(module, analyticsProvider.get(), adjustParamsCacheProvider.get(), repoProvider.get());
  }

  public static OnStreetDataModule_ProvideParkPaymentAnalyticsHelperFactory create(
      OnStreetDataModule module, Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider,
      Provider<OnStreetDataRepo> repoProvider) {
    return new OnStreetDataModule_ProvideParkPaymentAnalyticsHelperFactory(module, analyticsProvider, adjustParamsCacheProvider, repoProvider);
  }

  /**
   * If the module's method returns null, checkNotNullFromProvides throws NullPointerException
   * instead of handing null on.
   */
  public static ParkPaymentAnalyticsHelper provideParkPaymentAnalyticsHelper(
      OnStreetDataModule instance, Analytics analytics, AdjustParamsCache adjustParamsCache,
      OnStreetDataRepo dataRepo) {
    return Preconditions.checkNotNullFromProvides(instance.provideParkPaymentAnalyticsHelper(analytics, adjustParamsCache, dataRepo));
  }
}
