/*
 * Dagger factory for VoucherProvider. get() builds a new provider from the service provider on
 * each call, and newVoucherProvider builds one directly from a service instance.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherProvider_Factory implements Factory<VoucherProvider> {
  private final Provider<VoucherService> voucherServiceProvider;

  public VoucherProvider_Factory(Provider<VoucherService> voucherServiceProvider) {  
    // Checked only when Java assertions are enabled.
    assert voucherServiceProvider != null;
    this.voucherServiceProvider = voucherServiceProvider;
  }

  @Override
  public VoucherProvider get() {  
    return new VoucherProvider(voucherServiceProvider.get());
  }

  public static Factory<VoucherProvider> create(Provider<VoucherService> voucherServiceProvider) {  
    return new VoucherProvider_Factory(voucherServiceProvider);
  }

  public static VoucherProvider newVoucherProvider(VoucherService voucherService) {  
    return new VoucherProvider(voucherService);
  }
}
