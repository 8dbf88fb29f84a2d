/*
 * Dagger members injector that sets VoucherView's presenter field from a provider. injectMembers
 * rejects a null view, while the static injectPresenter writes the field without that check.
 */
package com.talvabex.travipay.vouchers_old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherView_MembersInjector implements MembersInjector<VoucherView> {
  private final Provider<VoucherPresenter> presenterProvider;

  public VoucherView_MembersInjector(Provider<VoucherPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VoucherView> create(Provider<VoucherPresenter> presenterProvider) {  
      return new VoucherView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoucherView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider for a presenter; whether this returns a shared instance
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VoucherView instance, Provider<VoucherPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
