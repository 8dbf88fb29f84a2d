/*
 * Fills the three injected fields of PoiSmartDialog from providers that are supplied once at
 * construction. Each injectMembers call takes a value from every provider and writes it straight
 * into the package-visible fields. The static helpers set a single field from a given provider and
 * leave the other fields unchanged.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.ParkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiSmartDialog_MembersInjector implements MembersInjector<PoiSmartDialog> {
    private final Provider<FindMyCarManager> findMyCarManagerProvider;
    private final Provider<ParkManager> parkManagerProvider;
    private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

    public PoiSmartDialog_MembersInjector(Provider<FindMyCarManager> findMyCarManagerProvider,
                                          Provider<ParkManager> parkManagerProvider,
                                          Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null provider first
        // shows up as a NullPointerException during injectMembers.
        assert findMyCarManagerProvider != null;
        this.findMyCarManagerProvider = findMyCarManagerProvider;
        assert parkManagerProvider != null;
        this.parkManagerProvider = parkManagerProvider;
        assert parkScreenPresenterProvider != null;
        this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PoiSmartDialog> create(
            Provider<FindMyCarManager> findMyCarManagerProvider,
            Provider<ParkManager> parkManagerProvider,
            Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
        return new PoiSmartDialog_MembersInjector(
                findMyCarManagerProvider, parkManagerProvider, parkScreenPresenterProvider);
    }

    @Override
    public void injectMembers(PoiSmartDialog instance) {
        // Rejects a null target up front with a clear message, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per field on every injection, so each call stores whatever instance
        // the provider returns at that moment.
        instance.findMyCarManager = findMyCarManagerProvider.get();
        instance.parkManager = parkManagerProvider.get();
        instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    }

    /**
     * Sets only findMyCarManager; the other two fields keep their current values.
     */
    public static void injectFindMyCarManager(
            PoiSmartDialog instance, Provider<FindMyCarManager> findMyCarManagerProvider) {
        instance.findMyCarManager = findMyCarManagerProvider.get();
    }

    public static void injectParkManager(
            PoiSmartDialog instance, Provider<ParkManager> parkManagerProvider) {
        instance.parkManager = parkManagerProvider.get();
    }

    public static void injectParkScreenPresenter(
            PoiSmartDialog instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
        instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    }
}
