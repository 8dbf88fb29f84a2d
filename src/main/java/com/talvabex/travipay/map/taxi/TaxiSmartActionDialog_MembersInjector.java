/*
 * Sets TaxiSmartActionDialog's presenter field from a Dagger provider, once per injectMembers call
 * or through the static single-field method.
 */
package com.talvabex.travipay.map.taxi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiSmartActionDialog_MembersInjector implements MembersInjector<TaxiSmartActionDialog> {
  private final Provider<TaxiScreenPresenter> mTaxiScreenPresenterProvider;

  public TaxiSmartActionDialog_MembersInjector(
      Provider<TaxiScreenPresenter> mTaxiScreenPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert mTaxiScreenPresenterProvider != null;
    this.mTaxiScreenPresenterProvider = mTaxiScreenPresenterProvider;
  }

  public static MembersInjector<TaxiSmartActionDialog> create(
      Provider<TaxiScreenPresenter> mTaxiScreenPresenterProvider) {
    return new TaxiSmartActionDialog_MembersInjector(mTaxiScreenPresenterProvider);
  }

  @Override
  public void injectMembers(TaxiSmartActionDialog instance) {
    // A null fragment fails here with a message, before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTaxiScreenPresenter = mTaxiScreenPresenterProvider.get();
  }

  public static void injectMTaxiScreenPresenter(
      TaxiSmartActionDialog instance, Provider<TaxiScreenPresenter> mTaxiScreenPresenterProvider) {
    instance.mTaxiScreenPresenter = mTaxiScreenPresenterProvider.get();
  }
}
