/*
 * Dagger component under ActivityScope for PreLoginActivity alone. It is built from an
 * AppCoreComponent together with ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.auth.PreLoginActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface PreLoginComponent {

    fun inject(preLoginActivity: PreLoginActivity)

}
