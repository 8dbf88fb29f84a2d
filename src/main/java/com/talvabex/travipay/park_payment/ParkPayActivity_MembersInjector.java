/*
 * Sets the presenter field of a ParkPayActivity from a Provider, calling get on each injection.
 * create wraps the constructor, and injectPresenter offers the same assignment as a static call.
 */
package com.talvabex.travipay.park_payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayActivity_MembersInjector implements MembersInjector<ParkPayActivity> {
    private final Provider<ParkPayPresenter> presenterProvider;

    public ParkPayActivity_MembersInjector(Provider<ParkPayPresenter> presenterProvider) {
        // The assert only checks the provider when assertions are enabled at runtime.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ParkPayActivity> create(
            Provider<ParkPayPresenter> presenterProvider) {
        return new ParkPayActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ParkPayActivity instance) {
        // A null activity raises NullPointerException here; the static injectPresenter below has
        // no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(ParkPayActivity instance,
                                       Provider<ParkPayPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
