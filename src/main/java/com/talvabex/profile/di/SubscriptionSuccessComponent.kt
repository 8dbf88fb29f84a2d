/*
 * Dagger component for the subscription success activity and its basic and premium fragments. It
 * reuses ProfileViewModelModule and needs an AppCoreComponent, and each instance holds its own
 * @ActivityScope bindings.
 */
package com.talvabex.profile.di

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.pricing.SubscriptionSuccessActivity
import com.talvabex.profile.pricing.SubscriptionSuccessBasicFragment
import com.talvabex.profile.pricing.SubscriptionSuccessPremiumFragment

import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppCoreComponent::class],
    modules = [ProfileViewModelModule::class]
)
internal interface SubscriptionSuccessComponent {
    fun inject(activity: SubscriptionSuccessActivity)

    fun inject(fragment: SubscriptionSuccessBasicFragment)
    fun inject(fragment: SubscriptionSuccessPremiumFragment)
}
