/*
 * Fills the two @Inject fields of TaxiScreenPresenter, the current location provider and the
 * address search provider, from Dagger providers.
 */
package com.talvabex.travipay.map.taxi;

import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.managers.AddressSearchProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiScreenPresenter_MembersInjector implements MembersInjector<TaxiScreenPresenter> {
  private final Provider<CurrentLocationProvider> currentLocationProvider;
  private final Provider<AddressSearchProvider> addressSearchProvider;
  
  /**
   * The asserts only fire when assertions are enabled, so otherwise a null provider is stored and
   * fails later at injection.
   */
  public TaxiScreenPresenter_MembersInjector(Provider<CurrentLocationProvider> currentLocationProvider, Provider<AddressSearchProvider> addressSearchProvider) {  
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
    assert addressSearchProvider != null;
    this.addressSearchProvider = addressSearchProvider;
  }
  
  public static MembersInjector<TaxiScreenPresenter> create(Provider<CurrentLocationProvider> currentLocationProvider, Provider<AddressSearchProvider> addressSearchProvider) {  
    return new TaxiScreenPresenter_MembersInjector(currentLocationProvider, addressSearchProvider);
  }
  
  @Override
  public void injectMembers(TaxiScreenPresenter instance) {  
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether presenters share one instance depends on how
    // each provider is bound.
    instance.currentLocationProvider = currentLocationProvider.get();
    instance.addressSearchProvider = addressSearchProvider.get();
  }
  
  /**
   * Sets a single field with no null check on the instance, unlike injectMembers.
   */
  public static void injectCurrentLocationProvider(TaxiScreenPresenter instance, Provider<CurrentLocationProvider> currentLocationProvider) {  
    instance.currentLocationProvider = currentLocationProvider.get();
  }
  
  public static void injectAddressSearchProvider(TaxiScreenPresenter instance, Provider<AddressSearchProvider> addressSearchProvider) {  
    instance.addressSearchProvider = addressSearchProvider.get();
  }
}
