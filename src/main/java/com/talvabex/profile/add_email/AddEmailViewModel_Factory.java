/*
 * Builds AddEmailViewModel for Dagger. create wraps the two providers, and each get call asks both
 * providers for a value and passes them to newInstance, which calls the constructor, so every get
 * returns a new view model.
 */
package com.talvabex.profile.add_email;

import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEmailViewModel_Factory implements Factory<AddEmailViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  public AddEmailViewModel_Factory(Provider<ProfileProvider> profileProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    this.profileProvider = profileProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
  }

  @Override
  public AddEmailViewModel get() {
    return newInstance(profileProvider.get(), sessionCacheManagerProvider.get());
  }

  public static AddEmailViewModel_Factory create(Provider<ProfileProvider> profileProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    return new AddEmailViewModel_Factory(profileProvider, sessionCacheManagerProvider);
  }

  /**
   * Takes already resolved values, so the view model can be built directly without any providers.
   */
  public static AddEmailViewModel newInstance(ProfileProvider profileProvider,
      SessionCacheManager sessionCacheManager) {
    return new AddEmailViewModel(profileProvider, sessionCacheManager);
  }
}
