package com.talvabex.appcore.providers

import com.talvabex.appcore.extentions.toResponseWrapper
import com.talvabex.appcore.extentions.transformBasicResponse
import com.talvabex.appcore.extentions.transformData
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.appcore.session.SessionCacheManager
import com.talvabex.core.model.CompletePaymentOptionRequest
import com.talvabex.core.model.CompletePaymentOptionResponse
import com.talvabex.core.model.CreditCardMandateInteractionRequest
import com.talvabex.core.model.DkvOptionRequest
import com.talvabex.core.model.ExpirationMonth
import com.talvabex.core.model.InitPaymentOptionRequest
import com.talvabex.core.model.InitPaymentOptionResponse
import com.talvabex.core.model.SepaMandateRequest
import com.talvabex.core.model.SepaMandateResponse
import com.talvabex.core.model.enums.FsPayPaymentOption
import com.talvabex.core.services.UserService
import io.reactivex.Single
import timber.log.Timber

/**
 * Allow work with FsPay and add payment account functionality
 */
open class FsPayProvider(val userService: UserService,
                         val sessionCacheManager: SessionCacheManager,
                         val remoteConfig: RemoteConfigManager) {

    /**
     * Initialize a new payment option entry
     *
     * @param paymentOption The FsPay payment option to add, see [FsPayPaymentOption]
     */
    fun initializePaymentEntry(@FsPayPaymentOption paymentOption: String): Single<InitPaymentOptionResponse> {
        val request = InitPaymentOptionRequest.create(paymentOption)
        // Nothing is sent until the returned Single is subscribed.
        val observable = userService.initAddPaymentOption(request).toResponseWrapper()
        return observable.transformData()
    }

    /**
     * Complete currently added payment entry for the user.
     *  - One needs to call [initializePaymentEntry] in order to start a new payment entry.
     *
     * Unless the response requires a credit card mandate, a success triggers the [sessionCacheManager] 'clearCache'.
     *
     * @param paymentOption       The payment option, see [FsPayPaymentOption]
     * @param authorizationToken  Authorization token used to validate this completion request.
     * @param sepaMandateId       The SEPA mandate id, if any
     * @param setAsDefault        Set this, as new added or updated payment entry, as the new default one
     */
    open fun completePaymentEntry(@FsPayPaymentOption paymentOption: String,
                                  authorizationToken: String,
                                  sepaMandateId: String?,
                                  setAsDefault: Boolean): Single<CompletePaymentOptionResponse> {

        // The cc_mandate_enabled remote config flag is read anew and sent with every completion
        // request.
        val request = CompletePaymentOptionRequest.create(paymentOption, authorizationToken, sepaMandateId, setAsDefault, remoteConfig.getBoolean("cc_mandate_enabled"))
        val res = userService.completeAddPaymentOption(request).toResponseWrapper()
        // Errors from transformData skip this block, so a failed completion never clears the
        // session cache.
        return res.transformData().flatMap { completePaymentOptionResponse ->
            if (!completePaymentOptionResponse.requiresCreditCardMandate()) {
                addPaymentAccountSuccess()
            }
            // The response is passed on unchanged so callers can check requiresCreditCardMandate
            // themselves.
            Single.just(completePaymentOptionResponse)
        }
    }

    /**
     * Get the SEPA mandate content from the fs pay service.
     *
     * @param sepaMandateId The SEPA mandate id
     * @param iban The iban the SEPA mandate is created for
     */
    fun getSepaMandateContent(sepaMandateId: String, iban: String): Single<SepaMandateResponse> {
        val request = SepaMandateRequest.create(sepaMandateId, iban)
        val observable = userService.sepaMandate(request).toResponseWrapper()
        return observable.transformData()
    }

    /**
     * Update or add the DKV card as pay method.
     * On successful backend call, the session cache is cleared.
     *
     * @param cardNumber DKV Card Number
     * @param restrictiveCode DKV-Restrictive Code
     * @param expirationMonth The month of the card expiration point in time
     * @param setAsDefault Set this payment account as an default payment account
     */
    fun addDkvOption(cardNumber: String, restrictiveCode: String, expirationMonth: ExpirationMonth,
                     setAsDefault: Boolean): Single<Any> {
        val request = DkvOptionRequest.create(cardNumber, restrictiveCode, expirationMonth, setAsDefault)
        val res = userService.addDkv(request).toResponseWrapper()
        // The map runs only on a successful response, so the cache is cleared only after the
        // backend accepted the card.
        return res.transformBasicResponse().map {
            sessionCacheManager.clearCache()
            // The response payload is dropped; Any() only signals completion.
            Any()
        }
    }

    /**
     * Accept a new credit card mandate
     *
     * @param mandateId The id of the credit card mandate
     */
    open fun acceptCreditCardMandate(mandateId: String): Single<Any> {
        val request = CreditCardMandateInteractionRequest.create(mandateId)
        // Accepting a mandate finishes the pending payment entry, so the session cache is cleared
        // here on success.
        return userService.acceptCreditCardMandate(request).toResponseWrapper().transformBasicResponse().map {
            addPaymentAccountSuccess()
            Any()
        }
    }

    /**
     * Decline a new credit card mandate
     *
     * @param mandateId The id of the credit card mandate
     */
    open fun declineCreditCardMandate(mandateId: String): Single<Any> {
        val request = CreditCardMandateInteractionRequest.create(mandateId)
        // Declining leaves the session cache as it is, because no payment entry was added.
        return userService.declineCreditCardMandate(request).toResponseWrapper().transformBasicResponse().map { Any() }
    }

    /**
     * This is public so a caller can clear the cache after it finishes a payment entry in some
     * other way.
     */
    fun addPaymentAccountSuccess() {
        Timber.i("Add payment entry success - clear session cache.")
        sessionCacheManager.clearCache()
    }
}
