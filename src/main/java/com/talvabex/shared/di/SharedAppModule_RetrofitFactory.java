/*
 * Produces the Retrofit instance for Dagger by passing an OkHttpClient from the provider to
 * SharedAppModule.retrofit and rejecting a null result.
 */
package com.talvabex.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SharedAppModule_RetrofitFactory implements Factory<Retrofit> {
    private final SharedAppModule module;

    private final Provider<OkHttpClient> clientProvider;

    public SharedAppModule_RetrofitFactory(
            SharedAppModule module, Provider<OkHttpClient> clientProvider) {
        // The asserts run only when the JVM has assertions enabled, so by default null arguments
        // are stored unchecked.
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Each get calls module.retrofit again with a freshly requested client; no instance is
        // cached here, and a null return throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.retrofit(clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            SharedAppModule module, Provider<OkHttpClient> clientProvider) {
        return new SharedAppModule_RetrofitFactory(module, clientProvider);
    }
}
