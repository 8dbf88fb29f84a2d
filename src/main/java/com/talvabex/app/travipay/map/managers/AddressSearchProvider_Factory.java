/*
 * A Dagger factory that returns a new AddressSearchProvider on each get call. The factory itself
 * needs no dependencies, so one shared instance is created lazily in InstanceHolder.
 */
package com.talvabex.app.travipay.map.managers;

import dagger.internal.Factory;

public final class AddressSearchProvider_Factory implements Factory<AddressSearchProvider> {
  @Override
  public AddressSearchProvider get() {
    return newInstance();
  }

  public static AddressSearchProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressSearchProvider newInstance() {
    return new AddressSearchProvider();
  }

  private static final class InstanceHolder {
    private static final AddressSearchProvider_Factory INSTANCE = new AddressSearchProvider_Factory();
  }
}
