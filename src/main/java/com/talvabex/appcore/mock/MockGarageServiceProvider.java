/*
 * Simulates garage parking transactions in memory by replaying a scripted list of statuses.
 * createTransaction picks a script from a debug preference and stores a new INIT transaction with
 * its own copy of that script in a static map keyed by a random UUID. Each later call to status or
 * garageTransaction takes the next entry from the script. Two sentinel entries become an
 * IOException or a 500 error response; any other entry is written into the cached transaction. The
 * cache is static, so every instance shares it, and an id must come from createTransaction before
 * it is polled, because the lookups dereference the cache entry directly.
 */
package com.talvabex.appcore.mock;

import android.app.Application;

import com.talvabex.appcore.R;
import com.talvabex.core.model.ErrorResponse;
import com.talvabex.core.model.GarageTransaction;
import com.talvabex.core.model.GarageTransactionInitArgs;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.DebugValues;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class MockGarageServiceProvider extends GarageServiceProvider {

    /**
     * These two values are never stored as a transaction status: the polling methods turn
     * STATUS_ERROR_RESPONSE into a 500 error wrapper and STATUS_NETWORK_ERROR into an IOException.
     */
    private static final String STATUS_ERROR_RESPONSE = "STATUS_ERROR_RESPONSE";
    private static final String STATUS_NETWORK_ERROR = "STATUS_NETWORK_ERROR";
    private static final String PENDING = "PENDING";
    private static final String INIT = "INIT";
    private static final String ACTIVE = "ACTIVE";
    private static final String FINISHED = "FINISHED";

    private static final String FAILED = "FAILED";
    /**
     * Static, so all provider instances share it for the life of the process. createTransaction
     * adds entries, the polling callables replace them, and getAllTransactions reads them.
     */
    private static final Map<String, GarageTransCacheItem> inMemoryTransCache = new HashMap<>();

    /**
     * Default script, consumed front to back with one entry per poll: two PENDING, one 500
     * response, one network error, two PENDING and seven ACTIVE. After that, FINISHED is returned
     * on every poll, because the last entry is never removed.
     */
    private final List<String> statusListSuccess = Arrays.asList(
            PENDING,
            PENDING,
            STATUS_ERROR_RESPONSE,
            STATUS_NETWORK_ERROR,
            PENDING, PENDING,
            ACTIVE, ACTIVE, ACTIVE, ACTIVE,
            ACTIVE, ACTIVE, ACTIVE,
            FINISHED);

    /**
     * Four PENDING polls, then FAILED on every poll after that.
     */
    private final List<String> statusListError = Arrays.asList(PENDING, PENDING, PENDING, PENDING, FAILED);
    /**
     * A single entry is never removed, so every poll reports FAILED at once.
     */
    private final List<String> statusListImmediateError = Collections.singletonList(FAILED);
    /**
     * Every poll reports PENDING, so the transaction never gets an end time.
     */
    private final List<String> statusListTimeoutFlow = Collections.singletonList(PENDING);

    /**
     * After the run of errors the script ends on PENDING, so polling never reaches a terminal
     * status.
     */
    private final List<String> statusUnsuccessfulRecovery = Arrays.asList(PENDING, PENDING,
            STATUS_ERROR_RESPONSE, STATUS_ERROR_RESPONSE, STATUS_ERROR_RESPONSE, STATUS_NETWORK_ERROR,
            PENDING, PENDING, PENDING, PENDING);

    public MockGarageServiceProvider(Application application, UserService userService) {
        super(application, userService);
    }

    @Override
    public Observable<ResponseWrapper<GarageTransaction>> createTransaction(GarageTransactionInitArgs args) {
        final String status_success = application.getString(R.string.pref_debug_provider_garage_option_success);
        final String status_error = application.getString(R.string.pref_debug_provider_garage_option_error);
        final String status_immediate_error = application.getString(R.string.pref_debug_provider_garage_option_immediate_error);
        final String status_timeout = application.getString(R.string.pref_debug_provider_garage_option_timeout);
        final String status_unsuccessful_recovery = application.getString(R.string.pref_debug_provider_garage_option_unsuccessful_recovery);

        // The stored value is compared with the localized option labels. A value that matches none
        // of them falls through to the success script.
        final String valueForStatus = DebugValues.getString(R.string.pref_debug_provider_garage_option_status);

        List<String> listToUse = statusListSuccess;

        if (status_error.equals(valueForStatus)) {
            listToUse = statusListError;
        } else if (status_immediate_error.equals(valueForStatus)) {
            listToUse = statusListImmediateError;
        } else if (status_timeout.equals(valueForStatus)) {
            listToUse = statusListTimeoutFlow;
        } else if (status_unsuccessful_recovery.equals(valueForStatus)) {
            listToUse = statusUnsuccessfulRecovery;
        }

        final String transId = UUID.randomUUID().toString();

        // The deque copies the chosen list, so each transaction consumes its own entries and the
        // shared script lists stay intact for later transactions.
        final ArrayDeque<String> statusesStack = new ArrayDeque<>(listToUse);

        // The transaction starts as INIT, with a duration of 30 and a price of 5. No script
        // contains INIT, so the first successful poll replaces it.
        final GarageTransaction garageTransaction = GarageTransaction.builder()
                .id(transId)
                .pin("PINABC")
                .status(INIT)
                .ticketCode(args.ticketCode())
                .duration(30)
                .startTime(Calendar.getInstance().getTime())
                .price(Price.create(5.f))
                .parkingObjectId(args.parkingObjectId())
                .poiId(args.poiId())
                .build();

        // This entry must exist before status or garageTransaction is called with this id.
        inMemoryTransCache.put(transId, new GarageTransCacheItem(transId, garageTransaction, statusesStack));

        // Creation always succeeds at once; the script only affects the later polls.
        return Observable.just(ResponseWrapper.createOk(garageTransaction));
    }

    // The last status in the stack is kept and returned on every further call.
    synchronized private String getStatus(String transId) {
        // Example with the deque [PENDING, FINISHED]: the first call returns PENDING and removes
        // it, and every later call sees size 1 and returns FINISHED.
        final ArrayDeque<String> tmpStack = inMemoryTransCache.get(transId).statusStack;
        if (tmpStack != null) {
            if (tmpStack.size() == 1) {
                return tmpStack.getFirst();
            } else {
                final String resultValue = tmpStack.getFirst();
                tmpStack.removeFirst();
                return resultValue;
            }
        } else {
            return FINISHED;
        }
    }

    synchronized private GarageTransaction getTransaction(String transId) {
        final GarageTransaction garageTransaction = inMemoryTransCache.get(transId).garageTransaction;
        if (garageTransaction != null) {
            return garageTransaction;
        } else {
            return GarageTransaction.builder()
                    .id(transId)
                    .pin("PINABC")
                    .status(FINISHED)
                    .ticketCode("AB83490")
                    .duration(61)
                    .startTime(Calendar.getInstance().getTime())
                    .endTime(Calendar.getInstance().getTime())
                    .price(Price.create(5.f))
                    .parkingObjectId("missingvalue")
                    .poiId("missingvalue")
                    .build();
        }
    }

    @Override
    public Observable<ResponseWrapper<GarageTransaction>> status(String transactionId) {
        // fromCallable runs the body once per subscription. Each subscribe or retry therefore uses
        // up one script entry, and a thrown IOException reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            final String status = getStatus(transactionId);
            Timber.d("status > %s", status);

            if (STATUS_NETWORK_ERROR.equals(status)) {
                Timber.d("On error");
                throw new IOException("STATUS_NETWORK_ERROR");
            } else if (STATUS_ERROR_RESPONSE.equals(status)) {
                // An error response leaves the cached transaction untouched, so the next
                // successful poll builds on the last stored state.
                return ResponseWrapper.createError(ErrorResponse.create("500", "Server has problems!", null));
            } else {
                final GarageTransaction garageTransaction = getTransaction(transactionId);
                GarageTransaction.Builder newTransactionBuilder = garageTransaction.toBuilder();
                newTransactionBuilder.status(status);

                // The end time is set only on the first FINISHED or FAILED poll. After that the
                // cached copy has an endTime, so repeated FINISHED polls keep the original
                // timestamp.
                if (garageTransaction.endTime() == null && (FINISHED.equals(status) || FAILED.equals(status))) {
                    newTransactionBuilder = newTransactionBuilder.endTime(Calendar.getInstance().getTime());

                    if (FAILED.equals(status)) {
                        newTransactionBuilder = newTransactionBuilder.statusMessage("Some message");
                    }
                }
                final GarageTransaction newTransaction = newTransactionBuilder.build();

                // clone keeps the same deque, so the script keeps advancing while the stored
                // transaction carries the newest status.
                inMemoryTransCache.put(transactionId, inMemoryTransCache.get(transactionId).clone(newTransaction));
                final ResponseWrapper<GarageTransaction> responseWrapper = ResponseWrapper.createOk(newTransaction);
                Timber.d("newTransaction %s", newTransaction.toString());
                return responseWrapper;
            }
        });
    }

    @Override
    public Single<ResponseWrapper<Transaction>> garageTransaction(String transactionId) {
        // Runs the same status logic as status() on the same cached deque. Calls to both methods
        // for one id therefore advance a single shared script.
        return Single.fromCallable(() -> {
            final String status = getStatus(transactionId);
            Timber.d("status > %s", status);

            if (STATUS_NETWORK_ERROR.equals(status)) {
                Timber.d("On error");
                throw new IOException("STATUS_NETWORK_ERROR");
            } else if (STATUS_ERROR_RESPONSE.equals(status)) {
                return ResponseWrapper.createError(ErrorResponse.create("500", "Server has problems!", null));
            } else {
                final GarageTransaction garageTransaction = getTransaction(transactionId);
                GarageTransaction.Builder newTransactionBuilder = garageTransaction.toBuilder();
                newTransactionBuilder.status(status);

                if (garageTransaction.endTime() == null && (FINISHED.equals(status) || FAILED.equals(status))) {
                    newTransactionBuilder = newTransactionBuilder.endTime(Calendar.getInstance().getTime());

                    if (FAILED.equals(status)) {
                        newTransactionBuilder = newTransactionBuilder.statusMessage("Some message");
                    }
                }
                final GarageTransaction newTransaction = newTransactionBuilder.build();

                // The cache holds the GarageTransaction form; conversion to Transaction happens
                // only for the response.
                inMemoryTransCache.put(transactionId, inMemoryTransCache.get(transactionId).clone(newTransaction));

                final Transaction mockedT = garageTransactionToTransaction(newTransaction);
                final ResponseWrapper<Transaction> responseWrapper = ResponseWrapper.createOk(mockedT);
                Timber.d("newTransaction %s", String.valueOf(mockedT));
                return responseWrapper;
            }
        });
    }

    /**
     * Copies the id, status fields, times, duration, ticket code and pin from the garage
     * transaction. The location fields are fixed literals, and the single price fills all four
     * price arguments.
     */
    private static Transaction garageTransactionToTransaction(GarageTransaction b) {
        return Transaction.mock(
                b.id(),
                "OFF_STREET",
                b.poiId(), b.parkingObjectId(),
                "Arcaden",
                "Arcaden",
                "Erlangen",
                50.68346f,
                10.914386f,
                "OFF_STREET",
                b.status(),
                b.statusDescription(),
                b.statusMessage(),
                b.startTime(),
                b.endTime(),
                b.duration(),
                b.price(),
                b.price(),
                b.price(),
                b.price(),
                null,
                null,
                b.ticketCode(),
                b.pin(),
                null, null,
                "PRIVATE"
        );
    }

    /**
     * Builds a fresh list from the latest stored state of every cached transaction. Its order
     * follows HashMap iteration, which is not defined.
     */
    static List<Transaction> getAllTransactions() {
        final List<Transaction> transactions = new ArrayList<>(inMemoryTransCache.size());

        for (GarageTransCacheItem c : inMemoryTransCache.values()) {
            transactions.add(garageTransactionToTransaction(c.garageTransaction));
        }

        return transactions;
    }

    /**
     * Immutable holder. A status update replaces the whole item through clone, but the deque
     * object stays the same across all clones of one id.
     */
    private static final class GarageTransCacheItem {
        final String id;
        final GarageTransaction garageTransaction;
        final ArrayDeque<String> statusStack;

        private GarageTransCacheItem(String id, GarageTransaction garageTransaction, ArrayDeque<String> statusStack) {
            this.id = id;
            this.garageTransaction = garageTransaction;
            this.statusStack = statusStack;
        }

        /**
         * Keeps the id and the same deque and swaps only the transaction.
         */
        private GarageTransCacheItem clone(GarageTransaction garageTransaction) {
            return new GarageTransCacheItem(id, garageTransaction, statusStack);
        }
    }
}
