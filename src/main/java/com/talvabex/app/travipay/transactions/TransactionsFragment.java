/*
 * Shows the user's transaction history as a paged list with pull-to-refresh and sticky month
 * headers, and passes item actions out to the hosting activity. onCreate builds this screen's
 * Dagger component, publishes it through TransactionsComponentProvider, injects analytics and gets
 * TransactionsViewModel. onViewCreated then wires the adapter and the observers and requests page
 * 0. List state arrives as TransactionsUiModel events, and adapter events either request more
 * pages or open dialogs. Stop, prolong, park-again, map and garage actions go to the activity
 * through TransactionsCallbacks, and the published component is cleared in onDestroy.
 */
package com.talvabex.app.travipay.transactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentTransactionsBinding;
import com.talvabex.app.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.app.travipay.garage_payment.GarageTicketInfoDialog;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.appcore.widgets.StickyHeaderItemDecoration;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.utils.Objects;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class TransactionsFragment extends Fragment implements GarageStatusInfoProgressDialog.GarageStatusCallback,
        TransactionDetailsCallbacks {
    /**
     * Starts as the STUB so that callbacks fired before onAttach or after onDetach still have a
     * non-null target; onAttach replaces it with the host activity.
     */
    private TransactionsCallbacks callbacks = TransactionsCallbacks.STUB;
    @Inject
    Analytics analytics;
    private FragmentTransactionsBinding binding;
    private TransactionsAdapter adapter;
    private TransactionsViewModel viewModel;

    public TransactionsFragment() {
        // Passing the layout to the Fragment constructor lets Fragment inflate it, so
        // onViewCreated only binds the view that already exists.
        super(R.layout.fragment_transactions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransactionsComponent component = DaggerTransactionsComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
        // Published before injection so that other classes of this screen can reach the same
        // component; onDestroy clears it again.
        TransactionsComponentProvider.getInstance().setComponent(component);
        component.inject(this);

        // The view model is scoped to this fragment, so it and its paging state outlive
        // configuration changes.
        viewModel = ViewModelProviders.of(this, ViewModelDaggerFactory.newInstance())
                .get(TransactionsViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement TransactionsCallbacks; failing here, with the class names in the
        // message, avoids a ClassCastException at the cast below.
        if (!(context instanceof TransactionsCallbacks)) {
            throw new IllegalStateException(String.format("%s must implement %s.",
                    context.getClass().getName(), TransactionsCallbacks.class.getName()));
        }
        super.onAttach(context);
        //noinspection AssignmentToNullableFieldFromNonNullableMethodParameter
        callbacks = (TransactionsCallbacks) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = FragmentTransactionsBinding.bind(view);

        if (binding != null) {
            // Pull-to-refresh always asks for page 0, which makeRequest lets through even when
            // page 0 was also the last page requested.
            binding.swipeContainer.setOnRefreshListener(() -> viewModel.makeRequest(0));
            binding.swipeContainer.setEnabled(true);
            binding.swipeContainer.setColorSchemeColors(
                    ThemeUtils.getAttributeColor(view.getContext(), R.attr.colorPrimary));
            // Row ownership marking is offered only to business profiles, and only while the
            // transaction_ownership remote flag is on.
            adapter = new TransactionsAdapter(viewModel.checkOwnershipAvailability());
            // Uses the same page size the view model requests, so the adapter's paging lines up
            // with the request offsets.
            adapter.setPageSize(TransactionsViewModel.TRAN_LOAD_COUNT);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(new StickyHeaderItemDecoration(binding.recyclerView, false, adapter));
            // The adapter must exist before these observers, because each one subscribes to
            // adapter LiveData or reads the adapter's item count.
            observeTransactionListUpdate();
            observeListEnding();
            observeItemSelected();
            observeTransactionStop();
            observeTransactionProlong();
            observeParkHereAgain();
            analytics.anonymousEvent(Event.TRANSACTION_HISTORY);

            // Initial load. Because page 0 is never filtered out as a repeat, this reloads even
            // when the view model already holds data, for example after rotation.
            viewModel.makeRequest(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity can be null here, so the screen name is recorded only while an activity is
        // attached.
        Objects.let(getActivity(), activity -> ScreenName.setCurrentScreen(activity, "transactions_list"));
    }

    @Override
    public void onDetach() {
        // Back to the STUB so that adapter events arriving after detach do not reach the old
        // activity.
        callbacks = TransactionsCallbacks.STUB;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Drops the component published in onCreate.
        TransactionsComponentProvider.getInstance().clear();
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onInvoiceClick() {
        startActivity(new Intent(Actions.invoices()));
    }

    @Override
    public void onGarageTransactionStatus(Transaction transaction) {
        AndroidExtensions.showDialog(this, GarageTicketInfoDialog.newInstance(transaction));
    }

    @Override
    public void markAsPrivate(Transaction transaction) {
        // Ownership is passed as the strings PRIVATE and BUSINESS, and updateOwnershipType matches
        // these same strings to choose the row payload.
        updateOwnershipType(transaction, "PRIVATE");
    }

    @Override
    public void markAsBusiness(Transaction transaction) {
        updateOwnershipType(transaction, "BUSINESS");
    }

    @Override
    public void onParkHereAgainClick(Transaction transaction) {
        callbacks.onParkAgain(transaction);
    }

    @Override
    public void onShowOnMapClick(Transaction transaction) {
        callbacks.onShowOnMap(transaction);
    }

    @Override
    public void onGarageInfoClick(Transaction transaction) {
        callbacks.onGarageInfo(transaction);
    }

    /**
     * Observers
     */
    private void observeTransactionListUpdate() {
        // Bound to the view lifecycle because the handler touches binding views. Loading shows
        // progress, Error logs and shows a toast, FreshList replaces the rows, and UpdateList
        // appends a page.
        LiveDataExtensions.observeNonNull(getViewLifecycleOwner(), viewModel.observeTransactionList(), model ->
        {
            if (model.isLoading()) {
                updateLoadingState(adapter.getItemCount(), true);
            } else if (model.isError()) {
                onError(model.asError().throwable);
                updateLoadingState(adapter.getItemCount(), false);
            } else if (model.isFreshList()) {
                List<AdapterItem> items = model.asFreshList().transactionList;
                adapter.setAll(items);
                updateLoadingState(adapter.getItemCount() + items.size(), false);
            } else if (model.isUpdateList()) {
                List<AdapterItem> items = model.asUpdateList().transactionList;
                adapter.addAll(items);
                updateLoadingState(adapter.getItemCount() + items.size(), false);
            }

            return Unit.INSTANCE;
        });
    }

    private void observeListEnding() {
        LiveDataExtensions.observeNonNull(this, adapter.onListEnding(), page -> {
            // Requests page nextPage - 1 from the view model. For example, nextPage 3 requests
            // page 2, which is 20 items from offset 40.
            viewModel.makeRequest(page.nextPage - 1);
            return Unit.INSTANCE;
        });
    }

    private void observeItemSelected() {
        LiveDataExtensions.observeNonNull(this, adapter.itemSelected(), transaction -> {
            // Opens the details bottom sheet for the tapped transaction.
            AndroidExtensions.showDialog(this, TransactionDetailsBottomSheet.newInstance(transaction));
            return Unit.INSTANCE;
        });
    }

    private void observeTransactionStop() {
        LiveDataExtensions.observeNonNull(this, adapter.stoppedTransaction(), transaction -> {
            callbacks.onStopParking(transaction);
            return Unit.INSTANCE;
        });
    }

    private void observeTransactionProlong() {
        LiveDataExtensions.observeNonNull(this, adapter.prolongTransaction(), transaction -> {
            callbacks.onProlongParking(transaction);
            return Unit.INSTANCE;
        });
    }

    private void observeParkHereAgain() {
        LiveDataExtensions.observeNonNull(this, adapter.parkHereAgain(), transaction -> {
            callbacks.onParkAgain(transaction);
            return Unit.INSTANCE;
        });
    }

    /**
     * Api calls
     */
    private void updateOwnershipType(Transaction transaction, String ownershipType) {
        // Each call starts a new ownership request and observes its LiveData. On success the row
        // is found by equality among the adapter's items and redrawn with a payload naming the new
        // type, so RecyclerView rebinds only that row.
        LiveDataExtensions.observeNonNull(this, viewModel.updateOwnershipType(transaction, ownershipType), call -> {
            switch (call.getStatus()) {
                case SUCCESS:
                    final int position = adapter.getItems().indexOf(transaction);
                    // indexOf returns -1 when the transaction is no longer in the list, and the
                    // row is then left unchanged.
                    if (position >= 0) {
                        switch (ownershipType) {
                            case "BUSINESS":
                                adapter.notifyItemChanged(position, "PAYLOAD_UPDATE_TO_BUSINESS");
                                break;
                            case "PRIVATE":
                                adapter.notifyItemChanged(position, "PAYLOAD_UPDATE_TO_PRIVATE");
                                break;
                        }
                    }
                    break;
                case ERROR:
                    Timber.d(call.error());
                    // Every failure is shown with the already-billed message, whatever the error's
                    // cause.
                    new SimpleErrorDialog.Builder(getString(R.string.transaction_ownership_already_billed))
                            .show(this);
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * itemCount is the row count the list is given. While loading with 0 rows the full-screen
     * spinner shows; while loading with rows only the swipe indicator shows; when finished with 0
     * rows the empty view shows.
     */
    private void updateLoadingState(int itemCount, boolean isLoading) {
        binding.transactionsEmpty.setVisibility(!isLoading && itemCount == 0 ? View.VISIBLE : View.GONE);
        binding.transactionsLoading.setVisibility(isLoading && itemCount == 0 ? View.VISIBLE : View.GONE);
        binding.swipeContainer.setRefreshing(isLoading);
    }

    private void onError(Throwable error) {
        // Only logs the error and shows a toast; the rows already shown stay as they are.
        Timber.e(error);
        Toast.makeText(getContext(), getString(R.string.error_generic_loading_data_toast),
                Toast.LENGTH_SHORT).show();
    }
}
