/*
 * Fills one fine row of the transactions list from a Transaction: time, place, license plate, full
 * price and service fee. Each part is hidden with GONE when its data is missing, so a bound row
 * shows only what the transaction carries.
 */
package com.talvabex.app.travipay.transactions;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ItemTransactionFineBinding;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.Transaction;

import java.util.Date;

class FineViewHolder extends RecyclerView.ViewHolder {
  private final ItemTransactionFineBinding binding;

  FineViewHolder(final View itemView) {
    super(itemView);
    binding = ItemTransactionFineBinding.bind(itemView);
  }

  void bind(final Transaction transaction) {

    SystemTimeFormat systemTimeFormat = SystemTimeFormat.newInstance(itemView.getContext());

    final Date startTime = transaction.startTime();
    if (startTime != null) {
      binding.textFineTime.setVisibility(View.VISIBLE);
      binding.textFineTime.setText(systemTimeFormat.formatDateTime(startTime));
    } else {
      binding.textFineTime.setVisibility(View.GONE);
    }

    // The place text joins the parking object name and the city. For example, "Lot 4" and "Rome"
    // give "Lot 4, Rome", only "Rome" gives "Rome", and neither gives an empty string, which hides
    // the view.
    String cityName;
    if (TextUtils.isNotEmpty(transaction.parkingObjectName())) {
      cityName = transaction.parkingObjectName();
    } else {
      cityName = "";
    }

    if (TextUtils.isNotEmpty(transaction.cityName())) {
      cityName =
          cityName
              + (TextUtils.isNotEmpty(cityName)
                  ? String.format(", %s", transaction.cityName())
                  : transaction.cityName());
    }

    binding.textFineCityName.setText(cityName);
    binding.textFineCityName.setVisibility(TextUtils.isNotEmpty(cityName) ? View.VISIBLE : View.GONE);

    if (TextUtils.isNotEmpty(transaction.licensePlate())) {
      binding.textFineIdNumber.setVisibility(View.VISIBLE);
      // Shown as the localized label, a colon and a space, then the plate in bold; popSpan ends
      // the bold span after the plate.
      final TextUtils.Truss entityIdNumberString =
          new TextUtils.Truss()
              .append(itemView.getContext().getString(R.string.transaction_fine_id_number))
              .append(": ")
              .pushSpan(new StyleSpan(Typeface.BOLD))
              .append(transaction.licensePlate())
              .popSpan();
      binding.textFineIdNumber.setText(entityIdNumberString.build());
    } else {
      binding.textFineIdNumber.setVisibility(View.GONE);
    }

    if (transaction.fullPrice() != null) {
      binding.fullPriceContainer.setVisibility(View.VISIBLE);
      // Prices are shown through their toString(), with no extra formatting here.
      binding.fullPrice.setText(transaction.fullPrice().toString());
    } else {
      binding.fullPriceContainer.setVisibility(View.GONE);
    }

    if (transaction.feeAmount() != null) {
      binding.serviceFeeContainer.setVisibility(View.VISIBLE);
      binding.serviceFee.setText(transaction.feeAmount().toString());
    } else {
      binding.serviceFeeContainer.setVisibility(View.GONE);
    }

    // The divider's visibility follows only feeAmount, so it can show while the full price row is
    // hidden.
    binding.fullPriceDivider.setVisibility(transaction.feeAmount() != null ? View.VISIBLE : View.GONE);
  }
}
