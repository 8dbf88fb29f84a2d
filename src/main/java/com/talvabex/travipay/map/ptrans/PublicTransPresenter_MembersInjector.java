/*
 * Fills the presenter's single @Inject field, addressSearchProvider, from a Provider each time
 * injectMembers runs. Whether presenters share one AddressSearchProvider depends on that Provider,
 * not on this class.
 */
package com.talvabex.travipay.map.ptrans;

import com.talvabex.travipay.map.managers.AddressSearchProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicTransPresenter_MembersInjector
    implements MembersInjector<PublicTransPresenter> {
  private final Provider<AddressSearchProvider> addressSearchProvider;

  public PublicTransPresenter_MembersInjector(
      Provider<AddressSearchProvider> addressSearchProvider) {
    assert addressSearchProvider != null;
    this.addressSearchProvider = addressSearchProvider;
  }

  public static MembersInjector<PublicTransPresenter> create(
      Provider<AddressSearchProvider> addressSearchProvider) {
    return new PublicTransPresenter_MembersInjector(addressSearchProvider);
  }

  @Override
  public void injectMembers(PublicTransPresenter instance) {
    // A null instance is rejected up front with a message, whereas the static
    // injectAddressSearchProvider has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addressSearchProvider = addressSearchProvider.get();
  }

  public static void injectAddressSearchProvider(
      PublicTransPresenter instance, Provider<AddressSearchProvider> addressSearchProvider) {
    instance.addressSearchProvider = addressSearchProvider.get();
  }
}
