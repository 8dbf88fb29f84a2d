/*
 * Builds FsPaymentViewModel instances from a SessionManager and an FsPayProvider. get resolves
 * both Providers on every call and passes the results to newInstance, which calls the constructor.
 * create and newInstance let a caller do without the factory object or without the Providers.
 */
package com.talvabex.profile.fspay;

import com.talvabex.appcore.providers.FsPayProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FsPaymentViewModel_Factory implements Factory<FsPaymentViewModel> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<FsPayProvider> paymentProvider;

    public FsPaymentViewModel_Factory(
            Provider<SessionManager> sessionManagerProvider,
            Provider<FsPayProvider> paymentProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public FsPaymentViewModel get() {
        // Each call yields a new view model, and both dependencies are fetched again from their
        // Providers in constructor order, session first.
        return newInstance(sessionManagerProvider.get(), paymentProvider.get());
    }

    public static FsPaymentViewModel_Factory create(
            Provider<SessionManager> sessionManagerProvider,
            Provider<FsPayProvider> paymentProvider) {
        return new FsPaymentViewModel_Factory(sessionManagerProvider, paymentProvider);
    }

    /** Proxies {@link FsPaymentViewModel#FsPaymentViewModel(SessionManager, FsPayProvider)}. */
    public static FsPaymentViewModel newInstance(
            SessionManager sessionManager, FsPayProvider paymentProvider) {
        return new FsPaymentViewModel(sessionManager, paymentProvider);
    }
}
