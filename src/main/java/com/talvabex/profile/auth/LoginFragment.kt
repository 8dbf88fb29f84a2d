/*
 * Runs the login screen: it fills an email and password form, passes the credentials to a
 * LoginViewModel, and reflects that view model's validation, loading, success and error LiveData
 * back into the form. onAttach needs a host that implements AuthCallbacks and is an
 * AuthenticationActivity; it injects the factory through the AuthComponent and gets the view model
 * scoped to that activity. onViewCreated then sets labels, buttons and watchers, may start an
 * automatic login, and subscribes the observers. Navigation to registration, password reset and
 * phone activation goes out only through callbacks. Exclusive mode hides the switch-to-register
 * controls and locks the email field to the profile's email.
 */
package com.talvabex.profile.auth

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.extentions.showError
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.EmailValidationResult
import com.talvabex.profile.R
import com.talvabex.profile.di.AuthComponent

import javax.inject.Inject

class LoginFragment : Fragment() {

    companion object {
        private const val ARG_AUTH_DATA = "auth_data"
        private const val ARG_EXCLUSIVE = "is_exclusive"

        /**
         * authData may be null and is stored as is; onCreate rejects a fragment without arguments,
         * so instances must be built here.
         */
        fun newInstance(authData: AuthData?, isExclusive: Boolean = false): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            args.putParcelable(ARG_AUTH_DATA, authData)
            args.putBoolean(ARG_EXCLUSIVE, isExclusive)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts as STUB_AUTH and is reset to it in onDetach, so a click that arrives while detached
     * reaches the stub and not a stale activity.
     */
    private var callbacks: AuthCallbacks = STUB_AUTH

    /**
     * Assigned in onAttach, which runs before onViewCreated, so every later use finds it set.
     */
    private lateinit var loginViewModel: LoginViewModel
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The same watcher instances are kept so onDestroyView can remove exactly what onViewCreated
     * added.
     */
    private var emailWatcher: TextWatcher? = null
    private var passwordWatcher: TextWatcher? = null

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            throw IllegalArgumentException(javaClass.name + " must be instantiated using the `newInstance` factory method.")
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs only for a valid host; any other context throws before the fragment
        // is attached.
        if (context is AuthCallbacks) {
            super.onAttach(context)
            callbacks = context

            // Injection has to come before the view-model lookup below, because viewModelFactory
            // is lateinit and unset until inject runs.
            val authComponent = ComponentProvider.from(context) as AuthComponent
            authComponent.inject(this)

            // The cast throws ClassCastException for an AuthCallbacks host that is not an
            // AuthenticationActivity. Scoping to the activity keeps the view model alive while
            // this fragment's view is rebuilt.
            loginViewModel = ViewModelProviders.of(context as AuthenticationActivity, viewModelFactory).get(
                LoginViewModel::class.java
            )

        } else {
            throw IllegalStateException("${context.javaClass.name} must implement ${AuthCallbacks::class.java.name}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = STUB_AUTH
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val authData = arguments?.getParcelable<AuthData>(ARG_AUTH_DATA)
        // A missing flag reads as false, so the fragment is non-exclusive by default.
        val isExclusive = arguments?.getBoolean(ARG_EXCLUSIVE) ?: false

        // Static labels
        val toolbar = view.byId<Toolbar>(R.id.toolbar)
        toolbar.apply {
            setNavigationOnClickListener { callbacks.onBackButtonPressed() }
            setTitle(R.string.auth_title_login)
        }

        view.byId<TextView>(R.id.labelFormTitle).setText(R.string.auth_form_title_login)

        val inputEmail = view.byId<EditText>(R.id.inputEmail)
        // With no authData the field is set from null, which leaves it empty.
        inputEmail.setText(authData?.email)
        // Enabled by default; observeProfileEmail() disables it in exclusive mode.
        inputEmail.setEnabled(true)
        val emailInputLayout = view.byId<TextInputLayout>(R.id.emailInputLayout)
        emailInputLayout.setHint(getString(R.string.auth_label_email))

        val inputPassword = view.byId<EditText>(R.id.inputPassword)
        inputPassword.setText(authData?.password)
        val passwordInputLayout = view.byId<TextInputLayout>(R.id.passwordInputLayout)
        passwordInputLayout.setHint(getString(R.string.auth_form_label_password_login))

        view.byId<Button>(R.id.buttonForgotPassword).apply {
            setVisibility(View.VISIBLE)
            setOnClickListener { onForgotPasswordClick() }
        }

        // Main actions
        view.byId<Button>(R.id.buttonMainAction).apply {
            setText(R.string.auth_form_button_main_action_login)
            setOnClickListener { onStartLoginProcess() }
            // Log in right away when valid credentials were passed in.
            if (authData.isValid()) {
                // The view model is flagged before the attempt starts. The attempt runs before the
                // observers registered at the end of this method exist.
                loginViewModel.setAutoLogin()
                onStartLoginProcess()
            }
        }

        view.byId<TextView>(R.id.labelChangeModeDescription)
            .setText(R.string.auth_form_label_alternative_action_login)
        view.byId<Button>(R.id.buttonChangeMode).apply {
            setText(R.string.auth_form_button_alternative_action_register)
            setOnClickListener { onRegisterClick() }
        }

        view.byId<Button>(R.id.buttonActivation).apply {
            setText(getText(R.string.auth_button_phone_number_action))
            setOnClickListener { onPhoneActivation() }
        }

        // Container visibilities
        view.byId<View>(R.id.labelChangeModeDescription).setVisible(!isExclusive)
        view.byId<View>(R.id.buttonChangeMode).setVisible(!isExclusive)
        // In exclusive mode the user cannot leave login for registration or other options.
        view.byId<View>(R.id.layoutOtherOptions).setVisible(!isExclusive)

        // Form input watchers
        emailWatcher = Watcher(emailInputLayout)
        inputEmail.addTextChangedListener(emailWatcher)
        passwordWatcher = Watcher(passwordInputLayout)
        inputPassword.addTextChangedListener(passwordWatcher)

        // Only exclusive mode asks for the profile email, which replaces whatever authData
        // supplied.
        if (isExclusive) {
            observeProfileEmail()
        }
        observeFormValidation(view)
        observeLoading()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ScreenName.setCurrentScreen(it, "login") }
    }

    override fun onDestroyView() {
        // Avoid leaks
        view?.byId<EditText>(R.id.inputEmail)?.removeTextChangedListener(emailWatcher)
        view?.byId<EditText>(R.id.inputPassword)?.removeTextChangedListener(passwordWatcher)
        // Dismissing here keeps the progress dialog from outliving the view it belongs to.
        hideProgress()
        super.onDestroyView()
    }

    private fun observeProfileEmail() {
        // Reacts to one emission only. A null email leaves the field editable and the focus
        // unchanged.
        observeOnce(loginViewModel.profileEmail()) { profileEmail: String? ->
            profileEmail?.let {
                view?.byId<EditText>(R.id.inputEmail)?.let { input ->
                    input.setText(it)
                    input.setEnabled(false)
                }
                view?.byId<EditText>(R.id.inputPassword)?.requestFocus()
            }

        }
    }

    private fun observeFormValidation(view: View) {
        // Email
        val emailInputLayout = view.byId<TextInputLayout>(R.id.emailInputLayout)
        // A null state clears the error the same way VALID does. EMPTY and INVALID map to their
        // own messages.
        observe(loginViewModel.emailValidationStateLiveData()) { validationState: EmailValidationResult? ->

            val emailError: String? = when (validationState) {
                EmailValidationResult.VALID -> null
                EmailValidationResult.EMPTY -> getString(R.string.profile_register_email_missing)
                EmailValidationResult.INVALID -> getString(R.string.profile_register_email_wrong_format)
                null -> null
            }
            emailInputLayout.showError(emailError)
        }

        // Password
        val passwordInputLayout = view.byId<TextInputLayout>(R.id.passwordInputLayout)
        // Null counts as valid, so the missing-password error appears only when the view model
        // reports false.
        observe(loginViewModel.passwordValidationStateLiveData()) { validationState: Boolean? ->
            val fieldOkay = validationState ?: true
            val passwordError: String? =
                if (!fieldOkay) getString(R.string.profile_register_pwd_missing) else null
            passwordInputLayout.showError(passwordError)
        }
    }


    private fun observeLoading() {
        // A null value leaves the dialog as it is; only true or false change it.
        observe(loginViewModel.loadingLiveData()) { loading: Boolean? ->
            if (loading == true) {
                showProgress()
            } else if (loading == false) {
                hideProgress()
            }
        }
    }

    private fun onStartLoginProcess() {
        val externalError = view?.byId<TextView>(R.id.labelExternalError)
        externalError?.setVisible(false)
        val email = view?.byId<TextView>(R.id.inputEmail)?.text?.toString()?.trim()
        val pwd = view?.byId<TextView>(R.id.inputPassword)?.text?.toString()?.trim()
        loginViewModel.doLogin(AuthData(email, pwd))

        // Each login attempt registers one-shot observers, so success or error is handled once per
        // attempt. Observers left from earlier attempts are removed first.
        loginViewModel.successLiveData().removeObservers(this)
        // Observers are removed under both the fragment and its view lifecycle owner, whichever
        // one earlier registrations used.
        loginViewModel.successLiveData().removeObservers(viewLifecycleOwner)
        loginViewModel.errorLiveData().removeObservers(this)
        loginViewModel.errorLiveData().removeObservers(viewLifecycleOwner)
        observeOnce(loginViewModel.successLiveData()) { _: Unit? ->
            callbacks.onLoginSuccessful()
        }
        // Three known server messages map to localized strings. Any other text is shown as
        // received, and a null error leaves the label empty.
        observeOnce(loginViewModel.errorLiveData()) { error: String? ->
            externalError?.setText(
                when (error) {
                    "Invalid user credentials" -> getString(R.string.auth_error_message_invalid_user_credentials)
                    "Account disabled" -> getString(R.string.auth_error_message_account_disabled)
                    "Account is not fully set up" -> getString(R.string.auth_error_message_account_not_fully_supported)
                    else -> error
                }
            )
            // The label is shown only after its text is set, and it is hidden again at the start
            // of the next attempt.
            externalError?.setVisible(true)
        }
    }

    private fun onRegisterClick() {
        val email = view?.byId<TextView>(R.id.inputEmail)?.text?.toString()
        // Only the email is forwarded, untrimmed; the password is not passed on to registration.
        callbacks.onChangeToEmailRegistration(AuthData(email))
    }

    private fun onForgotPasswordClick() {
        val email = view?.byId<TextView>(R.id.inputEmail)?.text?.toString()
        callbacks.onForgotPasswordClick(AuthData(email))
    }

    private fun onPhoneActivation() {
        callbacks.onMsisdnActivation()
    }

    fun showProgress() {
        // Dismissing first means a second call never leaves an earlier dialog showing when the
        // field is overwritten.
        hideProgress() // just in case, to avoid leaks.
        // Builds an indeterminate dialog with an empty title that the user cannot cancel, so only
        // hideProgress closes it.
        context.let { ctx ->
            progressDialog = ProgressDialog.show(
                ctx,
                "",
                getString(R.string.map_loading_message),
                true,
                false
            )
        }
    }

    fun hideProgress() {
        // Only a dialog that is still showing is dismissed. The field keeps the dismissed dialog
        // until the next showProgress replaces it.
        progressDialog?.takeIf { it.isShowing }?.apply {
            progressDialog?.dismiss()
        }

    }
}
