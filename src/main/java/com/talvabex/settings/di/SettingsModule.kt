package com.talvabex.settings.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {

    /**
     * Binds Context to the Application so AppLockManager can be constructed.
     */
    // The JVM name is the one the internal method had in the settings module's own build, which
    // the generated SettingsModule_ProvideContext$settings_releaseFactory calls.
    @Provides
    @JvmName("provideContext\$settings_release")
    internal fun provideContext(application: Application): Context {
        return application
    }
}
