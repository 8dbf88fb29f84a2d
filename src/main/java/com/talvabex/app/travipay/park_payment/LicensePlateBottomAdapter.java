/*
 * RecyclerView adapter listing license plates. Each row shows the plate value, an alias that is
 * hidden when empty, and a selection icon for the current plate, which is read from
 * OnStreetDataRepo each time a row is bound. Row taps are posted to a LiveData that the host reads
 * through onItemClicked.
 */
package com.talvabex.app.travipay.park_payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.widgets.BaseRecyclerViewAdapter;
import com.talvabex.core.model.LicensePlate;

import java.util.List;

class LicensePlateBottomAdapter extends BaseRecyclerViewAdapter<LicensePlate, LicensePlateBottomAdapter.ViewHolder> {

    /**
     * Taps go through postValue, so they arrive on the main thread; if several are posted before
     * delivery, only the last one is seen. The LiveData also keeps the last clicked plate for any
     * new observer.
     */
    private final MutableLiveData<LicensePlate> itemClickLiveData = new MutableLiveData<>();
    private final OnStreetDataRepo onStreetDataRepo;

    LicensePlateBottomAdapter(OnStreetDataRepo onStreetDataRepo) {
        this.onStreetDataRepo = onStreetDataRepo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_payment_lpn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 @NonNull LicensePlate item,
                                 int position,
                                 List<Object> payloads) {
        // The current plate value is fetched on every bind, so rebinding rows after the repo's
        // value changes moves the selection icon.
        holder.bind(item, onStreetDataRepo.getLpnValue());
        // The listener is replaced on each bind, so a recycled view always posts the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> itemClickLiveData.postValue(item));
    }

    /**
     * Every call wraps the same itemClickLiveData, so all returned wrappers report the same
     * clicks.
     */
    NonNullLiveData<LicensePlate> onItemClicked() {
        return LiveDataExtensions.toNonNull(itemClickLiveData);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView value;
        private final TextView alias;
        private final View selectedIcon;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused across binds.
            value = itemView.findViewById(R.id.lpnNumber);
            alias = itemView.findViewById(R.id.lpnAlias);
            selectedIcon = itemView.findViewById(R.id.lpnSelected);
        }

        void bind(@NonNull LicensePlate item, String lpnValue) {
            value.setText(item.value());
            alias.setText(item.alias());
            // An empty or missing alias collapses with GONE, so the row takes no space for it.
            alias.setVisibility(TextUtils.isNotEmpty(item.alias()) ? View.VISIBLE : View.GONE);

            final boolean isSelected = isLicenseSelected(item, lpnValue);
            selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        // Without a chosen plate value, the default plate counts as selected
        private boolean isLicenseSelected(@NonNull LicensePlate item, String lpnValue) {
            if (lpnValue == null) {
                return item.isDefault();
            }
            // Otherwise selection is an exact, case-sensitive match on the plate value, so "AB123"
            // does not select "ab123".
            return item.value().equals(lpnValue);
        }
    }
}
