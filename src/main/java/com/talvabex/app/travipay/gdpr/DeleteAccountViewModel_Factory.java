/*
 * Dagger factory for DeleteAccountViewModel. get() pulls a ProfileProvider from its provider on
 * each call and constructs a new view model through newInstance.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.providers.ProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  public DeleteAccountViewModel_Factory(Provider<ProfileProvider> profileProvider) {
    this.profileProvider = profileProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Resolves the provider again on every call, with no caching.
    return newInstance(profileProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<ProfileProvider> profileProvider) {
    return new DeleteAccountViewModel_Factory(profileProvider);
  }

  public static DeleteAccountViewModel newInstance(ProfileProvider profileProvider) {
    return new DeleteAccountViewModel(profileProvider);
  }
}
