/*
 * Wraps UserService calls in RxJava Singles and passes each raw result through the
 * response-wrapper extensions. transactions fetches one page of the user's transactions, limited
 * to the ACTIVE and FINISHED states. updateOwnershipType sends a new ownership type for a single
 * transaction.
 */
package com.talvabex.appcore.providers

import com.talvabex.appcore.extentions.toResponseWrapper
import com.talvabex.appcore.extentions.transformBasicResponse
import com.talvabex.appcore.extentions.transformData
import com.talvabex.core.model.Transaction
import com.talvabex.core.model.UpdateOwnershipTypeArgs
import com.talvabex.core.services.UserService
import io.reactivex.Single

open class TransactionServiceProvider(protected var userService: UserService) {

    open fun transactions(skip: Int, limit: Int): Single<List<Transaction>> {
        val transactions = userService.getTransactions(
                skip,
                limit,
                null,
                arrayOf("ACTIVE", "FINISHED"))
        return transactions.toResponseWrapper().transformData()
    }

    fun updateOwnershipType(transaction: Transaction, ownershipType: String): Single<Any> {
        // A transaction without transactionBaseType never reaches the service, and the Single
        // fails with NullPointerException instead. On success the response payload is dropped and
        // a bare Any is emitted.
        return transaction.transactionBaseType?.let {
            userService.updateOwnershipType(transaction.id(),
                    it,
                    UpdateOwnershipTypeArgs.create(ownershipType)
            ).toResponseWrapper().transformBasicResponse().map { Any() }
        } ?: Single.error(NullPointerException("Unknown POI type!"))
    }
}
