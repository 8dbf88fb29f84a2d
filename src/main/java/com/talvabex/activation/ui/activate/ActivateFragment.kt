/*
 * Runs the phone-number activation form: the user picks a mobile operator and country, enters a
 * number, confirms it in a dialog, and the full number is sent for activation.
 * ActivateFragmentViewModel, taken at activity scope, holds the loaded operators, the current
 * selection and the user's payment options; the fragment observes it and mirrors each selection
 * into the prefix, operator and help views. Its errors and progress visibility are forwarded to
 * ActivationViewModel, which also receives the flow steps CANCEL and WAIT_FOR_SMS. Injection in
 * onAttach has to happen before onViewCreated, because setupViewModel needs the injected factory
 * and every later step uses the view models it assigns.
 */
package com.talvabex.activation.ui.activate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import com.talvabex.activation.R
import com.talvabex.activation.di.ActivationComponent
import com.talvabex.activation.model.ActivationState
import com.talvabex.activation.model.OperatorSelection
import com.talvabex.activation.ui.ActivationViewModel
import com.talvabex.appcore.analytics.ScreenName
import com.talvabex.appcore.extentions.bind
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.observe
import com.talvabex.appcore.extentions.observeOnce
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.GuiUtils
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.appcore.widgets.MenuToolbar
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.managers.LocaleManager
import com.talvabex.core.model.OperatorCountry
import com.talvabex.core.model.PaymentOption
import javax.inject.Inject

class ActivateFragment : Fragment() {

    /**
     * Created on the first open and reused afterwards, so the operator list it was built with is
     * kept even if the loaded list changes later.
     */
    private var operatorsDialog: OperatorsDialog? = null
    private var confirmDialog: AlertDialog? = null
    /**
     * Each view is declared nullable and every use goes through a safe call.
     */
    private val toolbar: MenuToolbar? by bind(R.id.toolbar)
    private val textOperatorInputLayout: TextInputLayout? by bind(R.id.input_layout_operator)
    private val textOperator: EditText? by bind(R.id.text_operator)
    private val editNumberPrefix: EditText? by bind(R.id.edit_number_prefix)
    private val editNumberInputLayout: TextInputLayout? by bind(R.id.input_layout_edit_number)
    private val editNumber: EditText? by bind(R.id.edit_number)
    private val btnActivate: View? by bind(R.id.btn_activate)

    /**
     * Set by the ActivationComponent injection in onAttach and used to build both view models.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models come from the activity's store, so they outlive this view and are the same
     * instances any other fragment of that activity gets.
     */
    private lateinit var viewModelFragment: ActivateFragmentViewModel
    private lateinit var activationViewModel: ActivationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (ComponentProvider.from(context) as ActivationComponent)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_activate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel has to run first, since it assigns the lateinit view models that
        // loadInitialData and the button listeners read.
        setupViewModel()
        setupButtons()

        viewModelFragment.loadInitialData()

        // Any flow value other than "activation_flow_login" gets the standard activation title.
        val isQuickLoginFlow = viewModelFragment.activationFlow == "activation_flow_login"
        view.byId<MenuToolbar>(R.id.toolbar).setTitle(
            getString(
                when {
                    isQuickLoginFlow -> R.string.activation_quick_login_title
                    else -> R.string.activation_title
                }
            ))

