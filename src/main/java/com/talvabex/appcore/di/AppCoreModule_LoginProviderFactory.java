/*
 * Creates a LoginProvider for a Dagger graph from the PublicService and a TokenManager. Both
 * arrive as providers fixed at construction. get resolves the public service, then the token
 * manager, and passes them through the static loginProvider helper to the module method.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.services.PublicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_LoginProviderFactory implements Factory<LoginProvider> {
  private final AppCoreModule module;

  private final Provider<PublicService> publicServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AppCoreModule_LoginProviderFactory(AppCoreModule module,
      Provider<PublicService> publicServiceProvider, Provider<TokenManager> tokenManagerProvider) {
    this.module = module;
    this.publicServiceProvider = publicServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LoginProvider get() {
    // Both providers are asked again on every get, so whether separate login providers share one
    // token manager depends on that provider's binding.
    return loginProvider(module, publicServiceProvider.get(), tokenManagerProvider.get());
  }

  public static AppCoreModule_LoginProviderFactory create(AppCoreModule module,
      Provider<PublicService> publicServiceProvider, Provider<TokenManager> tokenManagerProvider) {
    return new AppCoreModule_LoginProviderFactory(module, publicServiceProvider, tokenManagerProvider);
  }

  public static LoginProvider loginProvider(AppCoreModule instance, PublicService publicService,
      TokenManager tokenManager) {
    // A null from the module is refused with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.loginProvider(publicService, tokenManager));
  }
}
