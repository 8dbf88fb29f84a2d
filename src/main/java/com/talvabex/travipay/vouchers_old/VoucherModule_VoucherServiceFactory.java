/*
 * Produces a VoucherService by passing the Retrofit instance from the given provider to
 * VoucherModule.voucherService. A new service is created on each get, and a null result throws a
 * NullPointerException with the message shown.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VoucherModule_VoucherServiceFactory implements Factory<VoucherService> {
  private final Provider<Retrofit> retrofitProvider;

  public VoucherModule_VoucherServiceFactory(Provider<Retrofit> retrofitProvider) {  
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoucherService get() {  
    return Preconditions.checkNotNull(
        VoucherModule.voucherService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoucherService> create(Provider<Retrofit> retrofitProvider) {  
    return new VoucherModule_VoucherServiceFactory(retrofitProvider);
  }

  /** Proxies {@link VoucherModule#voucherService(Retrofit)}. */
  public static VoucherService proxyVoucherService(Retrofit retrofit) {  
    return VoucherModule.voucherService(retrofit);
  }
}