        // The icon is visible only for non-billable operators (see onSelectedOperatorChange);
        // tapping it opens a dialog with the not-billable popup title and message.
        view.byId<View>(R.id.iconHelpMnoNotSupported).setOnClickListener {
            SimpleErrorDialog.Builder(getString(R.string.activation_mno_not_billable_popup_message))
                .title(getString(R.string.activation_mno_not_billable_popup_title))
                .show(this)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Runs on every resume, so the analytics screen name is reported again after returning
            // to this screen.
            ScreenName.setCurrentScreen(it, "activation_form")
        }
    }

    override fun onDestroyView() {
        // The dialogs are owned by the activity, not the view, so they are closed here so that they
        // do not outlive the view.
        if (operatorsDialog?.isShowing == true) {
            operatorsDialog?.dismiss()
        }
        if (confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }
        super.onDestroyView()
    }

    private fun setupViewModel() {
        activity?.let {
            activationViewModel = ViewModelProviders.of(it, viewModelFactory)
                .get(ActivationViewModel::class.java)
            viewModelFragment = ViewModelProviders.of(it, viewModelFactory)
                .get(ActivateFragmentViewModel::class.java)
            // Observers use this fragment's observe helper; only userPhoneNumbers is observed
            // once.
            observe(viewModelFragment.selectedOperator, this::onSelectedOperatorChange)
            observe(viewModelFragment.errorLiveData, this::passError)
            observe(viewModelFragment.progressBarVisibility, this::passProgressBarVisibility)
            // Any emission opens the retry dialog; the emitted value itself is ignored.
            observe(viewModelFragment.errorCountryOperatorLoad) { showErrorDialog() }
            // Only the first emission sets up the phone-number hint; later changes do not redraw
            // it, though the bottom sheet reads the current value when opened.
            observeOnce(viewModelFragment.userPhoneNumbers, this::userPhoneNumbersLoaded)
        }
    }

    /**
     * A null or empty list hides the hint container and stops. With exactly one option the button
     * shows its msisdn and selects it directly; with any other count, for example 3, the text
     * receives "3" and the button opens a bottom sheet listing the numbers.
     */
    private fun userPhoneNumbersLoaded(paymentOptions: List<PaymentOption>?) {
        if (paymentOptions.isNullOrEmpty()) {
            view?.byId<View>(R.id.selectPhoneNumberHintContainer)?.visibility = View.GONE
            return
        } else {
            view?.byId<View>(R.id.selectPhoneNumberHintContainer)?.visibility = View.VISIBLE
        }

        val text = view?.byId<TextView>(R.id.selectPhoneNumberHint)
        val button = view?.byId<Button>(R.id.btnSelectPhoneNumber)

        if (paymentOptions.size != 1) {
            text?.text = getString(R.string.activation_multiple_phone_numbers_text, paymentOptions.size.toString())
            button?.text = getString(R.string.activation_multiple_phone_numbers_action)
            button?.setOnClickListener {
                with(ActivateFragmentBottomSheetDialog.newInstance()) {
                    setOnItemActionCallbacks { paymentOption -> onPhoneNumberSelected(paymentOption) }
                    this@ActivateFragment.activity?.let {
                        // Reads the live value at click time rather than the list captured by this
                        // method.
                        show(it.supportFragmentManager, viewModelFragment.userPhoneNumbers.value.orEmpty())
                    }
                }
            }
        } else {
            text?.text = getString(R.string.activation_one_phone_number_text)
            button?.text = getString(R.string.activation_one_phone_number_action, paymentOptions.first().msisdn())
            button?.setOnClickListener {
                onPhoneNumberSelected(paymentOptions.first())
            }
        }
    }

    /**
     * Null values are dropped instead of being forwarded.
     */
    private fun passProgressBarVisibility(progressBarVisibility: Boolean?) {
        if (progressBarVisibility != null) {
            activationViewModel.changeProgressBarVisibilityVisibility(progressBarVisibility)
        }
    }

    private fun passError(error: Throwable?) {
        // Every value, null included, is posted, so the shared model receives it on a later
        // main-thread pass rather than immediately.
        activationViewModel.errorLiveData.postValue(error)
    }

    private fun onSelectedOperatorChange(operatorSelection: OperatorSelection?) {
        // A null selection leaves the fields exactly as they were.
        if (operatorSelection == null) {
            return
        }
        editNumberPrefix?.setText(operatorSelection.country.phonePrefix())
        // The label reads as operator name followed by the country name in brackets; any earlier
        // operator error is cleared.
        textOperator?.setText(operatorSelection.operator.name() + " (" + operatorSelection.country.name() + ")")
        textOperatorInputLayout?.error = null
        textOperatorInputLayout?.isErrorEnabled = false
        view?.byId<View>(R.id.iconHelpMnoNotSupported)?.visibility =
            if (operatorSelection.operator.isBillable()) View.GONE else View.VISIBLE
        showOperatorBillingHelperText(operatorSelection.operator.isBillable())
    }

    internal fun onPhoneNumberSelected(paymentOption: PaymentOption?) {
        if (paymentOption != null) {
            // Both lookups use the payment option's operator id; if either returns null, nothing
            // changes.
            val mno = viewModelFragment.getOperatorCountryById(paymentOption.mobileNetworkOperatorId())
            val operator = viewModelFragment.getOperatorById(paymentOption.mobileNetworkOperatorId())

            if (mno != null && operator != null) {
                val msisdn = paymentOption.msisdn()
                    ?.removePrefix(mno.phonePrefix().orEmpty())
                editNumber?.setText(msisdn)

                // The number is filled in before the operator selection is recorded.
                viewModelFragment.selectOperator(mno, operator)
            }
        }
    }

    private fun showOperatorsDialog(countryOperatorList: List<OperatorCountry>?) {
        if (operatorsDialog != null) {
            operatorsDialog?.show()
        } else {
            activity?.let {
                operatorsDialog = OperatorsDialog(it, countryOperatorList.orEmpty())
                operatorsDialog?.show()
            }
        }
    }

    private fun showErrorDialog() {
        activity?.let {
            // The dialog cannot be dismissed by tapping outside it, so the user has to retry,
            // which reloads the data, or cancel, which ends the flow with CANCEL.
            AlertDialog.Builder(it)
                .setCancelable(false)
                .setMessage(R.string.activation_could_not_load_operator_data)
                .setPositiveButton(R.string.activation_try_again) { dialog, _ ->
                    dialog.dismiss()
                    viewModelFragment.loadInitialData()
                }
                .setNegativeButton(R.string.activation_cancel) { dialog, _ ->
                    dialog.dismiss()
                    activationViewModel.flowNextStep(ActivationState.CANCEL)
                }
                .create().show()
        }
    }

    private fun setupButtons() {
        // Toolbar navigation cancels the whole flow rather than going back a step.
        toolbar?.setNavigationOnClickListener {
            activationViewModel.flowNextStep(ActivationState.CANCEL)
        }

        btnActivate?.setOnClickListener {
            activate()
        }

        textOperator?.setOnClickListener {
            // Passes whatever countries are loaded at click time; a null value becomes an empty
            // list when the dialog is first created.
            showOperatorsDialog(viewModelFragment.countryOperators.value)
        }
    }

    /**
     * Checks run in order, operator first and then number; each failure shows its error and stops,
     * and each passed check clears its error flag.
     */
    private fun activate() {
        editNumber?.let { GuiUtils.hideSoftKeyboard(it) }
        if (viewModelFragment.selectedOperator.value == null) {
            showTextOperatorError()
            return
        }
        textOperatorInputLayout?.isErrorEnabled = false
        // This local shadows the view property; trimming means a number of only spaces counts as
        // empty.
        val editNumber = editNumber?.text?.toString()?.trim()

        if (editNumber.isNullOrEmpty()) {
            showEditNumberError()
            return
        }

        editNumberInputLayout?.isErrorEnabled = false

        showConfirmDialog(editNumber)
    }

    private fun showConfirmDialog(messageNumber: String) {
        viewModelFragment.savePhoneNumber(editNumberPrefix?.text.toString())

        // The typed number has leading "0" characters stripped by stripStart before the prefix is
        // put in front, so prefix "+44" and "07700" become "+447700".
        val phoneNumber = "${editNumberPrefix?.text}${TextUtils.stripStart(messageNumber, "0")}"
        // Only used in the confirmation message; the operator name follows the number in brackets.
        val phoneOperator = phoneNumber + " (" + viewModelFragment.selectedOperator.value?.operator?.name() + ")"

        val context = context

        if (context != null) {

            // Kept in a field so onDestroyView can dismiss it if it is still showing.
            confirmDialog = AlertDialog.Builder(context)
                .setMessage(getString(R.string.activation_correct_number_dialog_message, phoneOperator))
                .setPositiveButton(R.string.dialog_yes) { dialog, _ ->
                    dialog.dismiss()
                    val locale = LocaleManager.getDefaultLanguageCode(context.resources)
                    // Sends the full number and the device's default language code;
                    // onActivationSuccess is the callback.
                    viewModelFragment.activateNumber(phoneNumber, locale, this::onActivationSuccess)
                }
                .setNegativeButton(R.string.dialog_no) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
            confirmDialog?.show()
        }
    }

    internal fun onActivationSuccess() {
        // Moves the flow to waiting for the SMS.
        activationViewModel.flowNextStep(ActivationState.WAIT_FOR_SMS)
    }

    private fun showEditNumberError() {
        // The error flag is switched on before the message is set.
        editNumberInputLayout?.isErrorEnabled = true
        editNumberInputLayout?.error = getString(R.string.activation_error_empty_number)
    }

    private fun showTextOperatorError() {
        textOperatorInputLayout?.isErrorEnabled = true
        textOperatorInputLayout?.error = getString(R.string.activation_operator_error)
    }

    private fun showOperatorBillingHelperText(isSelectedOperatorBillable: Boolean) {
        // Helper text is switched on for every selection, and its text follows the operator's
        // billability.
        textOperatorInputLayout?.isHelperTextEnabled = true
        textOperatorInputLayout?.helperText =
            getString(
                if (isSelectedOperatorBillable) R.string.activation_billing_is_supported_hint
                else R.string.activation_billing_not_supported_hint
            )
    }
}
