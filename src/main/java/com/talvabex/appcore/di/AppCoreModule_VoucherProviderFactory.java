/*
 * Supplies a VoucherProvider by taking a UserService from its provider and passing it to
 * AppCoreModule.voucherProvider, with get() delegating to the static voucherProvider.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_VoucherProviderFactory implements Factory<VoucherProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  public AppCoreModule_VoucherProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public VoucherProvider get() {
    // The UserService is resolved again on each get(); the factory holds only the module and the
    // provider.
    return voucherProvider(module, userServiceProvider.get());
  }

  public static AppCoreModule_VoucherProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    return new AppCoreModule_VoucherProviderFactory(module, userServiceProvider);
  }

  public static VoucherProvider voucherProvider(AppCoreModule instance, UserService userService) {
    // A null VoucherProvider from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.voucherProvider(userService));
  }
}
