/*
 * Fills PublicTransManager's three injected fields from providers that are supplied once at
 * construction. injectMembers sets the fields in this order: activity, controller, presenter. Each
 * injection call takes a new value from every provider. The static helpers set one field and leave
 * the other two unchanged.
 */
package com.talvabex.travipay.map.ptrans;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicTransManager_MembersInjector
        implements MembersInjector<PublicTransManager> {
    private final Provider<MapActivity> mMapActivityProvider;
    private final Provider<MapController> mMapControllerProvider;
    private final Provider<PublicTransPresenter> mPublicTransPresenterProvider;

    public PublicTransManager_MembersInjector(
            Provider<MapActivity> mMapActivityProvider,
            Provider<MapController> mMapControllerProvider,
            Provider<PublicTransPresenter> mPublicTransPresenterProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null provider first
        // shows up as a NullPointerException during injectMembers.
        assert mMapActivityProvider != null;
        this.mMapActivityProvider = mMapActivityProvider;
        assert mMapControllerProvider != null;
        this.mMapControllerProvider = mMapControllerProvider;
        assert mPublicTransPresenterProvider != null;
        this.mPublicTransPresenterProvider = mPublicTransPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PublicTransManager> create(
            Provider<MapActivity> mMapActivityProvider,
            Provider<MapController> mMapControllerProvider,
            Provider<PublicTransPresenter> mPublicTransPresenterProvider) {
        return new PublicTransManager_MembersInjector(
                mMapActivityProvider, mMapControllerProvider, mPublicTransPresenterProvider);
    }

    @Override
    public void injectMembers(PublicTransManager instance) {
        // Rejects a null target before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a value from its provider once per injection, so calling injectMembers
        // again replaces all three fields with whatever the providers return then.
        instance.mMapActivity = mMapActivityProvider.get();
        instance.mMapController = mMapControllerProvider.get();
        instance.mPublicTransPresenter = mPublicTransPresenterProvider.get();
    }

    /**
     * Sets only mMapActivity; the controller and presenter fields keep their current values.
     */
    public static void injectMMapActivity(
            PublicTransManager instance, Provider<MapActivity> mMapActivityProvider) {
        instance.mMapActivity = mMapActivityProvider.get();
    }

    public static void injectMMapController(
            PublicTransManager instance, Provider<MapController> mMapControllerProvider) {
        instance.mMapController = mMapControllerProvider.get();
    }

    public static void injectMPublicTransPresenter(
            PublicTransManager instance, Provider<PublicTransPresenter> mPublicTransPresenterProvider) {
        instance.mPublicTransPresenter = mPublicTransPresenterProvider.get();
    }
}
