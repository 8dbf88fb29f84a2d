/*
 * Builds an LpnManager for a Dagger graph from a UserService: get resolves the service from its
 * provider, then the static lpnManager helper passes it to the module method.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_LpnManagerFactory implements Factory<LpnManager> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  public AppCoreModule_LpnManagerFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LpnManager get() {
    // The UserService is looked up at each request rather than when the factory is made.
    return lpnManager(module, userServiceProvider.get());
  }

  public static AppCoreModule_LpnManagerFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    return new AppCoreModule_LpnManagerFactory(module, userServiceProvider);
  }

  public static LpnManager lpnManager(AppCoreModule instance, UserService userService) {
    // Rejects a null manager with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.lpnManager(userService));
  }
}
