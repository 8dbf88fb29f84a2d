/*
 * Dagger component under ActivityScope for AuthenticationActivity and the register, login and
 * email-confirm fragments. Its builder requires an AppCoreComponent, and its bindings combine that
 * component's exposed ones with ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.auth.AuthenticationActivity
import com.talvabex.profile.auth.EmailConfirmFragment
import com.talvabex.profile.auth.LoginFragment
import com.talvabex.profile.auth.RegisterFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface AuthComponent {

    fun inject(activity: AuthenticationActivity)
    fun inject(fragment: RegisterFragment)
    fun inject(fragment: LoginFragment)
    fun inject(fragment: EmailConfirmFragment)
}
