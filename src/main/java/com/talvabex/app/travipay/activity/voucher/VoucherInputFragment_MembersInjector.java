package com.talvabex.app.travipay.activity.voucher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on VoucherInputFragment. The field is package-private so that this class can
 * write it directly.
 */
public final class VoucherInputFragment_MembersInjector implements MembersInjector<VoucherInputFragment> {
  private final Provider<VoucherPresenter> voucherPresenterProvider;

  public VoucherInputFragment_MembersInjector(Provider<VoucherPresenter> voucherPresenterProvider) {
    this.voucherPresenterProvider = voucherPresenterProvider;
  }

  public static MembersInjector<VoucherInputFragment> create(
      Provider<VoucherPresenter> voucherPresenterProvider) {
    return new VoucherInputFragment_MembersInjector(voucherPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherInputFragment instance) {
    // Takes a presenter from the provider on each injection and assigns it to the fragment.
    injectVoucherPresenter(instance, voucherPresenterProvider.get());
  }

  public static void injectVoucherPresenter(VoucherInputFragment instance,
      VoucherPresenter voucherPresenter) {
    instance.voucherPresenter = voucherPresenter;
  }
}
