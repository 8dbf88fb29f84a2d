/*
 * Creates AccountSwitchViewModel instances for injection from a provider of AccountsProvider.
 */
package com.talvabex.app.travipay.map.account_switch;

import com.talvabex.appcore.providers.AccountsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSwitchViewModel_Factory implements Factory<AccountSwitchViewModel> {
  private final Provider<AccountsProvider> accountsProvider;

  public AccountSwitchViewModel_Factory(Provider<AccountsProvider> accountsProvider) {
    this.accountsProvider = accountsProvider;
  }

  @Override
  public AccountSwitchViewModel get() {
    return newInstance(accountsProvider.get());
  }

  public static AccountSwitchViewModel_Factory create(Provider<AccountsProvider> accountsProvider) {
    return new AccountSwitchViewModel_Factory(accountsProvider);
  }

  public static AccountSwitchViewModel newInstance(AccountsProvider accountsProvider) {
    return new AccountSwitchViewModel(accountsProvider);
  }
}
