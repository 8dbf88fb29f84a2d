/*
 * Dagger component under ActivityScope for the license-plate screens: the add/edit and list
 * activities plus the add/edit and success fragments. Building it needs an AppCoreComponent, and
 * bindings also come from ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.lpn.LpnAddEditActivity
import com.talvabex.profile.lpn.LpnAddEditFragment
import com.talvabex.profile.lpn.LpnListActivity
import com.talvabex.profile.lpn.LpnSuccessFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface LicensePlateComponent {

    fun inject(activity: LpnAddEditActivity)

    fun inject(activity: LpnListActivity)

    fun inject(fragment: LpnAddEditFragment)

    fun inject(fragment: LpnSuccessFragment)
}
