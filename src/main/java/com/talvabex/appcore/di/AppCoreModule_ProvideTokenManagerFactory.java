/*
 * Supplies a TokenManager by taking a UserIdStore from its provider and passing it to
 * AppCoreModule.provideTokenManager. get() delegates to the static provideTokenManager for the
 * module call and the null check.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.storage.UserIdStore;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final AppCoreModule module;

  private final Provider<UserIdStore> userIdStoreProvider;

  public AppCoreModule_ProvideTokenManagerFactory(AppCoreModule module,
      Provider<UserIdStore> userIdStoreProvider) {
    this.module = module;
    this.userIdStoreProvider = userIdStoreProvider;
  }

  @Override
  public TokenManager get() {
    // The UserIdStore is looked up on each get(), so the TokenManager's input is whatever that
    // provider returns at call time.
    return provideTokenManager(module, userIdStoreProvider.get());
  }

  public static AppCoreModule_ProvideTokenManagerFactory create(AppCoreModule module,
      Provider<UserIdStore> userIdStoreProvider) {
    return new AppCoreModule_ProvideTokenManagerFactory(module, userIdStoreProvider);
  }

  public static TokenManager provideTokenManager(AppCoreModule instance, UserIdStore userIdStore) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenManager(userIdStore));
  }
}
