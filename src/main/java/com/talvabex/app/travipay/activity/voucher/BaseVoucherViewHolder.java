package com.talvabex.app.travipay.activity.voucher;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the voucher history; each voucher type has its own layout and holder.
 */
abstract class BaseVoucherViewHolder extends RecyclerView.ViewHolder {

  BaseVoucherViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  abstract void bind(@NonNull VoucherItem item);
}
