/*
 * Dagger component for the app-lock screens. It combines the settings modules with the bindings
 * that AppCoreComponent exposes, and fills the @Inject fields of the lock activity and its three
 * fragments.
 */
package com.talvabex.settings.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.settings.ui.AppLockActivity
import com.talvabex.settings.ui.FingerprintFragment
import com.talvabex.settings.ui.InsecureFragment
import com.talvabex.settings.ui.PinFragment
import dagger.Component

/**
 * Each built instance of this component keeps one copy of any binding with ActivityScope.
 */
@ActivityScope
@Component(modules = [SettingsModule::class,
    SettingsViewModelModule::class],
    dependencies = [AppCoreComponent::class])
interface SettingsComponent {

    fun inject(fingerprintFragment: FingerprintFragment)

    fun inject(pinFragment: PinFragment)

    fun inject(insecureFragment: InsecureFragment)

    fun inject(appLockActivity: AppLockActivity)

}
