/*
 * Sets the single @Inject field of FindMyCarSmartDialog, its FindMyCarManager, from a Provider.
 * injectMembers does this for the whole object, and the static method does the same for one given
 * instance.
 */
package com.talvabex.travipay.map;

import com.talvabex.travipay.map.park.FindMyCarManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMyCarSmartDialog_MembersInjector implements MembersInjector<FindMyCarSmartDialog> {
  private final Provider<FindMyCarManager> findMyCarManagerProvider;

  public FindMyCarSmartDialog_MembersInjector(
      Provider<FindMyCarManager> findMyCarManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert findMyCarManagerProvider != null;
    this.findMyCarManagerProvider = findMyCarManagerProvider;
  }

  public static MembersInjector<FindMyCarSmartDialog> create(
      Provider<FindMyCarManager> findMyCarManagerProvider) {
    return new FindMyCarSmartDialog_MembersInjector(findMyCarManagerProvider);
  }

  @Override
  public void injectMembers(FindMyCarSmartDialog instance) {
    // Rejects a null target with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection.
    instance.findMyCarManager = findMyCarManagerProvider.get();
  }

  public static void injectFindMyCarManager(
      FindMyCarSmartDialog instance, Provider<FindMyCarManager> findMyCarManagerProvider) {
    instance.findMyCarManager = findMyCarManagerProvider.get();
  }
}
