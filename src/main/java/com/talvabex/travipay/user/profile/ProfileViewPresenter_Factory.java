/*
 * Creates ProfileViewPresenter instances: get() calls the no-arg constructor and then runs the
 * members injector to fill the presenter's injected fields. Every call to get() makes a new
 * presenter. The injector is stored once and shared by all of them.
 */
package com.talvabex.travipay.user.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileViewPresenter_Factory implements Factory<ProfileViewPresenter> {
  private final MembersInjector<ProfileViewPresenter> profileViewPresenterMembersInjector;

  public ProfileViewPresenter_Factory(
      MembersInjector<ProfileViewPresenter> profileViewPresenterMembersInjector) {
    // Asserts run only when assertions are enabled, so a null injector would otherwise surface
    // later, on the first get().
    assert profileViewPresenterMembersInjector != null;
    this.profileViewPresenterMembersInjector = profileViewPresenterMembersInjector;
  }

  @Override
  public ProfileViewPresenter get() {
    return MembersInjectors.injectMembers(
        profileViewPresenterMembersInjector, new ProfileViewPresenter());
  }

  public static Factory<ProfileViewPresenter> create(
      MembersInjector<ProfileViewPresenter> profileViewPresenterMembersInjector) {
    return new ProfileViewPresenter_Factory(profileViewPresenterMembersInjector);
  }
}
