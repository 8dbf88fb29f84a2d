/*
 * Turns VoucherItem values into list rows for the voucher history, building on
 * BaseRecyclerViewAdapter, whose onBindViewHolder variant receives the item together with its
 * position. Every row is inflated from one layout, and its views are bound once in the holder's
 * constructor. bind then fills in the date, the code and the price for whichever item the row
 * currently shows.
 */
package com.talvabex.travipay.vouchers_old;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvabex.travipay.R;

import java.util.Locale;

public class VoucherListAdapter extends BaseRecyclerViewAdapter<VoucherListAdapter.VoucherViewHolder, VoucherItem> {

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_voucher_list_item, parent, false);
        return new VoucherViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, VoucherItem item, int position) {
        holder.bind(item);
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.voucherDateText)
        TextView voucherDateText;
        @BindView(R.id.voucherCodeText)
        TextView voucherCodeText;
        @BindView(R.id.voucherPriceText)
        TextView voucherPriceText;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so a recycled row reuses them on every later
            // bind.
            ButterKnife.bind(this, itemView);
        }

        private void bind(VoucherItem item) {
            // The date is formatted through SystemTimeFormat using the row's context.
            voucherDateText.setText(item.dateToString(itemView.getContext()));
            voucherCodeText.setText(item.code());
            // The price gets two decimals in the device locale and a fixed euro sign. For example,
            // 3.5 becomes 3.50€ under an English locale and 3,50€ under a German one.
            voucherPriceText.setText(String.format(Locale.getDefault(),
                    "%.2f€", item.price()));
        }

    }

}
