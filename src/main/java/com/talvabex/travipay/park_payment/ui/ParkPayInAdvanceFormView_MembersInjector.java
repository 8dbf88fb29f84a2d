/*
 * Fills the three injected fields of a ParkPayInAdvanceFormView from Dagger providers: the time
 * formatter, the presenter and the hosting activity. The providers are kept from construction, and
 * each injectMembers call asks every one of them for a value. Whatever scoping the providers carry
 * therefore decides whether views share instances. The static inject methods each set a single
 * field, so a caller can fill fields one at a time.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayInAdvanceFormView_MembersInjector implements MembersInjector<ParkPayInAdvanceFormView> {
  private final Provider<SystemTimeFormat> mSystemTimeFormatProvider;

  private final Provider<ParkPayPresenter> presenterProvider;

  private final Provider<BaseActivity> activityProvider;

  /**
   * Each provider is checked only by assert, which runs only when assertions are enabled;
   * otherwise a null provider is stored and fails later at get.
   */
  public ParkPayInAdvanceFormView_MembersInjector(
      Provider<SystemTimeFormat> mSystemTimeFormatProvider,
      Provider<ParkPayPresenter> presenterProvider,
      Provider<BaseActivity> activityProvider) {
    assert mSystemTimeFormatProvider != null;
    this.mSystemTimeFormatProvider = mSystemTimeFormatProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<ParkPayInAdvanceFormView> create(
      Provider<SystemTimeFormat> mSystemTimeFormatProvider,
      Provider<ParkPayPresenter> presenterProvider,
      Provider<BaseActivity> activityProvider) {
    return new ParkPayInAdvanceFormView_MembersInjector(
        mSystemTimeFormatProvider, presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(ParkPayInAdvanceFormView instance) {
    // A null view is rejected before any provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may build a new object, and the fields are assigned in the order they are declared.
    instance.mSystemTimeFormat = mSystemTimeFormatProvider.get();
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static void injectMSystemTimeFormat(
      ParkPayInAdvanceFormView instance, Provider<SystemTimeFormat> mSystemTimeFormatProvider) {
    instance.mSystemTimeFormat = mSystemTimeFormatProvider.get();
  }

  public static void injectPresenter(
      ParkPayInAdvanceFormView instance, Provider<ParkPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      ParkPayInAdvanceFormView instance, Provider<BaseActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
