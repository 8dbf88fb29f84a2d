/*
 * Adapts AppModule.supportFeedbackProvider to Dagger's Factory interface. Unlike the other
 * factories, it passes its UserService Provider through unresolved. The static helper calls the
 * module and rejects a null result.
 */
package com.talvabex.app.di;

import com.talvabex.app.travipay.providers.SupportFeedbackProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for
 * {@link AppModule#supportFeedbackProvider(Provider)}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_SupportFeedbackProviderFactory implements Factory<SupportFeedbackProvider> {
  private final AppModule module;

  private final Provider<UserService> userServiceProvider;

  public AppModule_SupportFeedbackProviderFactory(AppModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SupportFeedbackProvider get() {
    // The Provider itself is forwarded, not its get() result, to match the module's Provider
    // parameter. So building a SupportFeedbackProvider does not create a UserService.
    return supportFeedbackProvider(module, userServiceProvider);
  }

  public static AppModule_SupportFeedbackProviderFactory create(AppModule module,
      Provider<UserService> userServiceProvider) {
    return new AppModule_SupportFeedbackProviderFactory(module, userServiceProvider);
  }

  public static SupportFeedbackProvider supportFeedbackProvider(AppModule instance,
      Provider<UserService> userServiceProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.supportFeedbackProvider(userServiceProvider));
  }
}
