/*
 * Dagger component under ActivityScope for EditUserDataActivity and its name and address
 * fragments. It needs an AppCoreComponent instance when built, and resolves dependencies from it
 * and from ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.userdata.EditUserDataActivity
import com.talvabex.profile.userdata.EditUserDataAddressFragment
import com.talvabex.profile.userdata.EditUserDataNameFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface EditUserDataComponent {

    fun inject(target: EditUserDataActivity)
    fun inject(target: EditUserDataNameFragment)
    fun inject(target: EditUserDataAddressFragment)
}
