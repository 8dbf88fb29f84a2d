/*
 * Dagger component under ActivityScope with a single inject target, InvoicesActivity. It is built
 * from an AppCoreComponent plus ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.invoices.InvoicesActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface InvoicesComponent {

    fun inject(activity: InvoicesActivity)
}
