/*
 * RecyclerView adapter for VoucherItem rows that picks one of two row layouts per item. The
 * DiffUtil callback passed to the base adapter decides how list updates animate: rows match by id
 * and redraw only when the whole items differ. getItemViewType maps the voucher type to a view
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder lets that holder
 * fill itself from the item.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter;
import com.talvabex.core.utils.Objects;

import java.util.List;

public class VoucherListAdapter extends BaseRecyclerViewAdapter<VoucherItem, BaseVoucherViewHolder> {

    /**
     * These two ids are the only values getItemViewType returns, and onCreateViewHolder expects
     * exactly them.
     */
    private static final int VIEW_TYPE_PARKING = 0;
    private static final int VIEW_TYPE_PREMIUM = 1;

    public VoucherListAdapter() {
        super(new DiffUtil.ItemCallback<VoucherItem>() {
            // Identity is the voucher id, so a voucher whose fields changed is updated in place
            // and not removed and reinserted.
            @Override
            public boolean areItemsTheSame(@Nullable final VoucherItem oldItem, @Nullable final VoucherItem newItem) {
                return oldItem != null && newItem != null && oldItem.id().equals(newItem.id());
            }

            // Equal items skip rebinding; any changed field, such as price or title, triggers a
            // rebind.
            @Override
            public boolean areContentsTheSame(@Nullable final VoucherItem oldItem, @Nullable final VoucherItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    /**
     * Type "PREMIUM" or "PREMIUM_PLUS" yields the premium layout; any other type, such as
     * "PARKING" or null, falls back to the parking layout.
     */
    @Override
    public int getItemViewType(final int position) {
        final VoucherItem item = getItem(position);
        if ("PREMIUM".equals(item.type()) || "PREMIUM_PLUS".equals(item.type())) {
            return VIEW_TYPE_PREMIUM;
        }
        return VIEW_TYPE_PARKING;
    }

    @NonNull
    @Override
    public BaseVoucherViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (VIEW_TYPE_PARKING == viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_parking, parent, false);
            return new ParkingVoucherViewHolder(view);
        } else if (VIEW_TYPE_PREMIUM == viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_premium, parent, false);
            return new PremiumVoucherViewHolder(view);
        }
        // Only reachable if a view type other than the two above is requested, since
        // getItemViewType never returns one.
        throw new IllegalStateException(String.format("Unrecognized item type! Provided viewType -> %d", viewType));
    }

    /**
     * Payloads are ignored, so partial updates still rebind the full row.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseVoucherViewHolder holder, @NonNull final VoucherItem item, final int position, @NonNull final List<Object> payloads) {
        holder.bind(item);
    }

}
