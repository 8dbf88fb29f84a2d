/*
 * Sets the injectable presenter and activity fields of a TicketCodeImprintView after the view
 * already exists. injectMembers asks both stored providers for values and passes them to the
 * static setters, which write the package-visible fields directly.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketCodeImprintView_MembersInjector implements MembersInjector<TicketCodeImprintView> {
  private final Provider<GaragePresenter> presenterProvider;

  private final Provider<BaseActivity> activityProvider;

  public TicketCodeImprintView_MembersInjector(Provider<GaragePresenter> presenterProvider,
      Provider<BaseActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<TicketCodeImprintView> create(
      Provider<GaragePresenter> presenterProvider, Provider<BaseActivity> activityProvider) {
    return new TicketCodeImprintView_MembersInjector(presenterProvider, activityProvider);
  }

  /**
   * Asks each provider once per call, the presenter first, and overwrites any values already set.
   */
  @Override
  public void injectMembers(TicketCodeImprintView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static void injectPresenter(TicketCodeImprintView instance, GaragePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The view later uses this activity to start barcode scans, inflate the input dialog and measure
   * the display.
   */
  public static void injectActivity(TicketCodeImprintView instance, BaseActivity activity) {
    instance.activity = activity;
  }
}
