/*
 * Creates InvoicesViewModel objects whose only dependency is a SessionManager. get fetches that
 * dependency from the held Provider on each call and hands it to newInstance, which runs the
 * constructor.
 */
package com.talvabex.profile.invoices;

import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
    private final Provider<SessionManager> sessionManagerProvider;

    public InvoicesViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public InvoicesViewModel get() {
        return newInstance(sessionManagerProvider.get());
    }

    /**
     * Only wraps the constructor. The returned factory keeps the Provider and consults it on every
     * get.
     */
    public static InvoicesViewModel_Factory create(Provider<SessionManager> sessionManagerProvider) {
        return new InvoicesViewModel_Factory(sessionManagerProvider);
    }

    /** Proxies {@link InvoicesViewModel#InvoicesViewModel(SessionManager)}. */
    public static InvoicesViewModel newInstance(SessionManager sessionManager) {
        return new InvoicesViewModel(sessionManager);
    }
}
