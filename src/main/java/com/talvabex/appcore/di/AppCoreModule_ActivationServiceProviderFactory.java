/*
 * Dagger factory for ActivationServiceProvider. It stores the module and one Provider per
 * dependency, and get() resolves all five providers before handing the values to the static
 * helper. That helper calls AppCoreModule.activationServiceProvider and null-checks the result.
 * Callers that already hold the dependencies can use the static helper and skip the providers
 * entirely. Nothing is cached here; each get() calls the module method again.
 */
package com.talvabex.appcore.di;

import android.app.Application;

import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ActivationServiceProviderFactory implements Factory<ActivationServiceProvider> {
  private final AppCoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PublicService> publicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Despite its name this field is the Provider of LoginProvider, not a LoginProvider; call get()
   * to obtain the instance.
   */
  private final Provider<LoginProvider> loginProvider;

  public AppCoreModule_ActivationServiceProviderFactory(AppCoreModule module,
      Provider<Application> applicationProvider, Provider<PublicService> publicServiceProvider,
      Provider<UserService> userServiceProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<LoginProvider> loginProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.publicServiceProvider = publicServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public ActivationServiceProvider get() {
    // Arguments are evaluated left to right, so dependencies resolve in the order Application,
    // PublicService, UserService, TokenManager, LoginProvider; if one throws, the later ones are
    // never requested.
    return activationServiceProvider(module, applicationProvider.get(), publicServiceProvider.get(), userServiceProvider.get(), tokenManagerProvider.get(), loginProvider.get());
  }

  public static AppCoreModule_ActivationServiceProviderFactory create(AppCoreModule module,
      Provider<Application> applicationProvider, Provider<PublicService> publicServiceProvider,
      Provider<UserService> userServiceProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<LoginProvider> loginProvider) {
    return new AppCoreModule_ActivationServiceProviderFactory(module, applicationProvider, publicServiceProvider, userServiceProvider, tokenManagerProvider, loginProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ActivationServiceProvider activationServiceProvider(AppCoreModule instance,
      Application application, PublicService publicService, UserService userService,
      TokenManager tokenManager, LoginProvider loginProvider) {
    return Preconditions.checkNotNullFromProvides(instance.activationServiceProvider(application, publicService, userService, tokenManager, loginProvider));
  }
}
