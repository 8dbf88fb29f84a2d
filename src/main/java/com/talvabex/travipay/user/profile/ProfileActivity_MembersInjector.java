/*
 * Sets the presenter field of a ProfileActivity from a provider held since construction.
 * injectMembers rejects a null activity and then asks the provider; the static injectPresenter
 * does the same assignment for a provider passed in, with no null check.
 */
package com.talvabex.travipay.user.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileViewPresenter> presenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfileViewPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<ProfileViewPresenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity throws right away with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ProfileActivity instance, Provider<ProfileViewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
