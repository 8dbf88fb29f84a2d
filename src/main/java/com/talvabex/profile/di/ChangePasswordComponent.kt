/*
 * Dagger component under ActivityScope that fills the injected members of ChangePasswordActivity
 * and its two fragments. It draws on AppCoreComponent's exposed bindings and
 * ProfileViewModelModule, so it needs an AppCoreComponent instance to be built.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.password.change.ChangePasswordActivity
import com.talvabex.profile.password.change.ChangePasswordFragment
import com.talvabex.profile.password.change.ChangePasswordSuccessFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface ChangePasswordComponent {

    fun inject(activity: ChangePasswordActivity)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: ChangePasswordSuccessFragment)

}
