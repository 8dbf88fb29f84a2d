/*
 * Dagger component under ActivityScope for ProfileActivity and ProfileFragment. Building it
 * requires an AppCoreComponent, and ProfileViewModelModule supplies further bindings.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.ProfileActivity
import com.talvabex.profile.ProfileFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface ProfileComponent {

    fun inject(profileActivity: ProfileActivity)

    fun inject(fragment: ProfileFragment)
}
