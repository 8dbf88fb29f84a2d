/*
 * Fills the two @Inject fields of SavePreferredPaymentProgressDialog from Dagger providers. Each
 * injectMembers call asks each provider for an instance, so whether the dialog gets a shared or a
 * new object depends on how each provider is scoped. The static helpers set a single field each.
 */
package com.talvabex.travipay.user.editprofile;

import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavePreferredPaymentProgressDialog_MembersInjector implements MembersInjector<SavePreferredPaymentProgressDialog> {
  private final Provider<ProfileProvider> profileProvider;
  private final Provider<EditProfilePresenter> presenterProvider;

  public SavePreferredPaymentProgressDialog_MembersInjector(Provider<ProfileProvider> profileProvider, Provider<EditProfilePresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException on the first injection.
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SavePreferredPaymentProgressDialog> create(Provider<ProfileProvider> profileProvider, Provider<EditProfilePresenter> presenterProvider) {  
      return new SavePreferredPaymentProgressDialog_MembersInjector(profileProvider, presenterProvider);
  }

  /**
   * A null instance is rejected before any provider is queried; after that profileProvider is
   * filled before presenter.
   */
  @Override
  public void injectMembers(SavePreferredPaymentProgressDialog instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }    instance.profileProvider = this.profileProvider.get();    instance.presenter = this.presenterProvider.get();  }

  /**
   * Unlike injectMembers, the static helpers do no null check on instance.
   */
  public static void injectProfileProvider(SavePreferredPaymentProgressDialog instance, Provider<ProfileProvider> profileProvider) {    instance.profileProvider = profileProvider.get();  }

  public static void injectPresenter(SavePreferredPaymentProgressDialog instance, Provider<EditProfilePresenter> presenterProvider) {    instance.presenter = presenterProvider.get();  }
}
