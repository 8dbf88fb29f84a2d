package com.talvabex.travipay.vouchers_old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherActivity_MembersInjector implements MembersInjector<VoucherActivity> {
  private final Provider<VoucherPresenter> voucherPresenterProvider;

  public VoucherActivity_MembersInjector(Provider<VoucherPresenter> voucherPresenterProvider) {  
    assert voucherPresenterProvider != null;
    this.voucherPresenterProvider = voucherPresenterProvider;
  }

  public static MembersInjector<VoucherActivity> create(Provider<VoucherPresenter> voucherPresenterProvider) {  
      return new VoucherActivity_MembersInjector(voucherPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection. With the cached provider from VoucherComponentImpl, it
    // returns the same presenter every time.
    instance.voucherPresenter = voucherPresenterProvider.get();
  }

  /**
   * Sets only this field. It dereferences instance directly, so a null instance throws
   * NullPointerException.
   */
  public static void injectVoucherPresenter(VoucherActivity instance, Provider<VoucherPresenter> voucherPresenterProvider) {
    instance.voucherPresenter = voucherPresenterProvider.get();
  }
}
