/*
 * Sets the two injected fields of a ParkPayInAdvanceConfirmView, the time formatter and the
 * presenter, each from its own Provider. injectMembers refuses a null view, then fills both fields
 * in that order. The two static helpers each fill one field without the null check, and create is
 * a factory for the constructor.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkPayInAdvanceConfirmView_MembersInjector implements MembersInjector<ParkPayInAdvanceConfirmView> {
  private final Provider<SystemTimeFormat> systemTimeFormatProvider;

  private final Provider<ParkPayPresenter> presenterProvider;

  public ParkPayInAdvanceConfirmView_MembersInjector(
      Provider<SystemTimeFormat> systemTimeFormatProvider, 
      Provider<ParkPayPresenter> presenterProvider) {  
      // Both providers are stored as given, and neither is asked for a value until a view is
      // injected.
      assert systemTimeFormatProvider != null;
    this.systemTimeFormatProvider = systemTimeFormatProvider;
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkPayInAdvanceConfirmView> create(
      Provider<SystemTimeFormat> systemTimeFormatProvider, 
      Provider<ParkPayPresenter> presenterProvider) {  
      return new ParkPayInAdvanceConfirmView_MembersInjector(systemTimeFormatProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ParkPayInAdvanceConfirmView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.systemTimeFormat = systemTimeFormatProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectSystemTimeFormat(ParkPayInAdvanceConfirmView instance, Provider<SystemTimeFormat> systemTimeFormatProvider) {  
    instance.systemTimeFormat = systemTimeFormatProvider.get();
  }

  public static void injectPresenter(ParkPayInAdvanceConfirmView instance, Provider<ParkPayPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
