/*
 * Drives the entry of one payment method. initialize asks the provider to start entry for a
 * payment option and records the mandate id from a successful response. complete finishes entry
 * with that option and mandate id. For "BNKACCT", the mandate text is fetched per IBAN and an
 * accepted IBAN is remembered. Each request runs through its own ReactiveCall exposed as LiveData,
 * and onCleared cancels them. The calls share state through the last* fields, so complete and
 * fetchSepaMandateContent only start a real request after initialize has run.
 */
package com.talvabex.profile.fspay

import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toLiveData
import com.talvabex.appcore.providers.FsPayProvider
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.CompletePaymentOptionResponse
import com.talvabex.core.model.InitPaymentOptionResponse
import com.talvabex.core.model.SepaMandateResponse
import com.talvabex.core.model.enums.FsPayPaymentOption
import com.talvabex.core.model.enums.PaymentType
import io.reactivex.Single
import javax.inject.Inject

class FsPaymentViewModel @Inject internal constructor(
    private val sessionManager: SessionManager,
    private val paymentProvider: FsPayProvider
): ViewModel() {
    private val initCall = ReactiveCall.create<InitPaymentOptionResponse>()
    private val completeCall = ReactiveCall.create<CompletePaymentOptionResponse>()
    private val sepaCall = ReactiveCall.create<SepaMandateResponse>()
    private val acceptCCMandateCall = ReactiveCall.create<Any>()
    private val declineCCMandateCall = ReactiveCall.create<Any>()

    /**
     * Option of the last initialize. It is cleared when the completion request is subscribed, so
     * the same option can be initialized again.
     */
    @FsPayPaymentOption
    private var lastPaymentOption: String? = null
    private var lastSepaMandateId: String? = null
    private var lastSepaAcceptedMandateIban: String? = null

    /**
     * Last status passed to wasLastFlagSame; initialize resets it.
     */
    private var lastSignalFlag: CallStatus? = null

    override fun onCleared() {
        initCall.cancel()
        completeCall.cancel()
        sepaCall.cancel()
        acceptCCMandateCall.cancel()
        declineCCMandateCall.cancel()
    }

    fun initialize(@FsPayPaymentOption paymentOption: String): NonNullLiveData<Call<InitPaymentOptionResponse>> {
        // always reset flags
        lastSepaAcceptedMandateIban = null
        lastSepaMandateId = null
        lastSignalFlag = null


        // A repeated non-bank option reuses the running or finished initCall instead of requesting
        // again, while "BNKACCT" always starts a new request. Example: initialize("VISA") twice
        // starts one request, and initialize("BNKACCT") twice starts two.
        if (paymentOption != lastPaymentOption || "BNKACCT" == paymentOption) {
            lastPaymentOption = paymentOption
            initCall.start(paymentProvider.initializePaymentEntry(paymentOption))
        }

        // onXXX logic as we need to get/set the mandate id
        // prior returning the livedata
        val netCall = initCall.asObservable()
            .map {
                // Only successful emissions set the mandate id; loading or error statuses leave it
                // null as reset above.
                if (CallStatus.SUCCESS == it.status) {
                    lastSepaMandateId = it.get().sepaMandateId()
                }
                it
            }
        return LiveDataExtensions.toNonNull(netCall.toLiveData())
    }

    /**
     * Lets callers act on each status once per initialize. Example: passing SUCCESS twice returns
     * false, then true.
     */
    fun wasLastFlagSame(flag: CallStatus): Boolean {
        if (flag == lastSignalFlag) {
            return true
        }

        lastSignalFlag = flag
        return false
    }

    fun complete(
        authorizationToken:String,
        isDefaultPaymentMethod: Boolean
    ): NonNullLiveData<Call<CompletePaymentOptionResponse>> {
        // there are sanity checks depending on the type of payOption
        // resolve these first
        val lastOption = lastPaymentOption

        // Failed preconditions go through completeCall as Single.error, so the caller gets an
        // error Call on the same LiveData instead of a thrown exception.
        when {
            lastOption == null -> {
                completeCall.start(
                    Single.error(IllegalStateException(
                            "`complete` cannot be invoked before `initialize` is successfully invoked!"))
                )
            }

            "BNKACCT" == lastOption && lastSepaMandateId == null -> {
                completeCall.start(
                    Single.error(IllegalStateException(
                            "`complete` cannot be invoked for BankAccount before lastMandateId is available"))
                )
            }

            else -> {
                completeCall.start(
                    paymentProvider.completePaymentEntry(
                        requireNotNull(lastPaymentOption) {
                            "Impossible case - lastPaymentOption null-checked in the if statement"
                        },
                        authorizationToken,
                        lastSepaMandateId,
                        isDefaultPaymentMethod
                    )
                    .doOnSubscribe{
                        // Clearing on subscribe makes a second complete without a new initialize
                        // fail in the first branch. It also lets the next initialize restart for
                        // the same option.
                        lastPaymentOption = null
                    }
                )
            }
        }

        return completeCall.asLiveData()
    }

    fun fetchSepaMandateContent(iban: String): NonNullLiveData<Call<SepaMandateResponse>> {
        // The local copy allows the null check below to smart-cast.
        val lastMandateId = lastSepaMandateId

        // Fails unless initialize ran for "BNKACCT" and its response supplied a mandate id.
        if ("BNKACCT" == lastPaymentOption && lastMandateId != null) {
            sepaCall.start(paymentProvider.getSepaMandateContent(
                requireNotNull(lastMandateId) {
                    "Impossible case - lastSepaMandateId null-checked in the if statement"
                },
                iban))
        } else {
            sepaCall.start(
                Single.error(IllegalStateException(
                        "Mandate content can be fetched only with a valid mandateID and only for bank accounts!"))
            )
        }

        return sepaCall.asLiveData()
    }

    fun acceptCreditCardMandate(creditCardMandateId: String): NonNullLiveData<Call<Any>> {
        // While a request is loading, repeated calls return the same LiveData without starting
        // another request.
        if (!acceptCCMandateCall.isLoading()) {
            acceptCCMandateCall.start(paymentProvider.acceptCreditCardMandate(creditCardMandateId))
        }
        return acceptCCMandateCall.asLiveData()
    }

    fun declineCreditCardMandate(creditCardMandateId: String): NonNullLiveData<Call<Any>> {
        if (!declineCCMandateCall.isLoading()) {
            declineCCMandateCall.start(paymentProvider.declineCreditCardMandate(creditCardMandateId))
        }
        return declineCCMandateCall.asLiveData()
    }

    /**
     * Returns true for any non-bank option, and for "BNKACCT" once any IBAN has been recorded
     * since the last initialize.
     */
    fun isSepaMandateAccepted(): Boolean =
        // non bankAccounts should always return 'true'
        "BNKACCT" != lastPaymentOption ||
            // bank acc case, check the iban against the accepted one
            lastSepaAcceptedMandateIban != null

    fun setSepaMandateAccepted(forIban: String) {
        lastSepaAcceptedMandateIban = forIban
    }

    fun isDefaultPaymentNone(): Boolean {
        val profile = sessionManager.profile
        // With no profile in the session this returns false.
        return profile != null && PaymentType.isNone(profile.defaultPaymentType())
    }
}
