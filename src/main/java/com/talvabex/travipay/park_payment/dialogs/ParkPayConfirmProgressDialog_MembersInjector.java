/*
 * Fills the three @Inject fields of ParkPayConfirmProgressDialog from Dagger providers. create
 * builds the injector with one provider per field, and injectMembers calls each provider's get on
 * every injection, so whether dialogs share instances depends on how those providers are scoped.
 * The static helpers each set a single field from a given provider. The fields are
 * package-private, so this class must stay in the dialog's package.
 */
package com.talvabex.travipay.park_payment.dialogs;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayConfirmProgressDialog_MembersInjector implements MembersInjector<ParkPayConfirmProgressDialog> {
    private final Provider<ParkPayPresenter> mParkPayPresenterProvider;
    private final Provider<TraviPayService> mTraviPayServiceProvider;
    private final Provider<TravipayProvider> travipayProvider;

    public ParkPayConfirmProgressDialog_MembersInjector(
            Provider<ParkPayPresenter> mParkPayPresenterProvider,
            Provider<TraviPayService> mTraviPayServiceProvider,
            Provider<TravipayProvider> travipayProvider) {
        // The asserts run only when assertions are enabled; the providers are then held in final
        // fields for the life of the injector.
        assert mParkPayPresenterProvider != null;
        this.mParkPayPresenterProvider = mParkPayPresenterProvider;
        assert mTraviPayServiceProvider != null;
        this.mTraviPayServiceProvider = mTraviPayServiceProvider;
        assert travipayProvider != null;
        this.travipayProvider = travipayProvider;
    }

    /**
     * Factory that the component uses in place of the constructor; it takes the same three
     * providers in the same order.
     */
    public static MembersInjector<ParkPayConfirmProgressDialog> create(
            Provider<ParkPayPresenter> mParkPayPresenterProvider,
            Provider<TraviPayService> mTraviPayServiceProvider,
            Provider<TravipayProvider> travipayProvider) {
        return new ParkPayConfirmProgressDialog_MembersInjector(mParkPayPresenterProvider, mTraviPayServiceProvider, travipayProvider);
    }

    @Override
    public void injectMembers(ParkPayConfirmProgressDialog instance) {
        // A null target fails at once with an explicit message instead of at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a fresh get() call, so injecting two dialogs asks the providers twice.
        instance.mParkPayPresenter = mParkPayPresenterProvider.get();
        instance.mTraviPayService = mTraviPayServiceProvider.get();
        instance.travipayProvider = travipayProvider.get();
    }

    /**
     * Sets only the presenter field; the static helpers take the provider per call instead of
     * using the stored ones.
     */
    public static void injectMParkPayPresenter(ParkPayConfirmProgressDialog instance, Provider<ParkPayPresenter> mParkPayPresenterProvider) {
        instance.mParkPayPresenter = mParkPayPresenterProvider.get();
    }

    public static void injectMTraviPayService(ParkPayConfirmProgressDialog instance, Provider<TraviPayService> mTraviPayServiceProvider) {
        instance.mTraviPayService = mTraviPayServiceProvider.get();
    }

    public static void injectTravipayProvider(ParkPayConfirmProgressDialog instance, Provider<TravipayProvider> travipayProvider) {
        instance.travipayProvider = travipayProvider.get();
    }
}
