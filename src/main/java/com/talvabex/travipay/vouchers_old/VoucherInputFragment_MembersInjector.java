/*
 * Sets the voucherPresenter field of a VoucherInputFragment from the provider passed to the
 * constructor. Each injectMembers call throws on a null fragment and fetches a presenter anew, so
 * any sharing between fragments comes from the provider's scope.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherInputFragment_MembersInjector implements MembersInjector<VoucherInputFragment> {
  private final Provider<VoucherPresenter> voucherPresenterProvider;

  public VoucherInputFragment_MembersInjector(
      Provider<VoucherPresenter> voucherPresenterProvider) {  
    assert voucherPresenterProvider != null;
    this.voucherPresenterProvider = voucherPresenterProvider;
  }

  public static MembersInjector<VoucherInputFragment> create(
      Provider<VoucherPresenter> voucherPresenterProvider) {
    return new VoucherInputFragment_MembersInjector(voucherPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherInputFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.voucherPresenter = voucherPresenterProvider.get();
  }

  /**
   * Writes the field directly for a caller that holds the provider, without the null-fragment
   * message that injectMembers gives.
   */
  public static void injectVoucherPresenter(
      VoucherInputFragment instance, Provider<VoucherPresenter> voucherPresenterProvider) {
    instance.voucherPresenter = voucherPresenterProvider.get();
  }
}
