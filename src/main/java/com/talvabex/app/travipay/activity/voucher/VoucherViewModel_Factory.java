/*
 * Creates VoucherViewModel for Dagger, taking a VoucherProvider from its provider on each get()
 * call. create wraps a provider, while newInstance builds directly from a VoucherProvider the
 * caller already holds.
 */
package com.talvabex.app.travipay.activity.voucher;

import com.talvabex.appcore.providers.VoucherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<VoucherProvider> voucherProvider;

  public VoucherViewModel_Factory(Provider<VoucherProvider> voucherProvider) {
    this.voucherProvider = voucherProvider;
  }

  @Override
  public VoucherViewModel get() {
    return newInstance(voucherProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<VoucherProvider> voucherProvider) {
    return new VoucherViewModel_Factory(voucherProvider);
  }

  public static VoucherViewModel newInstance(VoucherProvider voucherProvider) {
    return new VoucherViewModel(voucherProvider);
  }
}
