/*
 * Supplies PreLoginViewModel to Dagger from a single accounts provider, building a new view model
 * on every get call.
 */
package com.talvabex.profile.auth;

import com.talvabex.appcore.providers.AccountsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreLoginViewModel_Factory implements Factory<PreLoginViewModel> {
  private final Provider<AccountsProvider> accountsProvider;

  public PreLoginViewModel_Factory(Provider<AccountsProvider> accountsProvider) {
    this.accountsProvider = accountsProvider;
  }

  @Override
  public PreLoginViewModel get() {
    // The provider is read on each get call, not when the factory is created.
    return newInstance(accountsProvider.get());
  }

  public static PreLoginViewModel_Factory create(Provider<AccountsProvider> accountsProvider) {
    return new PreLoginViewModel_Factory(accountsProvider);
  }

  public static PreLoginViewModel newInstance(AccountsProvider accountsProvider) {
    return new PreLoginViewModel(accountsProvider);
  }
}
