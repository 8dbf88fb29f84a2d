/*
 * Assigns the VoucherPresenter field of a VoucherHistoryListFragment for Dagger. injectMembers
 * pulls one presenter from the provider on each call and hands it to the static
 * injectVoucherPresenter, which writes the package-private field directly.
 */
package com.talvabex.app.travipay.activity.voucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherHistoryListFragment_MembersInjector implements MembersInjector<VoucherHistoryListFragment> {
  private final Provider<VoucherPresenter> voucherPresenterProvider;

  public VoucherHistoryListFragment_MembersInjector(
      Provider<VoucherPresenter> voucherPresenterProvider) {
    this.voucherPresenterProvider = voucherPresenterProvider;
  }

  public static MembersInjector<VoucherHistoryListFragment> create(
      Provider<VoucherPresenter> voucherPresenterProvider) {
    return new VoucherHistoryListFragment_MembersInjector(voucherPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherHistoryListFragment instance) {
    // Each injection asks the provider again, so which instance arrives depends on the presenter's
    // scope, not on this class.
    injectVoucherPresenter(instance, voucherPresenterProvider.get());
  }

  public static void injectVoucherPresenter(VoucherHistoryListFragment instance,
      VoucherPresenter voucherPresenter) {
    instance.voucherPresenter = voucherPresenter;
  }
}
