/*
 * Dagger component under ActivityScope that injects AddEmailActivity, AddEmailFragment and
 * AddEmailConfirmFragment. Building it needs an AppCoreComponent instance, whose exposed bindings
 * join those from ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.add_email.AddEmailActivity
import com.talvabex.profile.add_email.AddEmailConfirmFragment
import com.talvabex.profile.add_email.AddEmailFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface AddEmailComponent {

    fun inject(fragment: AddEmailFragment)
    fun inject(fragment: AddEmailConfirmFragment)
    fun inject(activity: AddEmailActivity)

}
