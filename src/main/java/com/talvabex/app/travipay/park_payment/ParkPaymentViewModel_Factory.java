/*
 * Supplies ParkPaymentViewModel instances through Dagger's Factory interface, holding one Provider
 * per constructor dependency. get() resolves each provider on every call, so each call builds a
 * new ViewModel from whatever the providers return at that time.
 */
package com.talvabex.app.travipay.park_payment;

import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkPaymentViewModel_Factory implements Factory<ParkPaymentViewModel> {
  private final Provider<OnStreetDataRepo> onStreetDataRepoProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountsProvider> accountsProvider;

  private final Provider<LpnManager> lpnManagerProvider;

  public ParkPaymentViewModel_Factory(
      Provider<OnStreetDataRepo> onStreetDataRepoProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsProvider> accountsProvider,
      Provider<LpnManager> lpnManagerProvider) {
    this.onStreetDataRepoProvider = onStreetDataRepoProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsProvider = accountsProvider;
    this.lpnManagerProvider = lpnManagerProvider;
  }

  /**
   * Each call asks every provider again, in constructor order, and does not cache the resulting
   * ViewModel.
   */
  @Override
  public ParkPaymentViewModel get() {
    return newInstance(
        onStreetDataRepoProvider.get(),
        tokenManagerProvider.get(),
        sessionManagerProvider.get(),
        accountsProvider.get(),
        lpnManagerProvider.get());
  }

  /**
   * Static creation entry point that only wraps the given providers; nothing is resolved until
   * get() is called.
   */
  public static ParkPaymentViewModel_Factory create(
      Provider<OnStreetDataRepo> onStreetDataRepoProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsProvider> accountsProvider,
      Provider<LpnManager> lpnManagerProvider) {
    return new ParkPaymentViewModel_Factory(onStreetDataRepoProvider, tokenManagerProvider, sessionManagerProvider, accountsProvider, lpnManagerProvider);
  }

  public static ParkPaymentViewModel newInstance(OnStreetDataRepo onStreetDataRepo,
      TokenManager tokenManager, SessionManager sessionManager, AccountsProvider accountsProvider,
      LpnManager lpnManager) {
    return new ParkPaymentViewModel(onStreetDataRepo, tokenManager, sessionManager, accountsProvider, lpnManager);
  }
}
