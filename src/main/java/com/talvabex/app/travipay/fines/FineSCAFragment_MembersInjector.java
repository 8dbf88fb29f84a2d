/*
 * Dagger MembersInjector for FineSCAFragment's package-visible profileProvider field.
 * injectMembers takes a value from the Provider on each call and assigns it through
 * injectProfileProvider, which is why the field cannot be private.
 */
package com.talvabex.app.travipay.fines;

import com.talvabex.appcore.providers.ProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FineSCAFragment_MembersInjector implements MembersInjector<FineSCAFragment> {
  private final Provider<ProfileProvider> profileProvider;

  public FineSCAFragment_MembersInjector(Provider<ProfileProvider> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<FineSCAFragment> create(
      Provider<ProfileProvider> profileProvider) {
    return new FineSCAFragment_MembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(FineSCAFragment instance) {
    injectProfileProvider(instance, profileProvider.get());
  }

  public static void injectProfileProvider(FineSCAFragment instance,
      ProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
