/*
 * Dagger members injector that fills GaragePayView's package-private presenter field.
 * injectMembers asks the provider on each call and passes the result to the static
 * injectPresenter, which writes the field directly.
 */
package com.talvabex.app.travipay.garage_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaragePayView_MembersInjector implements MembersInjector<GaragePayView> {
  private final Provider<GaragePresenter> presenterProvider;

  public GaragePayView_MembersInjector(Provider<GaragePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GaragePayView> create(Provider<GaragePresenter> presenterProvider) {
    return new GaragePayView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GaragePayView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GaragePayView instance, GaragePresenter presenter) {
    instance.presenter = presenter;
  }
}
