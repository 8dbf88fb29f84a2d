/*
 * Renders each transaction as a row of views built in code and turns taps into two RxJava streams
 * that callers subscribe to. Each bind reads the transaction at that position and wires the row's
 * listeners to it, so events carry the row's present transaction.
 */
package com.talvabex.travipay.transactions;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvabex.shared.entity.MobileTransactionStatus;
import com.talvabex.shared.entity.Transaction;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.R;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The transaction list: place, plate, validity and price of each payment. A tap on a row is
 * published as an item-selected event; an active start/stop parking has a stop button, published
 * as a stop event.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference, not copied: changes to the caller's list show only after the
     * usual RecyclerView notify calls.
     */
    private final List<Transaction> transactions;
    private final SystemTimeFormat timeFormat;
    /**
     * PublishSubjects hand events only to subscribers present at that time, so a tap before anyone
     * subscribes is lost.
     */
    private final PublishSubject<Transaction> onItemSelected = PublishSubject.create();
    private final PublishSubject<Transaction> onTransactionStop = PublishSubject.create();

    public TransactionAdapter(Context context, List<Transaction> transactions) {
        this.context = context;
        this.transactions = transactions;
        this.timeFormat = new SystemTimeFormat(context);
    }

    public Observable<Transaction> getOnItemSelectedEvent() {
        return onItemSelected.asObservable();
    }

    public Observable<Transaction> getOnTransactionStopEvent() {
        return onTransactionStop.asObservable();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Vertical padding is half the side padding: at density 3, that is 48 px left and right
        // and 24 px top and bottom.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView details = new TextView(context);
        Button stop = new Button(context);
        stop.setText(R.string.park_pay_start_stop_stop_text);
        row.addView(title);
        row.addView(details);
        row.addView(stop);
        return new TransactionViewHolder(row, title, details, stop);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        final Transaction transaction = transactions.get(position);
        // The location name is preferred; an empty one falls back to the POI name.
        holder.title.setText(!TextUtils.isEmpty(transaction.poiLocationName) ? transaction.poiLocationName : transaction.poiName);

        // Only the parts present are added, each on its own line: plate, then start or start -
        // end, then price. A row with neither plate nor start shows the price alone.
        StringBuilder details = new StringBuilder();
        if (!TextUtils.isEmpty(transaction.lpn)) {
            details.append(transaction.lpn).append('\n');
        }
        if (transaction.paymentValidityStart != null) {
            details.append(timeFormat.formatDateTime(transaction.paymentValidityStart));
            if (transaction.paymentValidityEnd != null) {
                details.append(" - ").append(timeFormat.formatDateTime(transaction.paymentValidityEnd));
            }
            details.append('\n');
        }
        // The price gets two decimals in the device locale, so 2.5 reads 2.50 or 2,50 depending on
        // its separator.
        details.append(String.format(Locale.getDefault(), "%.2f", transaction.price));
        holder.details.setText(details);

        // Visibility is set both ways on every bind because holders are reused; otherwise a
        // recycled stop button would stay visible on a finished transaction.
        holder.stop.setVisibility(isActiveStartStop(transaction) ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind and capture this position's transaction, so a
        // recycled row never reports the one it showed before.
        holder.stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTransactionStop.onNext(transaction);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected.onNext(transaction);
            }
        });
    }

    /**
     * Returns true only for start/stop parking whose computed display state is ACTIVE; other
     * transaction types never get a stop button.
     */
    private static boolean isActiveStartStop(Transaction transaction) {
        return transaction.type == Transaction.TYPE_PARK_START_STOP
                && MobileTransactionStatus.processType(transaction.status, transaction.type,
                transaction.paymentValidityStart, transaction.paymentValidityEnd) == MobileTransactionStatus.TranDisplayType.ACTIVE;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView details;
        final Button stop;

        TransactionViewHolder(View row, TextView title, TextView details, Button stop) {
            super(row);
            this.title = title;
            this.details = details;
            this.stop = stop;
        }
    }
}
