/*
 * Fills the two injected fields of a ParkPayStopView, the time formatter and the presenter, from
 * the providers passed in. injectMembers sets both fields and rejects a null view. The static
 * helpers each set one field and do not check the view for null.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayStopView_MembersInjector
    implements MembersInjector<ParkPayStopView> {
  private final Provider<SystemTimeFormat> systemTimeFormatProvider;

  private final Provider<ParkPayPresenter> presenterProvider;

  public ParkPayStopView_MembersInjector(
      Provider<SystemTimeFormat> systemTimeFormatProvider,
      Provider<ParkPayPresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails later, at the first get().
    assert systemTimeFormatProvider != null;
    this.systemTimeFormatProvider = systemTimeFormatProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkPayStopView> create(
      Provider<SystemTimeFormat> systemTimeFormatProvider,
      Provider<ParkPayPresenter> presenterProvider) {
    return new ParkPayStopView_MembersInjector(systemTimeFormatProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ParkPayStopView instance) {
    // The null check comes before any field write, so a null view leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether views share one presenter depends on the
    // provider's scope.
    instance.systemTimeFormat = systemTimeFormatProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets a single field with no null check; a null instance fails with NullPointerException at the
   * field write.
   */
  public static void injectSystemTimeFormat(
      ParkPayStopView instance, Provider<SystemTimeFormat> systemTimeFormatProvider) {
    instance.systemTimeFormat = systemTimeFormatProvider.get();
  }

  public static void injectPresenter(
      ParkPayStopView instance, Provider<ParkPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
