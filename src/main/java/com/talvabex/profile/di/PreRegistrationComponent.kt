/*
 * Dagger component under ActivityScope that injects AuthenticationControllerActivity and
 * PreRegistrationChooserFragment. It needs an AppCoreComponent when built and also uses
 * ProfileViewModelModule bindings.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.auth.AuthenticationControllerActivity
import com.talvabex.profile.auth.PreRegistrationChooserFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface PreRegistrationComponent {

    fun inject(authenticationControllerActivity: AuthenticationControllerActivity)
    fun inject(preRegistrationChooserFragment: PreRegistrationChooserFragment)
}
