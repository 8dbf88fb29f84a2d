/*
 * Fills the activity's injected profileProvider field by calling get() on the Provider it holds;
 * the component creates one through create() and calls injectMembers from onCreate.
 */
package com.talvabex.travipay.user.userdata;

import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserDataActivity_MembersInjector
    implements MembersInjector<EditUserDataActivity> {
  private final Provider<ProfileProvider> profileProvider;

  public EditUserDataActivity_MembersInjector(Provider<ProfileProvider> profileProvider) {
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<EditUserDataActivity> create(
      Provider<ProfileProvider> profileProvider) {
    return new EditUserDataActivity_MembersInjector(profileProvider);
  }

  /**
   * Rejects a null activity with NullPointerException, then assigns the result of get() on every
   * call.
   */
  @Override
  public void injectMembers(EditUserDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileProvider = profileProvider.get();
  }

  public static void injectProfileProvider(
      EditUserDataActivity instance, Provider<ProfileProvider> profileProvider) {
    instance.profileProvider = profileProvider.get();
  }
}
