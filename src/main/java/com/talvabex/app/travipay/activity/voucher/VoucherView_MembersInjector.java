/*
 * Fills VoucherView's package-visible presenter field for Dagger. injectMembers takes one
 * presenter from the provider per call and assigns it through injectPresenter, which can also be
 * called directly.
 */
package com.talvabex.app.travipay.activity.voucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherView_MembersInjector implements MembersInjector<VoucherView> {
  private final Provider<VoucherPresenter> presenterProvider;

  public VoucherView_MembersInjector(Provider<VoucherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VoucherView> create(Provider<VoucherPresenter> presenterProvider) {
    return new VoucherView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoucherView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VoucherView instance, VoucherPresenter presenter) {
    instance.presenter = presenter;
  }
}
