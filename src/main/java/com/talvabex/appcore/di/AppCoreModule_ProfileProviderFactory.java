/*
 * Builds a ProfileProvider by pulling a PublicService, a UserService and a SessionCacheManager
 * from their providers and handing them to AppCoreModule.profileProvider. get() resolves the three
 * dependencies and then delegates to the static profileProvider, which calls the module and
 * rejects a null result.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ProfileProviderFactory implements Factory<ProfileProvider> {
  private final AppCoreModule module;

  private final Provider<PublicService> publicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  public AppCoreModule_ProfileProviderFactory(AppCoreModule module,
      Provider<PublicService> publicServiceProvider, Provider<UserService> userServiceProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    this.module = module;
    this.publicServiceProvider = publicServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
  }

  @Override
  public ProfileProvider get() {
    // The providers are read left to right on every call and nothing is cached here, so each get()
    // runs the module method again; whether the same objects come back depends on how the supplied
    // providers are scoped.
    return profileProvider(module, publicServiceProvider.get(), userServiceProvider.get(), sessionCacheManagerProvider.get());
  }

  public static AppCoreModule_ProfileProviderFactory create(AppCoreModule module,
      Provider<PublicService> publicServiceProvider, Provider<UserService> userServiceProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    return new AppCoreModule_ProfileProviderFactory(module, publicServiceProvider, userServiceProvider, sessionCacheManagerProvider);
  }

  public static ProfileProvider profileProvider(AppCoreModule instance, PublicService publicService,
      UserService userService, SessionCacheManager sessionCacheManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing ProfileProvider fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.profileProvider(publicService, userService, sessionCacheManager));
  }
}
