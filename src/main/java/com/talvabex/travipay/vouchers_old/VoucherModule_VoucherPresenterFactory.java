/*
 * Supplies a VoucherPresenter by passing the VoucherProvider from the given provider to
 * VoucherModule.voucherPresenter. get builds a new presenter on every call, so any sharing has to
 * come from outside this factory. A null result is turned into a NullPointerException carrying the
 * message shown.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherModule_VoucherPresenterFactory implements Factory<VoucherPresenter> {
  private final Provider<VoucherProvider> voucherProvider;

  public VoucherModule_VoucherPresenterFactory(Provider<VoucherProvider> voucherProvider) {  
    assert voucherProvider != null;
    this.voucherProvider = voucherProvider;
  }

  @Override
  public VoucherPresenter get() {  
    return Preconditions.checkNotNull(
        VoucherModule.voucherPresenter(voucherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoucherPresenter> create(Provider<VoucherProvider> voucherProvider) {  
    return new VoucherModule_VoucherPresenterFactory(voucherProvider);
  }

  /** Proxies {@link VoucherModule#voucherPresenter(VoucherProvider)}. */
  public static VoucherPresenter proxyVoucherPresenter(VoucherProvider voucherProvider) {  
    return VoucherModule.voucherPresenter(voucherProvider);
  }
}
