/*
 * Binds a section header row, using localized strings for the two fixed parking headers and the
 * stored title for any other header.
 */
package com.talvabex.app.travipay.transactions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ItemTransactionHeaderBinding;

class HeaderViewHolder extends RecyclerView.ViewHolder {
  private final ItemTransactionHeaderBinding binding;

  HeaderViewHolder(@NonNull View itemView) {
    super(itemView);
    this.binding = ItemTransactionHeaderBinding.bind(itemView);
  }

  void bind(AdapterItem.Header header) {
    if (header instanceof AdapterItem.ActiveParkingHeader) {
      binding.headerTitle.setText(itemView.getContext().getString(R.string.map_park_active_parking_tab));
    } else if (header instanceof AdapterItem.LastParkingHeader) {
      binding.headerTitle.setText(itemView.getContext().getString(R.string.map_park_last_parking_tab));
    } else {
      // Only plain Header instances reach this branch; for the two subclasses, the strings above
      // replace their fixed English titles.
      binding.headerTitle.setText(header.headerTitle);
    }
  }
}
