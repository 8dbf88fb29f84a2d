/*
 * Sets the presenter field of a garage pay view. injectMembers uses the provider held since
 * construction and rejects a null view. The static injectPresenter takes the provider as an
 * argument and does no null check.
 */
package com.talvabex.travipay.garage_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaragePayView_MembersInjector implements MembersInjector<GaragePayView> {
  private final Provider<GaragePresenter> presenterProvider;

  public GaragePayView_MembersInjector(Provider<GaragePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GaragePayView> create(Provider<GaragePresenter> presenterProvider) {
    return new GaragePayView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GaragePayView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called from onFinishInflate, so the presenter is set before onAttachedToWindow passes the
    // view to it.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GaragePayView instance, Provider<GaragePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
