/*
 * Fills the two @Inject fields of GarageStatusProgressDialog, mGarageService and presenter, from
 * their providers. injectMembers checks the target for null and then writes both fields. The
 * static injectMGarageService and injectPresenter each write one field and skip the null check.
 * Each call asks its provider again, so whether the dialog shares the screen's presenter depends
 * on how that provider is scoped.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.ws.garagepayment.GarageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageStatusProgressDialog_MembersInjector
    implements MembersInjector<GarageStatusProgressDialog> {
  private final Provider<GarageService> mGarageServiceProvider;

  private final Provider<GaragePresenter> presenterProvider;

  public GarageStatusProgressDialog_MembersInjector(
      Provider<GarageService> mGarageServiceProvider,
      Provider<GaragePresenter> presenterProvider) {
    // These checks run only with JVM assertions enabled.
    assert mGarageServiceProvider != null;
    this.mGarageServiceProvider = mGarageServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarageStatusProgressDialog> create(
      Provider<GarageService> mGarageServiceProvider,
      Provider<GaragePresenter> presenterProvider) {
      return new GarageStatusProgressDialog_MembersInjector(mGarageServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GarageStatusProgressDialog instance) {
    if (instance == null) {
      // Throws before either provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGarageService = mGarageServiceProvider.get();
    // This is the presenter whose onSuccess the dialog calls after a successful status.
    instance.presenter = presenterProvider.get();
  }

  public static void injectMGarageService(
      GarageStatusProgressDialog instance, Provider<GarageService> mGarageServiceProvider) {
    instance.mGarageService = mGarageServiceProvider.get();
  }

  public static void injectPresenter(
      GarageStatusProgressDialog instance, Provider<GaragePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
