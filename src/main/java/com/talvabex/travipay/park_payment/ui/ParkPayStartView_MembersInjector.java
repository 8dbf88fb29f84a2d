/*
 * Fills a ParkPayStartView's presenter and time formatter from two Dagger providers. Each
 * injectMembers call asks both providers for a value, and the static helpers set one field each.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayStartView_MembersInjector implements MembersInjector<ParkPayStartView> {
  private final Provider<SystemTimeFormat> systemTimeFormatProvider;

  private final Provider<ParkPayPresenter> presenterProvider;

  /**
   * Null providers are caught only when assertions are enabled.
   */
  public ParkPayStartView_MembersInjector(
      Provider<SystemTimeFormat> systemTimeFormatProvider,
      Provider<ParkPayPresenter> presenterProvider) {
    assert systemTimeFormatProvider != null;
    this.systemTimeFormatProvider = systemTimeFormatProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParkPayStartView> create(
      Provider<SystemTimeFormat> systemTimeFormatProvider,
      Provider<ParkPayPresenter> presenterProvider) {
    return new ParkPayStartView_MembersInjector(systemTimeFormatProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ParkPayStartView instance) {
    // A null view is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new object, so the scoping of the providers decides whether views
    // share a presenter.
    instance.systemTimeFormat = systemTimeFormatProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the view for null, so a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectSystemTimeFormat(
      ParkPayStartView instance, Provider<SystemTimeFormat> systemTimeFormatProvider) {
    instance.systemTimeFormat = systemTimeFormatProvider.get();
  }

  public static void injectPresenter(
      ParkPayStartView instance, Provider<ParkPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
