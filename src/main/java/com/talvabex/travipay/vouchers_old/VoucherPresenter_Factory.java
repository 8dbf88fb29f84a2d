/*
 * Dagger factory for VoucherPresenter. Each get() builds a presenter from a freshly requested
 * VoucherProvider, then runs the members injector on the new instance before returning it.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoucherPresenter_Factory implements Factory<VoucherPresenter> {
  private final MembersInjector<VoucherPresenter> voucherPresenterMembersInjector;
  private final Provider<VoucherProvider> voucherProvider;

  public VoucherPresenter_Factory(MembersInjector<VoucherPresenter> voucherPresenterMembersInjector, Provider<VoucherProvider> voucherProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert voucherPresenterMembersInjector != null;
    this.voucherPresenterMembersInjector = voucherPresenterMembersInjector;
    assert voucherProvider != null;
    this.voucherProvider = voucherProvider;
  }

  @Override
  public VoucherPresenter get() {  
    // No instance is cached here, so every call returns a new presenter.
    return MembersInjectors.injectMembers(voucherPresenterMembersInjector, new VoucherPresenter(voucherProvider.get()));
  }

  public static Factory<VoucherPresenter> create(MembersInjector<VoucherPresenter> voucherPresenterMembersInjector, Provider<VoucherProvider> voucherProvider) {  
    return new VoucherPresenter_Factory(voucherPresenterMembersInjector, voucherProvider);
  }
}
