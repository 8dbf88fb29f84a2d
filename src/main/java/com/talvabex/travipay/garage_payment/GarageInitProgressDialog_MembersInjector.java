/*
 * Fills the service and presenter fields of an init progress dialog. injectMembers sets both
 * fields from the providers held since construction, and each static helper sets one field from a
 * provider passed in.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.ws.garagepayment.GarageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageInitProgressDialog_MembersInjector
    implements MembersInjector<GarageInitProgressDialog> {
  private final Provider<GarageService> mGarageServiceProvider;

  private final Provider<GaragePresenter> presenterProvider;

  public GarageInitProgressDialog_MembersInjector(
      Provider<GarageService> mGarageServiceProvider,
      Provider<GaragePresenter> presenterProvider) {
    assert mGarageServiceProvider != null;
    this.mGarageServiceProvider = mGarageServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarageInitProgressDialog> create(
      Provider<GarageService> mGarageServiceProvider,
      Provider<GaragePresenter> presenterProvider) {
    return new GarageInitProgressDialog_MembersInjector(mGarageServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GarageInitProgressDialog instance) {
    // A null dialog fails here with a clear message rather than with a bare exception from the
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched at injection time, not at construction, so each dialog gets whatever the
    // providers return at that moment.
    instance.mGarageService = mGarageServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null.
   */
  public static void injectMGarageService(
      GarageInitProgressDialog instance, Provider<GarageService> mGarageServiceProvider) {
    instance.mGarageService = mGarageServiceProvider.get();
  }

  public static void injectPresenter(
      GarageInitProgressDialog instance, Provider<GaragePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
