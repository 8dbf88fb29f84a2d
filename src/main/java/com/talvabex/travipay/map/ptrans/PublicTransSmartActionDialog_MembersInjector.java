/*
 * Fills the presenter field of a PublicTransSmartActionDialog from a Dagger Provider.
 * injectMembers rejects a null instance, and the static helper sets the same field using a
 * provider passed in on each call.
 */
package com.talvabex.travipay.map.ptrans;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicTransSmartActionDialog_MembersInjector implements MembersInjector<PublicTransSmartActionDialog> {
  private final Provider<PublicTransPresenter> mPublicTransPresenterProvider;

  /**
   * The provider is kept and queried again on every injection.
   */
  public PublicTransSmartActionDialog_MembersInjector(Provider<PublicTransPresenter> mPublicTransPresenterProvider) {  
    assert mPublicTransPresenterProvider != null;
    this.mPublicTransPresenterProvider = mPublicTransPresenterProvider;
  }

  public static MembersInjector<PublicTransSmartActionDialog> create(Provider<PublicTransPresenter> mPublicTransPresenterProvider) {  
      return new PublicTransSmartActionDialog_MembersInjector(mPublicTransPresenterProvider);
  }

  @Override
  public void injectMembers(PublicTransSmartActionDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so whether separate dialogs share one presenter depends on the
    // provider's scope.
    instance.mPublicTransPresenter = mPublicTransPresenterProvider.get();
  }

  /**
   * Sets the field without the null check that injectMembers performs.
   */
  public static void injectMPublicTransPresenter(PublicTransSmartActionDialog instance, Provider<PublicTransPresenter> mPublicTransPresenterProvider) {  
    instance.mPublicTransPresenter = mPublicTransPresenterProvider.get();
  }
}
