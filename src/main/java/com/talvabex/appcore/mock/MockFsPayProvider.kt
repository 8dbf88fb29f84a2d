/*
 * Stands in for FsPayProvider's credit-card mandate steps when the debug preference
 * pref_debug_cc_mandate is on, and otherwise passes each call to the parent. The preference is
 * read on every call, so toggling it affects the next call. completePaymentEntry still sends the
 * real request but answers with a mock mandate, while accept and decline only wait 2.5 seconds.
 */
package com.talvabex.appcore.mock

import com.talvabex.appcore.R
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.appcore.providers.FsPayProvider
import com.talvabex.appcore.session.SessionCacheManager
import com.talvabex.core.model.CompletePaymentOptionRequest
import com.talvabex.core.model.CompletePaymentOptionResponse
import com.talvabex.core.model.CreditCardMandate
import com.talvabex.core.services.UserService
import com.talvabex.core.utils.DebugValues
import com.talvabex.core.utils.transformers.ResponseTransformers
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * This class is a mock implementation of FsPayProvider.
 */
class MockFsPayProvider(
    userService: UserService,
    sessionCacheManager: SessionCacheManager,
    remoteConfig: RemoteConfigManager
) : FsPayProvider(
    userService,
    sessionCacheManager,
    remoteConfig
) {

    override fun completePaymentEntry(
        paymentOption: String,
        authorizationToken: String,
        sepaMandateId: String?,
        setAsDefault: Boolean
    ): Single<CompletePaymentOptionResponse> {
        return if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_cc_mandate)) {
            CompletePaymentOptionRequest.create(
                paymentOption,
                authorizationToken,
                sepaMandateId,
                setAsDefault,
                remoteConfig.getBoolean("cc_mandate_enabled")
            ).let {
                // The real service call still runs. If it or either transformer fails, the error
                // reaches the caller. On success its result is ignored, and the emitted response
                // carries the mock mandate's id and content.
                userService.completeAddPaymentOption(it)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .flatMap { _: Any? ->
                    CreditCardMandate.mock().let {
                        Single.just(
                            CompletePaymentOptionResponse.create(
                                it.mandateId(),
                                it.content()
                            )
                        )
                    }
                }
            }
        } else {
            super.completePaymentEntry(
                paymentOption,
                authorizationToken,
                sepaMandateId,
                setAsDefault
            )
        }
    }

    override fun acceptCreditCardMandate(mandateId: String): Single<Any> {
        return if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_cc_mandate)) {
            // Delaying a placeholder value imitates server latency. The mandate id is never used
            // on this path.
            Single.just(Any())
                .delay(2500L, TimeUnit.MILLISECONDS)
                .flatMap {
                    // fromCallable puts off addPaymentAccountSuccess until the delay ends, so it
                    // runs once per subscription rather than when the Single is built.
                    Single.fromCallable {
                        addPaymentAccountSuccess()
                        Any()
                    }
                }
        } else {
            super.acceptCreditCardMandate(mandateId)
        }
    }

    override fun declineCreditCardMandate(mandateId: String): Single<Any> {
        return if (DebugValues.isPreferenceTurnedOn(R.string.pref_debug_cc_mandate)) {
            // Decline waits the same 2.5 seconds as accept but has no side effect.
            Single.just(Any()).delay(2500L, TimeUnit.MILLISECONDS)
        } else {
            super.declineCreditCardMandate(mandateId)
        }
    }
}
