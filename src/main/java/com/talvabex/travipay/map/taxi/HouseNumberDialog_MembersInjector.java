/*
 * Sets the taxiScreenPresenter field of a HouseNumberDialog from a Provider held since
 * construction. injectMembers rejects a null dialog, while the static helper takes its own
 * provider and assigns the field directly.
 */
package com.talvabex.travipay.map.taxi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseNumberDialog_MembersInjector implements MembersInjector<HouseNumberDialog> {
  private final Provider<TaxiScreenPresenter> taxiScreenPresenterProvider;

  public HouseNumberDialog_MembersInjector(
      Provider<TaxiScreenPresenter> taxiScreenPresenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert taxiScreenPresenterProvider != null;
    this.taxiScreenPresenterProvider = taxiScreenPresenterProvider;
  }

  public static MembersInjector<HouseNumberDialog> create(
      Provider<TaxiScreenPresenter> taxiScreenPresenterProvider) {
    return new HouseNumberDialog_MembersInjector(taxiScreenPresenterProvider);
  }

  @Override
  public void injectMembers(HouseNumberDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew for each dialog injected.
    instance.taxiScreenPresenter = taxiScreenPresenterProvider.get();
  }

  public static void injectTaxiScreenPresenter(
      HouseNumberDialog instance, Provider<TaxiScreenPresenter> taxiScreenPresenterProvider) {
    instance.taxiScreenPresenter = taxiScreenPresenterProvider.get();
  }
}
