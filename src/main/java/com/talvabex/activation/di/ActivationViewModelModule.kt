/*
 * Binds ViewModelInjectFactory as the ViewModelProvider.Factory and registers the activation view
 * models in a Dagger multibound map keyed by their @ViewModelKey class. Each @IntoMap entry adds
 * one view model, built through its injected constructor, to that map. A view model class without
 * an entry here has no binding in this component's map.
 */
package com.talvabex.activation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talvabex.activation.ui.ActivationViewModel
import com.talvabex.activation.ui.activate.ActivateFragmentViewModel
import com.talvabex.activation.ui.payment.DefaultPaymentFragmentViewModel
import com.talvabex.activation.ui.waitforsms.WaitForSmsFragmentViewModel
import com.talvabex.appcore.di.ViewModelInjectFactory
import com.talvabex.appcore.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ActivationViewModelModule {

    /**
     * ActivationActivity receives this as its injected viewModelFactory and uses it for both
     * ActivationViewModel and ActivateFragmentViewModel.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelInjectFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ActivationViewModel::class)
    internal abstract fun bindActivationViewModel(viewModel: ActivationViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ActivateFragmentViewModel::class)
    internal abstract fun bindActivateFragmentViewModel(viewModel: ActivateFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WaitForSmsFragmentViewModel::class)
    internal abstract fun bindWaitForSmsFragmentViewModel(viewModel: WaitForSmsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultPaymentFragmentViewModel::class)
    internal abstract fun bindDefaultPaymentFragmentViewModel(viewModel: DefaultPaymentFragmentViewModel): ViewModel
}
