/*
 * Dagger component for the subscription screens and the save-progress dialog. Because it is marked
 * with @ActivityScope, @ActivityScope bindings are shared by everything injected through one
 * instance of it. AppCoreComponent supplies only the bindings it exposes, and
 * ProfileViewModelModule supplies the ViewModel map.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.pricing.PricingSaveProgressDialog
import com.talvabex.profile.pricing.SubscriptionActivity
import com.talvabex.profile.pricing.SubscriptionBasicFragment
import com.talvabex.profile.pricing.SubscriptionPremiumFragment
import com.talvabex.profile.pricing.SubscriptionProFragment

import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppCoreComponent::class],
    modules = [ProfileViewModelModule::class]
)
internal interface SubscriptionComponent {
    fun inject(dialog: PricingSaveProgressDialog)
    fun inject(activity: SubscriptionActivity)

    fun inject(fragment: SubscriptionBasicFragment)
    fun inject(fragment: SubscriptionPremiumFragment)
    fun inject(fragment: SubscriptionProFragment)
}
