/*
 * Fills the presenter field of a ParkPayButtonBarNormal from a Provider, which is how the
 * component's inject call completes the bar's injection. The instance method rejects a null
 * target, while the static helper sets the same field without that check.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkPayButtonBarNormal_MembersInjector implements MembersInjector<ParkPayButtonBarNormal> {
  private final Provider<ParkPayPresenter> presenterProvider;

  public ParkPayButtonBarNormal_MembersInjector(Provider<ParkPayPresenter> presenterProvider) {  
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkPayButtonBarNormal> create(Provider<ParkPayPresenter> presenterProvider) {  
      return new ParkPayButtonBarNormal_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParkPayButtonBarNormal instance) {  
    // A null view is refused with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ParkPayButtonBarNormal instance, Provider<ParkPayPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
