/*
 * Builds the OkHttpClient for the graph by handing the module's travipayOkHttpclient an
 * Application and an ActivationProvider, each drawn from its own provider. get() draws both
 * dependencies afresh on every call and keeps no client itself. The static proxy reaches the same
 * module method directly, for callers that already hold both dependencies.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SharedAppModule_TravipayOkHttpclientFactory implements Factory<OkHttpClient> {
    private final SharedAppModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<ActivationProvider> activationProvider;

    public SharedAppModule_TravipayOkHttpclientFactory(
            SharedAppModule module,
            Provider<Application> applicationProvider,
            Provider<ActivationProvider> activationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert activationProvider != null;
        this.activationProvider = activationProvider;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates arguments left to right, so the Application is fetched before the
        // ActivationProvider; a null client ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.travipayOkHttpclient(applicationProvider.get(), activationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            SharedAppModule module,
            Provider<Application> applicationProvider,
            Provider<ActivationProvider> activationProvider) {
        return new SharedAppModule_TravipayOkHttpclientFactory(
                module, applicationProvider, activationProvider);
    }

    /**
     * Proxies {@link SharedAppModule#travipayOkHttpclient(Application, ActivationProvider)}.
     */
    public static OkHttpClient proxyTravipayOkHttpclient(
            SharedAppModule instance,
            Application application,
            ActivationProvider activationProvider) {
        // Unlike get(), there is no null check on the returned client.
        return instance.travipayOkHttpclient(application, activationProvider);
    }
}
