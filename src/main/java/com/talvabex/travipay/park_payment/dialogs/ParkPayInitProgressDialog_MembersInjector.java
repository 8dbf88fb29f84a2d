/*
 * Fills the two @Inject fields of ParkPayInitProgressDialog, the presenter and the service, from
 * Dagger providers. create builds the injector, and injectMembers calls each provider's get on
 * every injection, so whether dialogs share instances depends on how the providers are scoped. The
 * static helpers set one field from a given provider. The fields are package-private, so this
 * class must stay in the dialog's package.
 */
package com.talvabex.travipay.park_payment.dialogs;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayInitProgressDialog_MembersInjector implements MembersInjector<ParkPayInitProgressDialog> {
    private final Provider<ParkPayPresenter> mParkPayPresenterProvider;
    private final Provider<TraviPayService> mTraviPayServiceProvider;

    public ParkPayInitProgressDialog_MembersInjector(
            Provider<ParkPayPresenter> mParkPayPresenterProvider,
            Provider<TraviPayService> mTraviPayServiceProvider) {
        // The asserts run only when assertions are enabled; the providers are then kept in final
        // fields.
        assert mParkPayPresenterProvider != null;
        this.mParkPayPresenterProvider = mParkPayPresenterProvider;
        assert mTraviPayServiceProvider != null;
        this.mTraviPayServiceProvider = mTraviPayServiceProvider;
    }

    public static MembersInjector<ParkPayInitProgressDialog> create(
            Provider<ParkPayPresenter> mParkPayPresenterProvider,
            Provider<TraviPayService> mTraviPayServiceProvider) {
        return new ParkPayInitProgressDialog_MembersInjector(mParkPayPresenterProvider, mTraviPayServiceProvider);
    }

    @Override
    public void injectMembers(ParkPayInitProgressDialog instance) {
        // A null target fails at once with an explicit message instead of at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mParkPayPresenter = mParkPayPresenterProvider.get();
        instance.mTraviPayService = mTraviPayServiceProvider.get();
    }

    /**
     * Sets only the presenter field, using the provider passed in rather than the stored one.
     */
    public static void injectMParkPayPresenter(ParkPayInitProgressDialog instance, Provider<ParkPayPresenter> mParkPayPresenterProvider) {
        instance.mParkPayPresenter = mParkPayPresenterProvider.get();
    }

    public static void injectMTraviPayService(ParkPayInitProgressDialog instance, Provider<TraviPayService> mTraviPayServiceProvider) {
        instance.mTraviPayService = mTraviPayServiceProvider.get();
    }
}
