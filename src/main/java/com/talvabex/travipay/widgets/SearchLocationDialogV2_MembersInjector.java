/*
 * Fills SearchLocationDialogV2's addressSearchProvider field by calling get() on the held Provider
 * each time injectMembers or the static helper runs.
 */
package com.talvabex.travipay.widgets;

import com.talvabex.travipay.map.managers.AddressSearchProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocationDialogV2_MembersInjector
    implements MembersInjector<SearchLocationDialogV2> {
  private final Provider<AddressSearchProvider> addressSearchProvider;

  public SearchLocationDialogV2_MembersInjector(
      Provider<AddressSearchProvider> addressSearchProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert addressSearchProvider != null;
    this.addressSearchProvider = addressSearchProvider;
  }

  public static MembersInjector<SearchLocationDialogV2> create(
      Provider<AddressSearchProvider> addressSearchProvider) {
    return new SearchLocationDialogV2_MembersInjector(addressSearchProvider);
  }

  @Override
  public void injectMembers(SearchLocationDialogV2 instance) {
    // Rejects a null dialog before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addressSearchProvider = addressSearchProvider.get();
  }

  public static void injectAddressSearchProvider(
      SearchLocationDialogV2 instance, Provider<AddressSearchProvider> addressSearchProvider) {
    // Unlike injectMembers, this helper does not check instance for null.
    instance.addressSearchProvider = addressSearchProvider.get();
  }
}
