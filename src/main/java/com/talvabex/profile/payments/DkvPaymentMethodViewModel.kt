/*
 * Checks, submits and reports errors for a DKV card payment method, with one LiveData carrying
 * per-field errors to the view. validate checks input locally, addDkv sends the request, and
 * handleInputError turns a failed response's field errors into that same list. One ReactiveCall
 * runs the request and is cancelled when the ViewModel is cleared.
 */
package com.talvabex.profile.payments

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.providers.FsPayProvider
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.ResponseException
import com.talvabex.core.model.ExpirationMonth
import com.talvabex.profile.R
import javax.inject.Inject

internal class DkvPaymentMethodViewModel @Inject constructor(
    private val paymentProvider: FsPayProvider
) : ViewModel() {

	/**
	 * Every addDkv call goes through this one instance; onCleared cancels it so no request stays
	 * pending after the ViewModel is gone.
	 */
	private val addDkvCall: ReactiveCall<Any> = ReactiveCall.create()
    private val errorsLiveData = MutableLiveData<List<FieldError>>()

    override fun onCleared() {
        addDkvCall.cancel()
    }

    internal fun observeFieldErrors() = errorsLiveData.toNonNull()

    internal fun addDkv(cardNumber: String,
	                    restrictiveCode: String,
	                    expiryDate: String,
	                    isDefault: Boolean): NonNullLiveData<Call<Any>> {
	    // Drops errors from an earlier attempt before the new request starts.
	    errorsLiveData.value = null
	    val month = ExpirationMonth.fromDkvExpiration(expiryDate)
        val dkvNumber = TextUtils.remove(cardNumber, " ")
	    return addDkvCall.start(
		    paymentProvider.addDkvOption(dkvNumber, restrictiveCode, month, isDefault)
	    ).asLiveData()
    }

    /**
     * Returns false, leaving the errors unchanged, when the response has no error list or none of
     * its errors names a field, so the caller can handle the exception some other way; errors
     * without a field are dropped.
     */
    internal fun handleInputError(responseException: ResponseException): Boolean {
        val errors = responseException.errorResponse
            .errors() ?: return false
        val fieldErrors = errors
            .filter { it.field() != null }
	        .map { FieldError(it.field()!!, it.errorMessage()) }
        if (fieldErrors.isEmpty()) return false
        errorsLiveData.value = fieldErrors
        return true
    }

	internal fun validate(cardNumber: String,
	                      rc: String,
	                      expiryDate: String,
	                      res: Resources): Boolean {
		// Collects every failing field instead of stopping at the first: a 10-character card
		// number and an empty code give two errors. When all checks pass, the LiveData is left as
		// it was.
		val fieldErrors = mutableListOf<FieldError>()

        if (cardNumber.length < DKV_CARD_NUMBER_INPUT_LEN)
            fieldErrors.add(FieldError(FIELD_CARD_NUMBER, res.getString(R.string.payments_dkv_card_number_error)))

        if (rc.isEmpty())
	        fieldErrors.add(FieldError(FIELD_RESTRICTION_CODE, res.getString(R.string.payments_dkv_rc_error)))

        if (expiryDate.length < DKV_EXPIRY_INPUT_LEN)
	        fieldErrors.add(FieldError(FIELD_EXPIRY_DATE, res.getString(R.string.payments_dkv_expiry_error)))

        if (fieldErrors.isNotEmpty()) {
            errorsLiveData.value = fieldErrors
            return false
        }
        return true
    }
}
