/*
 * Builds RegisterPresenter instances for the injection graph: get creates a presenter with its
 * no-argument constructor, then runs the stored members injector on it to fill its injected fields
 * before returning it.
 */
package com.talvabex.travipay.user.register;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * This class can be used directly or via dependency injection.
 *
 * <p>To use without dependency injection, invoke {@link #create(MembersInjector)}.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> registerPresenterMembersInjector) {
        // This check only runs when assertions are enabled; otherwise a null injector is stored as
        // is.
        assert registerPresenterMembersInjector != null;
        this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    }

    @Override
    public RegisterPresenter get() {
        // Each call builds a fresh presenter.
        return MembersInjectors.injectMembers(registerPresenterMembersInjector, new RegisterPresenter());
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> registerPresenterMembersInjector) {
        return new RegisterPresenter_Factory(registerPresenterMembersInjector);
    }
}
