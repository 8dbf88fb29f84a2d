/*
 * Shows the registration form, reusing a shared authentication layout and relabelling it for
 * sign-up. Input errors come from a RegisterViewModel shared with the host activity. Submitting
 * calls doRegister and follows its LOADING/SUCCESS/ERROR statuses with a blocking progress dialog
 * and an inline error label. All navigation is handed to the host through AuthCallbacks. The
 * fragment must be built with newInstance, and onAttach must inject and fetch the view model
 * before onViewCreated starts observing it.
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
import com.talvabex.appcore.extentions.observeCall
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.appcore.extentions.showError
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.EmailValidationResult
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.core.managers.LocaleManager
import com.talvabex.profile.R
import com.talvabex.profile.di.AuthComponent
import javax.inject.Inject

internal class RegisterFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the activity's ViewModelProviders scope, so every fragment of that
     * AuthenticationActivity gets the same instance and it outlives this fragment's view.
     */
    private lateinit var registerViewModel: RegisterViewModel

    /**
     * Holds at most one dialog; showProgress replaces it, and hideProgress dismisses it only while
     * it is showing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Kept so onDestroyView can remove exactly the listener instances that were added.
     */
    private var emailWatcher: TextWatcher? = null
    private var passwordWatcher: TextWatcher? = null

    companion object {
        private const val ARG_AUTH_DATA = "authData"
        /**
         * A Bundle is always attached, even when authData is null, so the require check in
         * onCreate passes for any call to this factory.
         */
        fun newInstance(authData: AuthData?): RegisterFragment {
            return RegisterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_AUTH_DATA, authData)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created with the bare constructor has no arguments and fails here with
        // IllegalArgumentException.
        require(arguments != null) {
            "${this@RegisterFragment::class.java.name} must be instantiated using the `newInstance` factory method."
        }
    }

    /**
     * Reset to STUB_AUTH on detach, so clicks or call results arriving while detached do not reach
     * a detached activity.
     */
    private var callbacks: AuthCallbacks = STUB_AUTH

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and throws IllegalStateException if the host does not
        // implement AuthCallbacks.
        check(context is AuthCallbacks) {
            "${context::class.java.name} must implement ${AuthCallbacks::class.java.name}"
        }
        super.onAttach(context)
        callbacks = context

        //Injection
        (ComponentProvider.from(context) as AuthComponent).inject(this@RegisterFragment)

        //ViewModels
        registerViewModel = ViewModelProviders.of(context as AuthenticationActivity, viewModelFactory)[RegisterViewModel::class.java]
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = STUB_AUTH
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when newInstance got null, and then the email field below is left empty.
        val authData = arguments?.getParcelable<AuthData>(ARG_AUTH_DATA)

        // Toolbar
        view.byId<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                callbacks.onBackButtonPressed()
            }
            setTitle(R.string.auth_title_register)
        }

        // Title
        view.byId<TextView>(R.id.labelFormTitle).apply {
            setText(R.string.auth_form_title_register)
        }

        // Email
        val inputEmail = view.byId<EditText>(R.id.inputEmail).apply {
            // Pre-fills the email passed from the previous auth screen, for example from the login
            // screen through onLoginClick.
            setText(authData?.email)
        }

        // Email Layout
        val emailInputLayout = view.byId<TextInputLayout>(R.id.emailInputLayout).apply {
            hint = getString(R.string.auth_label_email)
        }

        // Password
        val inputPassword = view.byId<EditText>(R.id.inputPassword)

        // Password Layout
        val passwordInputLayout = view.byId<TextInputLayout>(R.id.passwordInputLayout).apply {
            hint = getString(R.string.auth_form_label_password_register)
        }

        //Forgot Password
        view.byId<Button>(R.id.buttonForgotPassword).apply {
            // The layout is shared with other auth modes, so controls that registration does not
            // use are hidden.
            visibility = View.GONE
        }

        //Button main action
        view.byId<Button>(R.id.buttonMainAction).apply {
            setText(R.string.auth_form_button_main_action_register)
            setOnClickListener {
                onStartRegisterProcess()
            }
        }

        // Description to change authentication mode
        view.byId<TextView>(R.id.labelChangeModeDescription).apply {
            setText(R.string.auth_form_label_alternative_action_register)
        }

        // Button to change authentication mode
        view.byId<Button>(R.id.buttonChangeMode).apply {
            setText(R.string.auth_form_button_alternative_action_login)
            setOnClickListener {
                onLoginClick()
            }
        }

        //button to interact with other authentication modes
        view.byId<Button>(R.id.buttonActivation).apply {
            text = getText(R.string.auth_button_phone_number_action)
            setOnClickListener {
                onPhoneActivation()
            }
        }

        //Text Watcher
        emailWatcher = Watcher(emailInputLayout).also {
            inputEmail.addTextChangedListener(it)
        }

        passwordWatcher = Watcher(passwordInputLayout).also {
            inputPassword.addTextChangedListener(it)
        }

        //Observe Form Validation for each control
        observeFormValidation(view)
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            ScreenName.setCurrentScreen(this, "register")
        }
    }

    override fun onDestroyView() {
        // Detaches the watchers, which hold references to the TextInputLayouts, before the view
        // hierarchy is dropped.
        view?.let {
            it.byId<EditText>(R.id.inputEmail)?.removeTextChangedListener(emailWatcher)
        }
        view?.let {
            it.byId<EditText>(R.id.inputPassword)?.removeTextChangedListener(passwordWatcher)
        }
        // Dismisses any open dialog so its window does not outlive the view.
        hideProgress()
        super.onDestroyView()
    }

    private fun observeFormValidation(view: View) {
        //EMAIL
        val labelEmailError = view.byId<TextInputLayout>(R.id.emailInputLayout)
        observe(registerViewModel.emailValidationStateLiveData()) {
            // Maps the email result to a message; VALID and a null value both pass null, which
            // clears the error.
            labelEmailError.showError(when (it) {
                EmailValidationResult.VALID -> null
                EmailValidationResult.EMPTY -> getString(R.string.profile_register_email_missing)
                EmailValidationResult.INVALID -> getString(R.string.profile_register_email_wrong_format)
                null -> null
            })
        }

        //PASSWORD
        val labelPasswordError = view.byId<TextInputLayout>(R.id.passwordInputLayout)
        observe(registerViewModel.passwordValidationStateLiveData()) {
            // A null value is treated as valid, so no error shows before the first result; only
            // false shows the missing-password message.
            labelPasswordError.showError(when (it ?: true) {
                //NOTE: Just pass through the false value from the validation
                false -> getString(R.string.profile_register_pwd_missing)
                true -> null
            })
        }
    }

    private fun onStartRegisterProcess() {
        val view = view ?: return
        // Clears the message from an earlier failed attempt before the new request.
        view.byId<TextView>(R.id.labelExternalError).setVisible(false)

        val email = view.byId<TextView>(R.id.inputEmail).text.toString().trim()
        // The password is trimmed like the email, so leading and trailing spaces are not sent.
        val password = view.byId<TextView>(R.id.inputPassword).text.toString().trim()

        // The device's default language code is sent with the registration request.
        val lang = LocaleManager.getDefaultLanguageCode(view.context.resources)

        // Each tap starts a fresh doRegister call and observes its status stream.
        observeCall(registerViewModel.doRegister(
                email, password, lang
        )) { call ->
            when (call.status) {
                CallStatus.LOADING -> {
                    showProgress()
                }
                CallStatus.SUCCESS -> {
                    hideProgress()

                    // On success, the host moves on to the email confirmation screen.
                    callbacks.onChangeToEmailConfirm()
                }
                CallStatus.ERROR -> {
                    hideProgress()

                    // The view is read again because the result can arrive after the view was
                    // destroyed; in that case the error is not shown.
                    this@RegisterFragment.view?.let {
                        val labelExternalError = it.byId<TextView>(R.id.labelExternalError)
                        labelExternalError?.let {
                            it.text = call.error().message
                            it.setVisible(true)
                        }
                    }
                }
            }
        }
    }

    private fun onLoginClick() {
        // Unlike registration, this email is untrimmed and is null when there is no view; it
        // pre-fills the login form.
        val email = view?.byId<TextView>(R.id.inputEmail)?.text?.toString()
        callbacks.onChangeToEmailLogin(
                AuthData(
                        email = email
                )
        )
    }

    private fun onPhoneActivation() {
        callbacks.onMsisdnActivation()
    }

    fun showProgress() {
        // Closing any earlier dialog first means a repeated LOADING status leaves only one dialog
        // on screen.
        hideProgress()
        // Indeterminate and not cancelable, so the user cannot dismiss it while the call runs;
        // only hideProgress closes it.
        progressDialog = ProgressDialog.show(this.context, "", getString(R.string.map_loading_message), true, false)
    }

    fun hideProgress() {
        // Does nothing if no dialog was created or it is already closed.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
}
