/*
 * Dagger factory that builds a TaxiScreenPresenter with its no-argument constructor and then fills
 * its @Inject fields through the members injector.
 */
package com.talvabex.travipay.map.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaxiScreenPresenter_Factory implements Factory<TaxiScreenPresenter> {
  private final MembersInjector<TaxiScreenPresenter> taxiScreenPresenterMembersInjector;
  
  public TaxiScreenPresenter_Factory(MembersInjector<TaxiScreenPresenter> taxiScreenPresenterMembersInjector) {  
    // This check only runs when JVM assertions are enabled.
    assert taxiScreenPresenterMembersInjector != null;
    this.taxiScreenPresenterMembersInjector = taxiScreenPresenterMembersInjector;
  }
  
  @Override
  public TaxiScreenPresenter get() {  
    // Field injection happens after construction, so the presenter's constructor cannot use the
    // injected fields.
    return MembersInjectors.injectMembers(taxiScreenPresenterMembersInjector, new TaxiScreenPresenter());
  }
  
  public static Factory<TaxiScreenPresenter> create(MembersInjector<TaxiScreenPresenter> taxiScreenPresenterMembersInjector) {  
    return new TaxiScreenPresenter_Factory(taxiScreenPresenterMembersInjector);
  }
}
