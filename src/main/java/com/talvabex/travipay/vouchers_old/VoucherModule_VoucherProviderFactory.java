/*
 * Creates a VoucherProvider by asking the VoucherService provider for a service and passing it to
 * VoucherModule.voucherProvider. Each get call builds a new instance, and a null result fails at
 * once with a NullPointerException instead of being injected.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherModule_VoucherProviderFactory implements Factory<VoucherProvider> {
  private final Provider<VoucherService> voucherServiceProvider;

  public VoucherModule_VoucherProviderFactory(Provider<VoucherService> voucherServiceProvider) {  
    assert voucherServiceProvider != null;
    this.voucherServiceProvider = voucherServiceProvider;
  }

  @Override
  public VoucherProvider get() {  
    return Preconditions.checkNotNull(
        VoucherModule.voucherProvider(voucherServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoucherProvider> create(Provider<VoucherService> voucherServiceProvider) {  
    return new VoucherModule_VoucherProviderFactory(voucherServiceProvider);
  }

  /** Proxies {@link VoucherModule#voucherProvider(VoucherService)}. */
  public static VoucherProvider proxyVoucherProvider(VoucherService voucherService) {  
    return VoucherModule.voucherProvider(voucherService);
  }
}
