/*
 * Fills two fields of an FsPayPaymentAccountFragment: its Analytics and its
 * ViewModelProvider.Factory. Both Providers are stored at construction. injectMembers asks each
 * for a value in turn and hands the values to the static setters, which assign the fragment's
 * fields directly.
 */
package com.talvabex.profile.fspay;

import androidx.lifecycle.ViewModelProvider;

import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FsPayPaymentAccountFragment_MembersInjector
        implements MembersInjector<FsPayPaymentAccountFragment> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FsPayPaymentAccountFragment_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Only wraps the constructor, and the argument order must match it, with the analytics
     * Provider first.
     */
    public static MembersInjector<FsPayPaymentAccountFragment> create(
            Provider<Analytics> analyticsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FsPayPaymentAccountFragment_MembersInjector(
                analyticsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FsPayPaymentAccountFragment instance) {
        // Analytics is assigned before the view-model factory, so if the factory Provider throws,
        // the fragment keeps its new Analytics but gets no factory.
        injectAnalytics(instance, analyticsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectAnalytics(
            FsPayPaymentAccountFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectViewModelFactory(
            FsPayPaymentAccountFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
