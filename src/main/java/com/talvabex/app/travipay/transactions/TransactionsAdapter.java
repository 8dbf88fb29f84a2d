/*
 * Shows a list of header and transaction items in a RecyclerView, picking one of three row layouts
 * per item and supporting sticky headers. A DiffUtil callback given to the base adapter matches
 * transactions by id and compares their content with equals. Full binds go to the matching holder
 * and attach click listeners that push the bound transaction into one of four LiveData streams,
 * which the getters expose to observers. Binds with payloads instead replace the transaction at
 * that position with a copy whose ownership type is set to business or private.
 */
package com.talvabex.app.travipay.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.transactions.AdapterItem.Header;
import com.talvabex.app.travipay.transactions.AdapterItem.TransactionItem;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter;
import com.talvabex.appcore.widgets.StickyHeaderPredicate;
import com.talvabex.core.model.Transaction;

import java.util.List;

import timber.log.Timber;

public class TransactionsAdapter
        extends BaseRecyclerViewAdapter<AdapterItem, RecyclerView.ViewHolder>
        implements StickyHeaderPredicate {

    /**
     * View type codes; TYPE_FINE is chosen for on-street fines, and isHeader relies on
     * TYPE_HEADER.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TRANSACTION = 1;
    private static final int TYPE_FINE = 2;

    /**
     * Payload strings passed with a change notification to switch a row's ownership type without a
     * full rebind.
     */
    static final String PAYLOAD_UPDATE_TO_PRIVATE = "PAYLOAD_UPDATE_TO_PRIVATE";
    static final String PAYLOAD_UPDATE_TO_BUSINESS = "PAYLOAD_UPDATE_TO_BUSINESS";

    private static final DiffUtil.ItemCallback<AdapterItem> ITEM_DIFFERENCE_CALLBACK = new DiffUtil.ItemCallback<AdapterItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull AdapterItem oldItem, @NonNull AdapterItem newItem) {
            // Only two transaction items can match; any pair involving a header returns false, so
            // headers are never matched across lists and are handled as a removal plus an
            // insertion.
            if (oldItem instanceof TransactionItem && newItem instanceof TransactionItem) {
                Transaction oldTransaction = ((TransactionItem) oldItem).transaction;
                Transaction newTransaction = ((TransactionItem) newItem).transaction;
                return oldTransaction.id().equals(newTransaction.id());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull AdapterItem oldItem, @NonNull AdapterItem newItem) {
            if (oldItem instanceof TransactionItem && newItem instanceof TransactionItem) {
                Transaction oldTransaction = ((TransactionItem) oldItem).transaction;
                Transaction newTransaction = ((TransactionItem) newItem).transaction;
                // Relies on Transaction.equals; any changed field makes the row rebind at its
                // position.
                return oldTransaction.equals(newTransaction);
            }
            return false;
        }
    };

    /**
     * Each stream holds the last transaction whose row or button was clicked.
     */
    private final MutableLiveData<Transaction> itemSelectedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Transaction> stopTransactionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Transaction> prolongTransactionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Transaction> parkHereAgainLiveData = new MutableLiveData<>();

    private final boolean shouldShowOwnershipType;

    TransactionsAdapter(boolean shouldShowOwnershipType) {
        super(ITEM_DIFFERENCE_CALLBACK);
        this.shouldShowOwnershipType = shouldShowOwnershipType;
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = getItem(position);
        if (item instanceof Header) {
            return TYPE_HEADER;
        } else {
            // Every non-header item is cast to TransactionItem. A transaction type of
            // "ON_STREET_FINE" picks the fine layout; any other type, including null, picks the
            // standard one.
            return "ON_STREET_FINE".equals(((TransactionItem) item).transaction.transactionType())
                    ? TYPE_FINE
                    : TYPE_TRANSACTION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall through to the standard transaction layout.
        switch (viewType) {
            case TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_transaction_header, parent, false);
                return new HeaderViewHolder(view);
            }
            case TYPE_FINE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_transaction_fine, parent, false);
                return new FineViewHolder(view);
            }
            case TYPE_TRANSACTION:
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_transaction, parent, false);
                return new TransactionViewHolder(view, shouldShowOwnershipType);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 @NonNull AdapterItem item,
                                 int position,
                                 @NonNull List<Object> payloads) {
        // A non-empty payload list skips the full bind entirely; only the ownership-type updates
        // are applied.
        if (!payloads.isEmpty()) {
            updateTransactionWithPayloads(item, position, payloads);
            return;
        }
        // A header is bound only when its holder is a HeaderViewHolder too.
        if (item instanceof Header && viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).bind(((Header) item));
        } else if (item instanceof TransactionItem) {
            bindTransactionToViewHolder(((TransactionItem) item).transaction, viewHolder);
        }
    }

    @Override
    public boolean isHeader(int position) {
        // Goes through getItemViewType, so the sticky-header check follows the same rules as
        // layout selection.
        return getItemViewType(position) == TYPE_HEADER;
    }

    @NonNull
    NonNullLiveData<Transaction> itemSelected() {
        return LiveDataExtensions.toNonNull(itemSelectedLiveData);
    }

    @NonNull
    NonNullLiveData<Transaction> stoppedTransaction() {
        return LiveDataExtensions.toNonNull(stopTransactionLiveData);
    }

    @NonNull
    NonNullLiveData<Transaction> parkHereAgain() {
        return LiveDataExtensions.toNonNull(parkHereAgainLiveData);
    }

    @NonNull
    NonNullLiveData<Transaction> prolongTransaction() {
        return LiveDataExtensions.toNonNull(prolongTransactionLiveData);
    }

    private void bindTransactionToViewHolder(@NonNull final Transaction transaction,
                                             @NonNull RecyclerView.ViewHolder holder) {
        // Fine rows get no click listeners; standard rows get them after bind.
        if (holder instanceof FineViewHolder) {
            ((FineViewHolder) holder).bind(transaction);
        } else if (holder instanceof TransactionViewHolder) {
            final TransactionViewHolder transactionHolder = ((TransactionViewHolder) holder);
            transactionHolder.bind(transaction);
            // Listeners are replaced on every bind and capture the transaction bound now, so a
            // recycled holder reports its current transaction rather than an earlier one.
            transactionHolder.itemView.setOnClickListener(view -> itemSelectedLiveData.setValue(transaction));
            transactionHolder.binding.buttonStop.setOnClickListener(view -> stopTransactionLiveData.setValue(transaction));
            transactionHolder.binding.buttonParkAgain.setOnClickListener(view -> parkHereAgainLiveData.setValue(transaction));
            transactionHolder.binding.buttonProlong.setOnClickListener(view -> prolongTransactionLiveData.setValue(transaction));
        }
        // Runs for every holder type passed in.
        handleItemDivider(holder);
    }

    private void updateTransactionWithPayloads(@NonNull AdapterItem item,
                                               int position,
                                               @NonNull List<Object> payloads) {
        if (item instanceof TransactionItem) {
            final Transaction transaction = ((TransactionItem) item).transaction;
            // Each payload builds its copy from the item's original transaction and calls update
            // at the same position.
            for (Object payload : payloads) {
                // Non-string payloads and unknown strings are ignored.
                if (payload instanceof String) {
                    switch (String.valueOf(payload)) {
                        case PAYLOAD_UPDATE_TO_BUSINESS:
                            Transaction businessClone = transaction.toBuilder()
                                    .ownershipType("BUSINESS")
                                    .build();
                            update(new TransactionItem(businessClone), position);
                            break;
                        case PAYLOAD_UPDATE_TO_PRIVATE:
                            Transaction privateClone = transaction.toBuilder()
                                    .ownershipType("PRIVATE")
                                    .build();
                            update(new TransactionItem(privateClone), position);
                            break;
                    }
                }
            }
        } else {
            // A non-transaction item with payloads is only logged; nothing is updated.
            Timber.w("Wrong AdapterItem type provided with the payload.");
        }
    }

    private void handleItemDivider(@NonNull RecyclerView.ViewHolder holder) {
        // Holders whose layout lacks a lastDivider view are left unchanged.
        final View lastDividerView = holder.itemView.findViewById(R.id.lastDivider);
        if (lastDividerView == null) {
            return;
        }
        // The divider is shown unless the next item is a header. With 5 items, the holder at 3
        // checks item 4, while the holder at 4 has no next item and shows the divider.
        final int nextPosition = holder.getAdapterPosition() + 1;
        if (nextPosition <= getItemCount() - 1) {
            lastDividerView.setVisibility(getItemViewType(nextPosition) != TYPE_HEADER
                    ? View.VISIBLE
                    : View.GONE);
        } else {
            lastDividerView.setVisibility(View.VISIBLE);
        }
    }
}
