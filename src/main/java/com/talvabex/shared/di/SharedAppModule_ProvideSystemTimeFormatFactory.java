/*
 * Supplies a SystemTimeFormat to Dagger's graph by passing an Application from its provider to the
 * module's provideSystemTimeFormat. Each get() call fetches the Application and calls the module
 * method again, and the factory keeps no instance between calls.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.talvabex.shared.utils.SystemTimeFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedAppModule_ProvideSystemTimeFormatFactory implements Factory<SystemTimeFormat> {
    private final SharedAppModule module;

    private final Provider<Application> applicationProvider;

    public SharedAppModule_ProvideSystemTimeFormatFactory(
            SharedAppModule module, Provider<Application> applicationProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later in get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SystemTimeFormat get() {
        // checkNotNull returns the module's value unchanged, or throws a NullPointerException with
        // this message if it is null.
        return Preconditions.checkNotNull(
                module.provideSystemTimeFormat(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SystemTimeFormat> create(
            SharedAppModule module, Provider<Application> applicationProvider) {
        return new SharedAppModule_ProvideSystemTimeFormatFactory(module, applicationProvider);
    }

    /** Proxies {@link SharedAppModule#provideSystemTimeFormat(Application)}. */
    public static SystemTimeFormat proxyProvideSystemTimeFormat(
            SharedAppModule instance, Application application) {
        // Unlike get(), this passes the module's result through without a null check.
        return instance.provideSystemTimeFormat(application);
    }
}
