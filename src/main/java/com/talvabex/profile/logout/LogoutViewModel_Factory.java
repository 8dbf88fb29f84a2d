/*
 * Produces LogoutViewModel instances from four dependencies: a TokenManager, a SessionManager, an
 * AccountsProvider and a LogoutProvider. The constructor stores one Provider for each. get
 * resolves all four on every call and passes them to newInstance, which calls the view model's
 * constructor. The parameter order (token, session, accounts, logout) is the same in the
 * constructor, create, get and newInstance, and it must keep matching the view model's
 * constructor.
 */
package com.talvabex.profile.logout;

import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
    private final Provider<TokenManager> tokenManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Despite the name, this field holds a Provider of AccountsProvider, not an AccountsProvider
     * itself, and logoutProvider below works the same way.
     */
    private final Provider<AccountsProvider> accountsProvider;

    private final Provider<LogoutProvider> logoutProvider;

    public LogoutViewModel_Factory(
            Provider<TokenManager> tokenManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AccountsProvider> accountsProvider,
            Provider<LogoutProvider> logoutProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.accountsProvider = accountsProvider;
        this.logoutProvider = logoutProvider;
    }

    @Override
    public LogoutViewModel get() {
        // The four get calls run in argument order, so a Provider that fails stops construction
        // before any view model exists.
        return newInstance(tokenManagerProvider.get(),
                                    sessionManagerProvider.get(),
                                    accountsProvider.get(),
                                    logoutProvider.get());
    }

    /**
     * Only wraps the constructor, with the same parameter order.
     */
    public static LogoutViewModel_Factory create(
            Provider<TokenManager> tokenManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<AccountsProvider> accountsProvider,
            Provider<LogoutProvider> logoutProvider) {
        return new LogoutViewModel_Factory(
                tokenManagerProvider,
                sessionManagerProvider,
                accountsProvider,
                logoutProvider);
    }

    /**
     * Proxies {@link LogoutViewModel#LogoutViewModel(TokenManager, SessionManager, AccountsProvider, LogoutProvider)}.
     */
    public static LogoutViewModel newInstance(
            TokenManager tokenManager,
            SessionManager sessionManager,
            AccountsProvider accountsProvider,
            LogoutProvider logoutProvider) {
        return new LogoutViewModel(
                tokenManager,
                sessionManager,
                accountsProvider,
                logoutProvider);
    }
}
