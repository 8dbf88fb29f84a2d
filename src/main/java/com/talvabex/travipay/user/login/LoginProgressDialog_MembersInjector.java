/*
 * Fills the activity and profileProvider fields of LoginProgressDialog from Dagger providers. Each
 * injectMembers call queries both providers, and the static helpers each set one field without
 * checking the instance for null.
 */
package com.talvabex.travipay.user.login;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginProgressDialog_MembersInjector implements MembersInjector<LoginProgressDialog> {
  private final Provider<BaseActivity> activityProvider;
  private final Provider<ProfileProvider> profileProvider;

  public LoginProgressDialog_MembersInjector(Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<LoginProgressDialog> create(Provider<BaseActivity> activityProvider, Provider<ProfileProvider> profileProvider) {  
      return new LoginProgressDialog_MembersInjector(activityProvider, profileProvider);
  }

  @Override
  public void injectMembers(LoginProgressDialog instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }    instance.activity = this.activityProvider.get();    instance.profileProvider = this.profileProvider.get();  }

  /**
   * Sets just the activity field; a null instance throws NullPointerException here.
   */
  public static void injectActivity(LoginProgressDialog instance, Provider<BaseActivity> activityProvider) {    instance.activity = activityProvider.get();  }

  public static void injectProfileProvider(LoginProgressDialog instance, Provider<ProfileProvider> profileProvider) {    instance.profileProvider = profileProvider.get();  }
}
