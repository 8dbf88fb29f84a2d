/*
 * Binds ProviderIDsListItem values to RecyclerView rows, one row per item, each showing a display
 * name and a display ID. onCreateViewHolder inflates a row and keeps its two text views in a
 * ProviderIDsViewHolder. onBindViewHolder receives the item for that position from the base
 * adapter and fills those views.
 */
package com.talvabex.profile.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter;
import com.talvabex.core.model.ProviderIDsListItem;
import com.talvabex.profile.R;

import java.util.List;

class ProviderIDsAdapter extends BaseRecyclerViewAdapter<ProviderIDsListItem, ProviderIDsAdapter.ProviderIDsViewHolder> {

    @Override
    public ProviderIDsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot so the parent supplies layout params while RecyclerView
        // itself attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider_id, parent, false);
        return new ProviderIDsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProviderIDsViewHolder holder, ProviderIDsListItem item, int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update still rebinds both text fields.
        holder.bind(item);
    }

    static class ProviderIDsViewHolder extends RecyclerView.ViewHolder {
        private final TextView textName;
        private final TextView textID;

        ProviderIDsViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.provider_ids_item_name);
            textID = itemView.findViewById(R.id.provider_ids_item_id);
        }

        private void bind(ProviderIDsListItem item) {
            this.textName.setText(item.displayName());
            this.textID.setText(item.displayID());
        }
    }
}
