/*
 * Supplies AddressSearchProvider instances through Dagger's Factory interface. The factory itself
 * is one shared object, but get() builds a new AddressSearchProvider on each call.
 */
package com.talvabex.travipay.map.managers;

import dagger.internal.Factory;

public final class AddressSearchProvider_Factory implements Factory<AddressSearchProvider> {
  /**
   * Holds no state, so the same factory serves every create() call.
   */
  private static final AddressSearchProvider_Factory INSTANCE = new AddressSearchProvider_Factory();

  @Override
  public AddressSearchProvider get() {  
    return newAddressSearchProvider();
  }

  public static Factory<AddressSearchProvider> create() {
    return INSTANCE;
  }

  public static AddressSearchProvider newAddressSearchProvider() {
    return new AddressSearchProvider();
  }
}
