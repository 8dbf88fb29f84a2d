/*
 * Fills the analytics field of a ParkingWidgetClosestParkingView from a provider. injectMembers
 * asks the provider for a value on each call and hands it to injectAnalytics, which writes the
 * package-visible field directly.
 */
package com.talvabex.app.travipay.map.parking_widget;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingWidgetClosestParkingView_MembersInjector implements MembersInjector<ParkingWidgetClosestParkingView> {
    private final Provider<Analytics> analyticsProvider;

    public ParkingWidgetClosestParkingView_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ParkingWidgetClosestParkingView> create(Provider<Analytics> analyticsProvider) {
        return new ParkingWidgetClosestParkingView_MembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(ParkingWidgetClosestParkingView instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(ParkingWidgetClosestParkingView instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
