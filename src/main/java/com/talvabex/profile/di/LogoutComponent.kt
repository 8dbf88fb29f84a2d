/*
 * Dagger component under ActivityScope that injects LogoutActivity and both logout fragments. Its
 * builder takes an AppCoreComponent, and its bindings come from that component plus
 * ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.logout.LogoutActivity
import com.talvabex.profile.logout.LogoutMultipleFragment
import com.talvabex.profile.logout.LogoutSingleFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface LogoutComponent {

    fun inject(logoutActivity: LogoutActivity)
    fun inject(logoutMultipleFragment: LogoutMultipleFragment)
    fun inject(logoutSingleFragment: LogoutSingleFragment)

}
