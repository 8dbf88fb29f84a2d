/*
 * Collects a card number, restriction code, expiry date and a default flag, and submits them
 * through the view model as a new payment method. While the user types, the text watchers insert
 * dividers into the card number and expiry date. On save, the view model validates the input, then
 * a call is observed: loading shows a progress dialog, success opens the success screen, and
 * errors are either shown on the inputs or in a dialog. Field errors from the view model reach the
 * inputs through a single observer set up in onCreate.
 */
package com.talvabex.profile.payments

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.extentions.ViewExtensions
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.InputFilters
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.AppConfig
import com.talvabex.core.ResponseException
import com.talvabex.profile.R
import com.talvabex.profile.databinding.ActivityDkvPaymentMethodBinding
import com.talvabex.profile.di.DaggerNewPaymentMethodComponent
import com.talvabex.profile.di.NewPaymentMethodComponent
import javax.inject.Inject

class DkvPaymentMethodActivity : BaseActivity() {

    /**
     * The lazy delegate reads viewModelFactory on first access, so nothing may touch viewModel
     * before injection in onCreate.
     */
    private val viewModel: DkvPaymentMethodViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityDkvPaymentMethodBinding

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as NewPaymentMethodComponent).inject(this)
        binding = ActivityDkvPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setup()

        observeFieldErrors()
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a visible progress dialog from outliving its
        // window.
        dismissLoading()
        super.onDestroy()
    }

    override fun onCreateActivityComponent(): Any {
        return DaggerNewPaymentMethodComponent
            .builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()
    }

    private fun observeFieldErrors() {
        LiveDataExtensions.observeNonNull(this, viewModel.observeFieldErrors()) {
            // Each error is matched to an input by fieldName; names other than the three listed
            // are ignored.
            it.forEach { fieldError ->
                when (fieldError.fieldName) {
                    "expiryDate" -> ViewExtensions.showError(binding.textInputExpireDate, fieldError.message)
                    "cardNumber" -> ViewExtensions.showError(binding.textInputCardNumber, fieldError.message)
                    "restrictionCode" -> ViewExtensions.showError(binding.textInputRC, fieldError.message)
                }
            }
        }
    }

    private fun setup() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.editCardNumber.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // setText inside afterTextChanged fires this watcher again, and that pass
                    // changes nothing once the dividers are in place. Example: "1234567" becomes
                    // "123456 7"; a fourteenth character gets a second space at index 13.
                    includeDividerAtIndex(6, DIVIDER_CARD_NUMBER)
                    includeDividerAtIndex(13, DIVIDER_CARD_NUMBER)
                    // After a backspace, "123456 " becomes "123456", so the user does not have to
                    // delete the divider separately.
                    removeDividerAsLastCharacter(DIVIDER_CARD_NUMBER)
                }
            })
            filters += InputFilters.maxLength(19) // 17 digits plus two dividers
        }

        binding.editExpireDate.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Example: "1225" becomes "12.25", which fills the five-character limit set
                    // below.
                    includeDividerAtIndex(2, DIVIDER_DATE)
                    removeDividerAsLastCharacter(DIVIDER_DATE)
                }
            })
            filters += InputFilters.maxLength(5)
        }

        binding.buttonSave.setOnClickListener { onSave() }

        // The long-press filler is registered only when AppConfig.debuggable() is true.
        if (AppConfig.debuggable()) {
            ViewExtensions.onLongClick(binding.editCardNumber) {
                binding.editCardNumber.setText("70431019882109871")
            }
        }
    }

    private fun onSave() {
        // Clearing old errors first means only errors from this attempt remain visible.
        ViewExtensions.showError(binding.textInputCardNumber, null)
        ViewExtensions.showError(binding.textInputRC, null)
        ViewExtensions.showError(binding.textInputExpireDate, null)

        val cardNumber: String = binding.editCardNumber.text?.toString().orEmpty()
        val rc: String = binding.editRC.text?.toString().orEmpty()
        val expiryDate: String = binding.editExpireDate.text?.toString().orEmpty()
        val isDefault: Boolean = binding.isDefaultSwitch.isChecked

        // A false result stops here, before any network call is made.
        if (!viewModel.validate(cardNumber, rc, expiryDate, resources)) {
            return
        }

        // Each tap observes a new addDkv call.
        LiveDataExtensions.observeCall(this, viewModel.addDkv(cardNumber, rc, expiryDate, isDefault)) {
            when (it.status) {
                CallStatus.LOADING -> showLoading()
                CallStatus.SUCCESS -> {
                    dismissLoading()
                    openSuccessScreen(isDefault)
                    // Finishing after the success screen starts means Back does not return to this
                    // form.
                    finish()
                }
                CallStatus.ERROR -> {
                    dismissLoading()
                    val error = it.error()
                    // Only a ResponseException that handleInputError accepts is treated as an
                    // inline field error; anything else falls through to the dialog.
                    val isFieldError = error is ResponseException && viewModel.handleInputError(error)
                    if (!isFieldError) {
                        SimpleErrorDialog.Builder(error)
                            .cancelable(false)
                            .show(this)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun openSuccessScreen(isDefault: Boolean) {
        val intent = Intent(this, AddPaymentSuccessActivity::class.java)
            .putExtra("EXTRA_PAYMENT_TYPE", "dkv")
            .putExtra("EXTRA_IS_DEFAULT", isDefault)
        startActivity(intent)
    }

    fun EditText.removeDividerAsLastCharacter(divider: Char) {
        val inputText: String = this.text.toString()
        // Trims a single trailing divider only; an empty field is left alone.
        if (inputText.isNotEmpty() && inputText.last() == divider) {
            changeTextWithCursorAtTheEnd(inputText.substring(0, inputText.lastIndex), this)
        }
    }

    fun EditText.includeDividerAtIndex(index: Int, divider: Char) {
        val inputText = this.text.toString()
        // Nothing happens while the text is no longer than index, or when a divider is already at
        // that position; this keeps the change from repeating.
        if (inputText.length > index && inputText[index] != divider) {
            changeTextWithCursorAtTheEnd("${inputText.substring(0, index)}$divider${inputText.substring(index)}", this)
        }
    }

    private fun changeTextWithCursorAtTheEnd(
        inputText: String,
        editText: EditText
    ) {
        editText.setText(inputText)
        // setText moves the cursor to the start, so it is placed after the last character again.
        editText.setSelection(editText.length());
    }

    private fun showLoading() {
        // The dialog is built once and reused; dismissing first avoids calling show() on a dialog
        // that is already showing.
        dismissLoading()
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply {
                setMessage(getString(R.string.profile_fspay_loading_message))
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
        progressDialog?.show()
    }

    private fun dismissLoading() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    companion object {

        /**
         * The card number uses a space as its divider and the date uses a dot; both watchers
         * insert and trim these characters.
         */
        private const val DIVIDER_CARD_NUMBER: Char = ' '
        private const val DIVIDER_DATE: Char = '.'
    }
}
