/*
 * Sets a RegistrationView's presenter field from a provider. injectMembers rejects a null view
 * with a message, while the static injectPresenter helper does no check. The provider is asked at
 * injection time, so each call gets whatever presenter it returns then.
 */
package com.talvabex.travipay.user.register;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class can be used directly or via dependency injection.
 *
 * <p>To use without dependency injection, invoke {@link #create(Provider)}.
 */
public final class RegistrationView_MembersInjector implements MembersInjector<RegistrationView> {
    private final Provider<RegisterPresenter> presenterProvider;

    public RegistrationView_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RegistrationView instance) {
        if (instance == null) {
            // Fails before any field is written when there is no view to inject into.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(RegistrationView instance, Provider<RegisterPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<RegistrationView> create(Provider<RegisterPresenter> presenterProvider) {
        return new RegistrationView_MembersInjector(presenterProvider);
    }
}
