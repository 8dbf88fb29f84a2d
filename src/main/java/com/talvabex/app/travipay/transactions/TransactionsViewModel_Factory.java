/*
 * Builds TransactionsViewModel instances for Dagger. get() takes a SessionManager, a
 * RemoteConfigManager and a TransactionServiceProvider from their providers and passes them to the
 * view model's package-private @Inject constructor through newInstance. create wraps the three
 * providers into a factory. newInstance lets a caller that already holds the three dependencies
 * build the view model directly.
 */
package com.talvabex.app.travipay.transactions;

import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  private final Provider<TransactionServiceProvider> transactionServiceProvider;

  public TransactionsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<TransactionServiceProvider> transactionServiceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.transactionServiceProvider = transactionServiceProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Each get builds a new view model; any sharing of the dependencies comes from how the
    // providers themselves are scoped.
    return newInstance(sessionManagerProvider.get(), remoteConfigProvider.get(), transactionServiceProvider.get());
  }

  public static TransactionsViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<TransactionServiceProvider> transactionServiceProvider) {
    return new TransactionsViewModel_Factory(sessionManagerProvider, remoteConfigProvider, transactionServiceProvider);
  }

  public static TransactionsViewModel newInstance(SessionManager sessionManager,
      RemoteConfigManager remoteConfig, TransactionServiceProvider transactionsProvider) {
    return new TransactionsViewModel(sessionManager, remoteConfig, transactionsProvider);
  }
}
