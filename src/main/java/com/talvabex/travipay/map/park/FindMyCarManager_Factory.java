/*
 * Supplies FindMyCarManager instances for injection: get() creates a manager through its
 * no-argument constructor and passes it to the members injector, which fills its injected fields
 * before it is returned.
 */
package com.talvabex.travipay.map.park;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindMyCarManager_Factory implements Factory<FindMyCarManager> {
  private final MembersInjector<FindMyCarManager> findMyCarManagerMembersInjector;

  public FindMyCarManager_Factory(
      MembersInjector<FindMyCarManager> findMyCarManagerMembersInjector) {
    assert findMyCarManagerMembersInjector != null;
    this.findMyCarManagerMembersInjector = findMyCarManagerMembersInjector;
  }

  @Override
  public FindMyCarManager get() {
    // Nothing is cached here: two calls give two separate managers.
    return MembersInjectors.injectMembers(
        findMyCarManagerMembersInjector, new FindMyCarManager());
  }

  public static Factory<FindMyCarManager> create(
      MembersInjector<FindMyCarManager> findMyCarManagerMembersInjector) {
    return new FindMyCarManager_Factory(findMyCarManagerMembersInjector);
  }
}
