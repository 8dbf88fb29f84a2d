/*
 * Registers the profile feature's ViewModels with Dagger so that a component can build each one by
 * its class. Each @Binds @IntoMap method adds one entry to a multibound Map<Class<out ViewModel>,
 * Provider<ViewModel>>, keyed by the class named in @ViewModelKey, and ViewModelInjectFactory is
 * exposed as ViewModelProvider.Factory. Every component that lists this module gets its own copy
 * of the whole map. That includes the password reset and subscription components. So each of those
 * components must be able to satisfy the dependencies of every ViewModel here, not only those of
 * the screens it injects.
 */
package com.talvabex.profile.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.talvabex.appcore.di.ViewModelInjectFactory
import com.talvabex.appcore.di.ViewModelKey
import com.talvabex.profile.ProfileViewModel
import com.talvabex.profile.add_email.AddEmailViewModel
import com.talvabex.profile.auth.AuthControllerViewModel
import com.talvabex.profile.auth.LoginViewModel
import com.talvabex.profile.auth.PreLoginViewModel
import com.talvabex.profile.auth.RegisterViewModel
import com.talvabex.profile.fspay.FsPaymentViewModel
import com.talvabex.profile.invoices.InvoicesViewModel
import com.talvabex.profile.logout.LogoutViewModel
import com.talvabex.profile.lpn.LpnEditViewModel
import com.talvabex.profile.lpn.LpnListViewModel
import com.talvabex.profile.mandate.MandateMigrationViewModel
import com.talvabex.profile.password.change.ChangePasswordViewModel
import com.talvabex.profile.password.reset.ResetPasswordViewModel
import com.talvabex.profile.payments.DkvPaymentMethodViewModel
import com.talvabex.profile.payments.NewPaymentMethodViewModel
import com.talvabex.profile.payments.PaymentMethodListViewModel
import com.talvabex.profile.pricing.SubscriptionScreenViewModel
import com.talvabex.profile.pricing.SubscriptionSuccessViewModel
import com.talvabex.profile.userdata.EditUserDataViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ProfileViewModelModule {
    /**
     * Aliases the factory type, so a request for ViewModelProvider.Factory yields the
     * ViewModelInjectFactory binding, keeping that binding's scope. ViewModelInjectFactory must be
     * injectable in each component that includes this module, or code generation fails.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelInjectFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AddEmailViewModel::class)
    internal abstract fun bindAddEmailViewModel(viewModel: AddEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AuthControllerViewModel::class)
    internal abstract fun bindAuthControllerViewModel(viewModel: AuthControllerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    internal abstract fun bindChangePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DkvPaymentMethodViewModel::class)
    internal abstract fun bindDkvPaymentMethodViewModel(viewModel: DkvPaymentMethodViewModel): ViewModel

    /**
     * The method name differs from the class, which is harmless, since Dagger uses only the key
     * and the parameter type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LpnEditViewModel::class)
    internal abstract fun bindEditLpnViewModel(viewModel: LpnEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditUserDataViewModel::class)
    internal abstract fun bindEditUserDataViewModel(viewModel: EditUserDataViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FsPaymentViewModel::class)
    internal abstract fun bindFsPaymentViewModel(viewModel: FsPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InvoicesViewModel::class)
    internal abstract fun bindInvoicesViewModel(viewModel: InvoicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LogoutViewModel::class)
    internal abstract fun bindLogoutViewModel(viewModel: LogoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LpnListViewModel::class)
    internal abstract fun bindLpnListViewModel(viewModel: LpnListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MandateMigrationViewModel::class)
    internal abstract fun bindMandateMigrationViewModel(viewModel: MandateMigrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewPaymentMethodViewModel::class)
    internal abstract fun bindNewPaymentMethodViewModel(viewModel: NewPaymentMethodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodListViewModel::class)
    internal abstract fun bindPaymentMethodListViewModel(viewModel: PaymentMethodListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreLoginViewModel::class)
    internal abstract fun bindPreLoginViewModel(viewModel: PreLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel::class)
    internal abstract fun bindRegisterViewModel(viewModel: RegisterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    internal abstract fun bindResetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionSuccessViewModel::class)
    internal abstract fun bindSubscriptionSuccessViewModel(viewModel: SubscriptionSuccessViewModel): ViewModel

    /**
     * This entry is keyed by SubscriptionScreenViewModel despite the shorter method name, so a
     * lookup with SubscriptionScreenViewModel::class finds it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionScreenViewModel::class)
    internal abstract fun bindSubscriptionViewModel(viewModel: SubscriptionScreenViewModel): ViewModel
}
