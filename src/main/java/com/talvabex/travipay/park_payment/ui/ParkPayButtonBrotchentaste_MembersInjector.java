/*
 * Fills the presenter field of a ParkPayButtonBrotchentaste from a Provider when the component
 * injects the bar. injectMembers refuses a null target with a NullPointerException. The static
 * injectPresenter assigns the same field but skips that check, and create is a factory equal to
 * calling the constructor.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkPayButtonBrotchentaste_MembersInjector implements MembersInjector<ParkPayButtonBrotchentaste> {
  private final Provider<ParkPayPresenter> presenterProvider;

  public ParkPayButtonBrotchentaste_MembersInjector(Provider<ParkPayPresenter> presenterProvider) {  
      // The provider is only stored here and is asked for a presenter only when a view is
      // injected.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkPayButtonBrotchentaste> create(Provider<ParkPayPresenter> presenterProvider) {  
      return new ParkPayButtonBrotchentaste_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParkPayButtonBrotchentaste instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ParkPayButtonBrotchentaste instance, Provider<ParkPayPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
