package com.talvabex.app.travipay.activity.voucher;

import android.view.View;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.databinding.ItemVoucherPremiumBinding;

/**
 * A PREMIUM or PREMIUM_PLUS voucher: its title instead of an amount, with its date and code.
 */
class PremiumVoucherViewHolder extends BaseVoucherViewHolder {
  private final ItemVoucherPremiumBinding binding;

  PremiumVoucherViewHolder(@NonNull View itemView) {
    super(itemView);
    this.binding = ItemVoucherPremiumBinding.bind(itemView);
  }

  @Override
  void bind(@NonNull VoucherItem item) {
    binding.voucherDateText.setText(item.dateToString(itemView.getContext()));
    binding.voucherCodeText.setText(item.code());
    binding.voucherTitle.setText(item.title());
  }
}
