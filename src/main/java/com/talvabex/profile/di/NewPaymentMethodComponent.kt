/*
 * Dagger component under ActivityScope that injects NewPaymentMethodActivity,
 * NewPaymentMethodFragment and DkvPaymentMethodActivity. It needs an AppCoreComponent instance
 * when built and also uses ProfileViewModelModule bindings.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.payments.DkvPaymentMethodActivity
import com.talvabex.profile.payments.NewPaymentMethodActivity
import com.talvabex.profile.payments.NewPaymentMethodFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class], modules = [ProfileViewModelModule::class])
internal interface NewPaymentMethodComponent {

    fun inject(newPaymentMethodActivity: NewPaymentMethodActivity)

    fun inject(fragment: NewPaymentMethodFragment)

    fun inject(dkvActivity: DkvPaymentMethodActivity)

}
