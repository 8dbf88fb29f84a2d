/*
 * Fills the activity's presenter and analytics fields from two providers: injectMembers takes one
 * value from each and passes it to the matching static setter. The setters write the activity's
 * package-visible fields directly, which is why this class sits in the activity's package.
 */
package com.talvabex.app.travipay.activity.voucher;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivity_MembersInjector implements MembersInjector<VoucherActivity> {
  private final Provider<VoucherPresenter> voucherPresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public VoucherActivity_MembersInjector(Provider<VoucherPresenter> voucherPresenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.voucherPresenterProvider = voucherPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only wraps the constructor; the two providers are kept and asked again on every injectMembers
   * call.
   */
  public static MembersInjector<VoucherActivity> create(
      Provider<VoucherPresenter> voucherPresenterProvider, Provider<Analytics> analyticsProvider) {
    return new VoucherActivity_MembersInjector(voucherPresenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {
    // get() is called on each injection. With the cached provider from VoucherSubcomponentImpl, it
    // returns the same presenter every time.
    injectVoucherPresenter(instance, voucherPresenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter works on its own. injectMembers sets the presenter first, then analytics.
   */
  public static void injectVoucherPresenter(VoucherActivity instance,
      VoucherPresenter voucherPresenter) {
    instance.voucherPresenter = voucherPresenter;
  }

  public static void injectAnalytics(VoucherActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
