/*
 * Activity-scoped Dagger component that FsPayActivity builds from AppCoreComponent and
 * ProfileViewModelModule to inject its two fspay fragments.
 */
package com.talvabex.profile.fspay

import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import com.talvabex.profile.di.ProfileViewModelModule
import dagger.Component

@ActivityScope
@Component(
    modules = [ ProfileViewModelModule::class ],
    dependencies = [ AppCoreComponent::class ]
)
interface FsPayComponent {

    // Fragments
    fun inject(fragment: FsPayPaymentAccountFragment)
    fun inject(fragment: CreditCardMandateFragment)
}
