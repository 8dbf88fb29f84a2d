/*
 * Dagger component for the password reset screens, marked with @ActivityScope. It takes shared
 * bindings from AppCoreComponent and ViewModels from ProfileViewModelModule, and its generated
 * builder needs an AppCoreComponent instance before build.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.password.reset.ResetPasswordActivity
import com.talvabex.profile.password.reset.ResetPasswordConfirmFragment
import com.talvabex.profile.password.reset.ResetPasswordFragment

import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppCoreComponent::class],
    modules = [ProfileViewModelModule::class]
)
internal interface ResetPasswordComponent {
    fun inject(activity: ResetPasswordActivity)
    fun inject(fragment: ResetPasswordFragment)
    fun inject(fragment: ResetPasswordConfirmFragment)
}
