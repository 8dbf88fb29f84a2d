/*
 * Sets the presenter field of a garage pay activity. injectMembers uses the provider held since
 * construction and rejects a null activity. The static injectPresenter takes the provider as an
 * argument and skips the null check.
 */
package com.talvabex.travipay.garage_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaragePayActivity_MembersInjector implements MembersInjector<GaragePayActivity> {
  private final Provider<GaragePresenter> presenterProvider;

  public GaragePayActivity_MembersInjector(Provider<GaragePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GaragePayActivity> create(Provider<GaragePresenter> presenterProvider) {
    return new GaragePayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GaragePayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from get at injection time, so with a caching provider the activity
    // shares it with the view and dialogs.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GaragePayActivity instance, Provider<GaragePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
