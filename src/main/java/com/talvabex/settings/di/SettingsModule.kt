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
    @Provides
    internal fun provideContext(application: Application): Context {
        return application
    }
}
