/*
 * Fills the voucherPresenter field of a VoucherHistoryListFragment from a Provider. injectMembers
 * rejects a null fragment and asks the provider on every call. Whether each injection receives the
 * same presenter therefore depends on the provider's scope, not on this class.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherHistoryListFragment_MembersInjector implements MembersInjector<VoucherHistoryListFragment> {
  private final Provider<VoucherPresenter> voucherPresenterProvider;

  public VoucherHistoryListFragment_MembersInjector(
      Provider<VoucherPresenter> voucherPresenterProvider) {  
    assert voucherPresenterProvider != null;
    this.voucherPresenterProvider = voucherPresenterProvider;
  }

  public static MembersInjector<VoucherHistoryListFragment> create(
      Provider<VoucherPresenter> voucherPresenterProvider) {
    return new VoucherHistoryListFragment_MembersInjector(voucherPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherHistoryListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.voucherPresenter = voucherPresenterProvider.get();
  }

  /**
   * The static form has no explicit null check, so a null fragment fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectVoucherPresenter(
      VoucherHistoryListFragment instance, Provider<VoucherPresenter> voucherPresenterProvider) {
    instance.voucherPresenter = voucherPresenterProvider.get();
  }
}
