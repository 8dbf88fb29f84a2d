/*
 * Builds VoucherPresenter instances for Dagger from three providers: the activity, analytics and
 * the adjust params cache. Each get() call pulls a value from every provider and passes them to
 * newInstance. Whether those values are shared or fresh depends on the providers given to create
 * or to the constructor.
 */
package com.talvabex.app.travipay.activity.voucher;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherPresenter_Factory implements Factory<VoucherPresenter> {
  private final Provider<BaseActivity> activityProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public VoucherPresenter_Factory(Provider<BaseActivity> activityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    this.activityProvider = activityProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
  }

  @Override
  public VoucherPresenter get() {
    return newInstance(activityProvider.get(), analyticsProvider.get(), adjustParamsCacheProvider.get());
  }

  public static VoucherPresenter_Factory create(Provider<BaseActivity> activityProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new VoucherPresenter_Factory(activityProvider, analyticsProvider, adjustParamsCacheProvider);
  }

  /**
   * Static path that skips the providers. It is meant for a caller that already holds all three
   * dependencies, and it builds the presenter the same way get() does.
   */
  public static VoucherPresenter newInstance(BaseActivity activity, Analytics analytics,
      AdjustParamsCache adjustParamsCache) {
    return new VoucherPresenter(activity, analytics, adjustParamsCache);
  }
}
