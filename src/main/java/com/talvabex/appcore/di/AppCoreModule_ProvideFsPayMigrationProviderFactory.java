/*
 * Supplies an FsPayMigrationProvider by resolving a UserService and passing it to
 * AppCoreModule.provideFsPayMigrationProvider; get() does the lookup, and the static
 * provideFsPayMigrationProvider makes the module call.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.FsPayMigrationProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ProvideFsPayMigrationProviderFactory implements Factory<FsPayMigrationProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  public AppCoreModule_ProvideFsPayMigrationProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public FsPayMigrationProvider get() {
    // The UserService is fetched from its provider on each get(), and the module method runs every
    // time because this factory keeps no instance.
    return provideFsPayMigrationProvider(module, userServiceProvider.get());
  }

  public static AppCoreModule_ProvideFsPayMigrationProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    return new AppCoreModule_ProvideFsPayMigrationProviderFactory(module, userServiceProvider);
  }

  public static FsPayMigrationProvider provideFsPayMigrationProvider(AppCoreModule instance,
      UserService userService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFsPayMigrationProvider(userService));
  }
}
