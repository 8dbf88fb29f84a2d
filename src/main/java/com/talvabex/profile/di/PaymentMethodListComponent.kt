/*
 * Dagger component under ActivityScope with one target, PaymentMethodListActivity. It resolves
 * dependencies from an AppCoreComponent and ProfileViewModelModule.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.payments.PaymentMethodListActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface PaymentMethodListComponent {

    fun inject(paymentMethodListActivity: PaymentMethodListActivity)

}
