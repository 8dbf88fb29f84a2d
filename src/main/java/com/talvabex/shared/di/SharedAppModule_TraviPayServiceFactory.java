/*
 * Supplies a TraviPayService by passing the Retrofit instance from its provider to the module's
 * traviPayService method. The Retrofit provider is asked again on every get(), and no service is
 * kept between calls.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.ws.TraviPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SharedAppModule_TraviPayServiceFactory implements Factory<TraviPayService> {
    private final SharedAppModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SharedAppModule_TraviPayServiceFactory(
            SharedAppModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TraviPayService get() {
        // A null result from the module raises a NullPointerException carrying this message
        // instead of being handed to the graph.
        return Preconditions.checkNotNull(
                module.traviPayService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TraviPayService> create(
            SharedAppModule module, Provider<Retrofit> retrofitProvider) {
        return new SharedAppModule_TraviPayServiceFactory(module, retrofitProvider);
    }
}
