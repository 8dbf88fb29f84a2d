/*
 * Binds one parking voucher row. The view binding is made once per holder and reused, and bind
 * rewrites all three texts each time, so a recycled row never keeps the previous voucher's values.
 */
package com.talvabex.app.travipay.activity.voucher;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.databinding.ItemVoucherParkingBinding;

/**
 * A parking voucher: its date, code and amount (e.g. "12.50 €").
 */
class ParkingVoucherViewHolder extends BaseVoucherViewHolder {
  private final ItemVoucherParkingBinding binding;

  ParkingVoucherViewHolder(@NonNull View itemView) {
    super(itemView);
    this.binding = ItemVoucherParkingBinding.bind(itemView);
  }

  @Override
  void bind(@NonNull VoucherItem item) {
    binding.voucherDateText.setText(item.dateToString(itemView.getContext()));
    binding.voucherCodeText.setText(item.code());
    // A missing price clears the text instead of showing "null".
    binding.voucherPriceText.setText(item.price() == null ? null : item.price().toString());
  }
}
