/*
 * Loads transactions page by page from TransactionServiceProvider and turns them into adapter rows
 * with month headers for the fragment. makeRequest starts a request for 20 items at offset page *
 * 20. The subscription made in the constructor receives each status on the main thread and posts a
 * TransactionsUiModel to transactionsLiveData. The request and result paths share lastPage, which
 * chooses between a fresh list and an appended page, and lastMonth, which keeps a header from
 * repeating across pages. The class also starts ownership updates and reports whether the profile
 * may use them.
 */
package com.talvabex.app.travipay.transactions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.model.TravipayProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TransactionsViewModel extends ViewModel {
    /**
     * Page size; the fragment gives the same value to the adapter so that its paging matches the
     * offsets used here.
     */
    static final int TRAN_LOAD_COUNT = 20;

    /**
     * The month and year key of the last header emitted, -1 for none. It carries across pages so an appended
     * page does not repeat the previous page's final header. It is reset on every page 0 result.
     */
    private int lastMonth = -1;
    private final SessionManager sessionManager;
    private final RemoteConfigManager remoteConfig;
    private final TransactionServiceProvider transactionsProvider;
    private final ReactiveCall<List<Transaction>> transactionsCall = ReactiveCall.create();
    private final ReactiveCall<Object> ownershipCall = ReactiveCall.create();
    private final MutableLiveData<TransactionsUiModel> transactionsLiveData = new MutableLiveData<>();
    /**
     * Page of the request in flight or last finished. It is -1 before any request and after an
     * error, so any page can then be requested again.
     */
    private int lastPage = -1;
    private final Disposable transactionsDisposable;

    @Inject
    TransactionsViewModel(SessionManager sessionManager, RemoteConfigManager remoteConfig,
                          TransactionServiceProvider transactionsProvider) {
        this.sessionManager = sessionManager;
        this.remoteConfig = remoteConfig;
        this.transactionsProvider = transactionsProvider;

        // One subscription for the view model's whole lifetime, disposed in onCleared. Results are
        // delivered on the main thread, which is what allows setValue below.
        transactionsDisposable = transactionsCall.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call -> {
                    switch (call.getStatus()) {
                        case SUCCESS:
                            // lastPage still names the page this result belongs to, because
                            // makeRequest refuses new requests while one is loading.
                            if (lastPage == 0) {
                                // Reset before grouping so that the first dated transaction of a
                                // refreshed list always gets a month header.
                                lastMonth = -1;
                                List<Transaction> freshTransaction = sortFreshTransactions(call.get());
                                List<AdapterItem> items = groupByMonthWithInitialItem(freshTransaction);
                                transactionsLiveData.setValue(new TransactionsUiModel.FreshList(items));
                            } else {
                                transactionsLiveData.setValue(
                                        new TransactionsUiModel.UpdateList(
                                                groupTransactionsByMonth(call.get())));
                            }
                            break;
                        case ERROR:
                            // Clearing lastPage lets a retry of the failed page pass makeRequest's
                            // repeat check.
                            lastPage = -1;
                            transactionsLiveData.setValue(new TransactionsUiModel.Error(call.error()));
                            break;
                        case LOADING:
                            transactionsLiveData.setValue(new TransactionsUiModel.Loading());
                            break;
                        default:
                            break;
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Cancels both calls and ends the subscription so that no late result reaches
        // transactionsLiveData.
        transactionsCall.cancel();
        transactionsDisposable.dispose();
        ownershipCall.cancel();
    }

    public boolean isUserFreemium() {
        return sessionManager.getProfile() != null && sessionManager.getProfile().isFreemium();
    }

    NonNullLiveData<TransactionsUiModel> observeTransactionList() {
        return LiveDataExtensions.toNonNull(transactionsLiveData);
    }

    void makeRequest(int page) {
        Timber.d("makeRequest: lastPage -> %d, page -> %d", lastPage, page);

        // Only one page request runs at a time; calls made while loading are dropped, not queued.
        if (transactionsCall.isLoading()) return;
        // A repeat of the last non-zero page is ignored, for example when the list end is reported
        // twice. Page 0 always passes, so a refresh can reload it.
        if (lastPage != 0 && lastPage == page) return;

        lastPage = page;
        // The offset is page * TRAN_LOAD_COUNT, so page 2 asks for 20 items starting at offset 40.
        transactionsCall.start(transactionsProvider.transactions(lastPage * TRAN_LOAD_COUNT, TRAN_LOAD_COUNT));
    }

    NonNullLiveData<Call<Object>> updateOwnershipType(Transaction transaction, String ownershipType) {
        // Each call restarts the shared ownershipCall with the new request and returns its status
        // as LiveData.
        return ownershipCall.start(transactionsProvider.updateOwnershipType(transaction, ownershipType))
                .asLiveData();
    }

    boolean checkOwnershipAvailability() {
        final TravipayProfile profile = sessionManager.getProfile();
        final boolean isBusinessUser = profile != null && profile.isBusiness();
        return isBusinessUser && remoteConfig.getBoolean("transaction_ownership");
    }

    /**
     * Helpers functions
     */

    private List<Transaction> sortFreshTransactions(List<Transaction> freshList) {
        // An empty list is returned as it is.
        if (freshList.isEmpty()) return freshList;

        List<Transaction> transactions = new ArrayList<>(freshList);

        // When the list opens with ON_STREET_FINE entries, the first other transaction moves to
        // the front, so it is the one given the active or last parking header. For example, [fine,
        // fine, parking, other] becomes [parking, fine, fine, other]. If every entry is a fine,
        // the order is unchanged.
        if ("ON_STREET_FINE".equals(freshList.get(0).transactionType())) {
            // Walk to find the first non ON_STREET_FINE transaction and move to position 0
            for (Transaction transaction : freshList) {
                if ("ON_STREET_FINE".equals(transaction.transactionType())) continue;

                // remove uses equals and takes out the first equal element of the copy.
                transactions.remove(transaction);
                transactions.add(0, transaction);
                break;
            }
        }
        return transactions;
    }

    private List<AdapterItem> groupByMonthWithInitialItem(List<Transaction> transactions) {
        List<AdapterItem> result = new ArrayList<>();

        if (transactions.isEmpty()) return result;

        Transaction activeTransaction = transactions.get(0);
        // The first transaction gets its own header and no month header. It does not set
        // lastMonth, so the next dated transaction always opens a month header, even when it is in
        // the same month.
        result.add(activeTransaction.isActive() ? new AdapterItem.ActiveParkingHeader() : new AdapterItem.LastParkingHeader());
        result.add(new AdapterItem.TransactionItem(activeTransaction));

        // The rest of the list is grouped through a subList view that starts after the first
        // transaction.
        result.addAll(groupTransactionsByMonth(transactions.subList(1, transactions.size())));
        return result;
    }

    private List<AdapterItem> groupTransactionsByMonth(List<Transaction> transactions) {
        List<AdapterItem> items = new ArrayList<>();

        for (Transaction transaction : transactions) {
            // A transaction with no start time is listed without a header and leaves lastMonth
            // unchanged.
            if (transaction.startTime() == null) {
                items.add(new AdapterItem.TransactionItem(transaction));
                continue;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(transaction.startTime());

            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            // Headers are keyed on month and year together.
            int monthKey = year * 12 + month;
            if (monthKey != lastMonth) {
                String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                // The year is added only for months outside the current year, as the month name
                // followed by a comma and the year.
                if (Calendar.getInstance().get(Calendar.YEAR) != year)
                    monthName = monthName + String.format(", %s", year);

                items.add(new AdapterItem.Header(monthName));
                // lastMonth carries over to the next page's call, so an appended page that
                // continues the same month adds no new header.
                lastMonth = monthKey;
            }

            items.add(new AdapterItem.TransactionItem(transaction));
        }

        return items;
    }
}
