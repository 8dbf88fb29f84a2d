/*
 * Supplies a TransactionServiceProvider by resolving a UserService and handing it to
 * AppCoreModule.transactionServiceProvider. The static transactionServiceProvider lets a caller
 * that already holds a UserService skip the provider.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_TransactionServiceProviderFactory implements Factory<TransactionServiceProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  public AppCoreModule_TransactionServiceProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public TransactionServiceProvider get() {
    // A UserService is fetched on every call and a new module call follows, since nothing is
    // cached here.
    return transactionServiceProvider(module, userServiceProvider.get());
  }

  public static AppCoreModule_TransactionServiceProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    return new AppCoreModule_TransactionServiceProviderFactory(module, userServiceProvider);
  }

  public static TransactionServiceProvider transactionServiceProvider(AppCoreModule instance,
      UserService userService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.transactionServiceProvider(userService));
  }
}
