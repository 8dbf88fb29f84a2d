/*
 * Registers AppLockViewModel in Dagger's ViewModel map and binds ViewModelInjectFactory as the
 * ViewModelProvider.Factory, so screens get their view models through that factory.
 */
package com.talvabex.settings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.di.ViewModelInjectFactory
import com.talvabex.appcore.di.ViewModelKey
import com.talvabex.settings.ui.AppLockViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SettingsViewModelModule {

    /**
     * Adds a map entry keyed by AppLockViewModel's class.
     */
    @ViewModelKey(AppLockViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAppLockViewModel(appLockViewModel: AppLockViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelInjectFactory): ViewModelProvider.Factory
}
