/*
 * Dagger component under ActivityScope whose only target is MandateMigrationActivity. It is built
 * with an AppCoreComponent and ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.mandate.MandateMigrationActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface MandateComponent {

    fun inject(mandateMigrationActivity: MandateMigrationActivity)

}
