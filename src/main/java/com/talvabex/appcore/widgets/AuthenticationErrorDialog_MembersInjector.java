/*
 * Members injector that fills the dialog's three @Inject fields. injectMembers calls get() once on
 * each provider per call and passes each result to a static inject method, which writes the
 * matching package-private field directly. Because of that direct write, this class must stay in
 * the dialog's package.
 */
package com.talvabex.appcore.widgets;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.LogoutProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationErrorDialog_MembersInjector implements MembersInjector<AuthenticationErrorDialog> {
    private final Provider<FirebasePushProvider> firebaseInitProvider;
    private final Provider<LogoutProvider> logoutProvider;
    private final Provider<Analytics> analyticsProvider;

    public AuthenticationErrorDialog_MembersInjector(Provider<FirebasePushProvider> firebaseInitProvider, Provider<LogoutProvider> logoutProvider,
            Provider<Analytics> analyticsProvider) {
        this.firebaseInitProvider = firebaseInitProvider;
        this.logoutProvider = logoutProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Gives the same result as the constructor, as a static factory that returns the
     * MembersInjector interface.
     */
    public static MembersInjector<AuthenticationErrorDialog> create(Provider<FirebasePushProvider> firebaseInitProvider,
        Provider<LogoutProvider> logoutProvider, Provider<Analytics> analyticsProvider) {
        return new AuthenticationErrorDialog_MembersInjector(firebaseInitProvider, logoutProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(AuthenticationErrorDialog instance) {
        // Whether get() returns a new object or a shared one depends on how the provider is
        // scoped; the injector only assigns whatever comes back.
        injectFirebaseInitProvider(instance, firebaseInitProvider.get());
        injectLogoutProvider(instance, logoutProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * These static helpers let one field be injected on its own, without building a full injector.
     */
    public static void injectFirebaseInitProvider(AuthenticationErrorDialog instance,
        FirebasePushProvider firebaseInitProvider) {
        instance.firebaseInitProvider = firebaseInitProvider;
    }

    public static void injectLogoutProvider(AuthenticationErrorDialog instance,
        LogoutProvider logoutProvider) {
        instance.logoutProvider = logoutProvider;
    }

    public static void injectAnalytics(AuthenticationErrorDialog instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
