/*
 * Declares the Dagger component for the activation screens. It takes bindings exported by
 * AppCoreComponent and adds those from ActivationModule and ActivationViewModelModule. Its inject
 * overloads fill the @Inject members of the activity, its fragments and the operators dialog.
 * ActivationActivity builds it in onCreateActivityComponent.
 */
package com.talvabex.activation.di

import com.talvabex.activation.ui.ActivationActivity
import com.talvabex.activation.ui.activate.ActivateFragment
import com.talvabex.activation.ui.activate.OperatorsDialog
import com.talvabex.activation.ui.confirm.ConfirmRegisteredFragment
import com.talvabex.activation.ui.confirm.ConfirmSupportedFragment
import com.talvabex.activation.ui.confirm.ConfirmUnsupportedFragment
import com.talvabex.activation.ui.payment.DefaultPaymentFragment
import com.talvabex.activation.ui.waitforsms.WaitForSMSFragment
import com.talvabex.appcore.di.ActivityScope
import com.talvabex.appcore.di.AppCoreComponent
import dagger.Component

@Component(dependencies = [AppCoreComponent::class], modules = [ActivationModule::class, ActivationViewModelModule::class])
@ActivityScope
interface ActivationComponent {

    fun inject(activateFragment: ActivateFragment)

    fun inject(waitForSmsFragment: WaitForSMSFragment)

    fun inject(confirmRegisteredFragment: ConfirmRegisteredFragment)

    fun inject(confirmSupportedFragment: ConfirmSupportedFragment)

    fun inject(confirmUnsupportedFragment: ConfirmUnsupportedFragment)

    fun inject(defaultPaymentFragment: DefaultPaymentFragment)

    fun inject(selectOperatorDialog: OperatorsDialog)

    /**
     * ActivationActivity.onCreate calls this before initViewModel, so viewModelFactory is already
     * set when the view models are requested.
     */
    fun inject(activity: ActivationActivity)
}
