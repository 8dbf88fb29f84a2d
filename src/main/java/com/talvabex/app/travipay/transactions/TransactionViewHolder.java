/*
 * Renders one transaction row into the views of an item layout through its view binding. bind runs
 * a series of private steps, each of which reads fields of the transaction and sets text and
 * visibility on its own part of the row: location, time range, plate, PIN, price lines, ownership
 * label, status icon, action buttons and modifier rows. Because a holder is reused for other
 * transactions, most steps set visibility on every path, and the modifier container is emptied
 * before it is refilled. The holder only displays state; the adapter attaches the click listeners
 * after calling bind.
 */
package com.talvabex.app.travipay.transactions;

import static com.talvabex.appcore.utils.TextUtils.isNotEmpty;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ItemTransactionBinding;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.model.TransactionAdditionalInfo;

import java.util.Date;
import java.util.List;

class TransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so the adapter can reach the row's buttons and attach click listeners to
     * them.
     */
    final ItemTransactionBinding binding;
    /**
     * Created once per holder from the view's context and reused for every bind.
     */
    private final SystemTimeFormat timeFormat;
    /**
     * Fixed for the life of the holder; when false, bind never touches the ownership label, so it
     * keeps whatever state the layout gives it.
     */
    private final boolean shouldShowOwnershipType;

    TransactionViewHolder(View view, boolean shouldShowOwnershipType) {
        super(view);
        this.binding = ItemTransactionBinding.bind(view);
        this.timeFormat = SystemTimeFormat.newInstance(view.getContext());
        this.shouldShowOwnershipType = shouldShowOwnershipType;
    }

    /**
     * Fills every part of the row for the given transaction; each step writes only to its own
     * views.
     */
    void bind(Transaction transaction) {
        bindLocation(transaction);
        bindTimeRange(transaction);
        bindLpn(transaction);
        bindPin(transaction);
        bindPricingSection(transaction);
        bindPrices(transaction);
        bindTransactionOwnership(transaction);
        bindTransactionImage(transaction);
        bindButtons(transaction);
        insertModifiers(transaction.getFilteredAdditionalInfo());
    }

    private void bindLocation(@NonNull Transaction transaction) {
        String location = transaction.getPoiNameLabel();
        // The view is hidden when isNotEmpty rejects the POI label; the text is set either way.
        binding.textTransactionLocation.setVisibility(isNotEmpty(location) ? View.VISIBLE : View.GONE);
        binding.textTransactionLocation.setText(location);
    }

    private void bindTimeRange(@NonNull Transaction transaction) {
        String timeRange = formatTimeRange(transaction);
        binding.textTransactionTime.setText(timeRange);
        binding.textTransactionTime.setVisibility(isNotEmpty(timeRange) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds "start - end", with "?" standing in for a missing date or one whose epoch time is 0
     * or less. For instance, a start of 0 ms gives "?" on the left even when the end is valid. The
     * result always contains " - ", so it is never empty.
     */
    @NonNull
    private String formatTimeRange(@NonNull Transaction transaction) {
        Date startDate = transaction.startTime();
        Date endDate = transaction.endTime();
        String startTime = startDate != null && startDate.getTime() > 0L
                ? timeFormat.formatDateTime(startDate, true)
                : "?";
        String endTime;
        // isSameDay is only reached when both dates are present. On the same day the end shows
        // only its time, so a morning-to-evening session reads as date-time then time, while an
        // overnight one, or one with no start, shows a full date-time on the right.
        if (startDate != null && endDate != null && DateUtils.isSameDay(startDate, endDate)) {
            endTime = endDate.getTime() > 0L
                    ? timeFormat.formatTime(endDate)
                    : "?";
        } else {
            endTime = endDate != null && endDate.getTime() > 0L
                    ? timeFormat.formatDateTime(endDate, true)
                    : "?";
        }
        return String.format("%s - %s", startTime, endTime);
    }

    private void bindLpn(@NonNull Transaction transaction) {
        // The labelled text is built only when a plate exists; otherwise the view keeps whatever
        // text it had and is just hidden below.
        if (isNotEmpty(transaction.licensePlate())) {
            // Plain label and ": " followed by the plate in bold; popSpan ends the bold span after
            // the plate.
            TextUtils.Truss truss = new TextUtils.Truss()
                    .append(itemView.getContext().getString(R.string.transaction_lpn))
                    .append(": ")
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append(transaction.licensePlate())
                    .popSpan();
            binding.textTransactionLpn.setText(truss.build());
        }
        binding.textTransactionLpn.setVisibility(isNotEmpty(transaction.licensePlate()) ? View.VISIBLE : View.GONE);
    }

    private void bindPin(@NonNull Transaction transaction) {
        // Same label-plus-bold pattern as the plate, applied to the PIN.
        if (isNotEmpty(transaction.pin())) {
            TextUtils.Truss truss = new TextUtils.Truss()
                    .append(itemView.getContext().getString(R.string.transaction_pin))
                    .append(": ")
                    .pushSpan(new StyleSpan(Typeface.BOLD))
                    .append(transaction.pin())
                    .popSpan();
            binding.textTransactionPin.setText(truss.build());
        }
        binding.textTransactionPin.setVisibility(isNotEmpty(transaction.pin()) ? View.VISIBLE : View.GONE);
    }

    private void bindPricingSection(@NonNull Transaction transaction) {
        // Only an active start-stop transaction hides this container; every other row shows it.
        binding.pricingSectionContainer.setVisibility(
                transaction.isStartStop() && transaction.isActive() ? View.GONE : View.VISIBLE);
    }

    /**
     * Each price line has its own container and is shown only when its value is present, so any
     * combination of lines can appear.
     */
    private void bindPrices(@NonNull Transaction transaction) {
        Price fullPrice = transaction.fullPrice();
        if (fullPrice != null) {
            // The divider above the full price follows the full price's visibility.
            binding.fullPriceDivider.setVisibility(View.VISIBLE);
            binding.fullPriceContainer.setVisibility(View.VISIBLE);
            binding.fullPrice.setText(fullPrice.toString());
        } else {
            binding.fullPriceDivider.setVisibility(View.GONE);
            binding.fullPriceContainer.setVisibility(View.GONE);
        }
        Price parkingPrice = transaction.parkingPrice();
        if (parkingPrice != null) {
            binding.parkingPriceContainer.setVisibility(View.VISIBLE);
            binding.parkingPrice.setText(parkingPrice.toString());
        } else {
            binding.parkingPriceContainer.setVisibility(View.GONE);
        }
        Price feeAmount = transaction.feeAmount();
        if (feeAmount != null) {
            binding.serviceFeeContainer.setVisibility(View.VISIBLE);
            binding.serviceFee.setText(feeAmount.toString());
        } else {
            binding.serviceFeeContainer.setVisibility(View.GONE);
        }
        Price discountAmount = transaction.discountAmount();
        // A discount of exactly 0.0 is hidden like a missing one; any other amount, including a
        // negative one, is shown with a leading "-", so a price whose toString gives X appears as
        // "-X".
        if (discountAmount != null && discountAmount.amount() != 0.0f) {
            binding.voucherDiscountContainer.setVisibility(View.VISIBLE);
            binding.voucherDiscount.setText(String.format("-%s", discountAmount.toString()));
        } else {
            binding.voucherDiscountContainer.setVisibility(View.GONE);
        }
    }

    private void insertModifiers(@Nullable List<TransactionAdditionalInfo> modifiers) {
        // Emptied first because a recycled holder still has the rows of its previous transaction;
        // without this the rows would accumulate. A null or empty list leaves the container empty.
        binding.modifierContainer.removeAllViews();
        if (modifiers == null || modifiers.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (TransactionAdditionalInfo modifier : modifiers) {
            // Inflated with the container as parent for its layout params but not attached, then
            // added explicitly at the end of the loop.
            View view = inflater.inflate(
                    R.layout.item_transaction_modifier,
                    binding.modifierContainer,
                    false
            );
            TextView modifierName = view.findViewById(R.id.modifierName);
            // A modifier without a display name shows only its value.
            if (isNotEmpty(modifier.displayName())) {
                modifierName.setText(modifier.displayName());
                modifierName.setVisibility(View.VISIBLE);
            } else {
                modifierName.setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.modifierValue)).setText(modifier.value());
            binding.modifierContainer.addView(view);
        }
    }

    private void bindTransactionOwnership(@NonNull Transaction transaction) {
        if (shouldShowOwnershipType) {
            showTransactionOwnershipType(transaction.ownershipType());
        }
    }

    /**
     * Builds a bold invoice label followed by ": " and then the ownership text; the label is made
     * visible on every call.
     */
    private void showTransactionOwnershipType(@Nullable String ownershipType) {
        Context context = itemView.getContext();
        @ColorInt int primaryColor = ThemeUtils.getAttributeColor(context, R.attr.colorPrimary);
        TextView textOwnershipType = binding.textTransactionOwnershipType;
        textOwnershipType.setVisibility(View.VISIBLE);
        TextUtils.Truss truss = new TextUtils.Truss()
                .pushSpan(new StyleSpan(Typeface.BOLD))
                .append(context.getString(R.string.transaction_label_invoice))
                .popSpan()
                .append(": ");
        // Null, like any value other than "BUSINESS" or "PRIVATE", shows the unknown label without
        // color.
        if (ownershipType == null) {
            textOwnershipType.setText(truss.append(context.getString(R.string.transaction_label_unknown))
                    .build());
            return;
        }
        switch (ownershipType) {
            case "BUSINESS":
                // The business and private labels are drawn in the theme's primary color, resolved
                // from colorPrimary above.
                textOwnershipType.setText(truss.pushSpan(new ForegroundColorSpan(primaryColor))
                        .append(context.getString(R.string.transaction_label_business))
                        .build());
                break;
            case "PRIVATE":
                textOwnershipType.setText(truss.pushSpan(new ForegroundColorSpan(primaryColor))
                        .append(context.getString(R.string.transaction_label_private))
                        .build());
                break;
            default:
                textOwnershipType.setText(truss.append(context.getString(R.string.transaction_label_unknown))
                        .build());
                break;
        }
    }

    private void bindTransactionImage(@NonNull Transaction transaction) {
        updateTransactionStatusUI(transaction);
    }

    /**
     * Picks one of three icon families, each with an active and an inactive variant. The
     * parking-disc check comes first, so a transaction matching several type checks gets the disc
     * icon, and one matching none gets the garage icon.
     */
    private void updateTransactionStatusUI(@NonNull Transaction transaction) {
        @DrawableRes int iconRes;
        if (transaction.isParkingDisc()) {
            iconRes = transaction.isActive()
                    ? R.drawable.ic_pin_parking_disc_active
                    : R.drawable.ic_pin_parking_disc;
        } else if (transaction.isTimeAmount() || transaction.isStartStop()) {
            iconRes = transaction.isActive()
                    ? R.drawable.ic_pin_parking_active
                    : R.drawable.ic_pin_parking;
        } else {
            iconRes = transaction.isActive()
                    ? R.drawable.ic_pin_garage_premium_active
                    : R.drawable.ic_pin_garage_premium;
        }
        binding.iconTransactionStatus.setImageResource(iconRes);
    }

    private void bindButtons(@NonNull Transaction transaction) {
        // Buttons are shown only for on-street transactions. Other rows hide all of them.
        if (!transaction.isOnStreet()) {
            // All three are hidden explicitly so a recycled row never keeps buttons from an
            // earlier on-street transaction.
            binding.buttonStop.setVisibility(View.GONE);
            binding.buttonProlong.setVisibility(View.GONE);
            binding.buttonParkAgain.setVisibility(View.GONE);
            return;
        }
        // Stop only for an active start-stop transaction, prolong only for an active time-amount
        // one; both show when a transaction is active and passes both type checks.
        binding.buttonStop.setVisibility(
                transaction.isStartStop() && transaction.isActive() ? View.VISIBLE : View.GONE
        );
        binding.buttonProlong.setVisibility(
                transaction.isTimeAmount() && transaction.isActive() ? View.VISIBLE : View.GONE
        );
        // Park-again depends on the holder's layout position as well as the transaction: only an
        // inactive transaction at position 1 gets it.
        binding.buttonParkAgain.setVisibility(
                getLayoutPosition() == 1 && !transaction.isActive() ? View.VISIBLE : View.GONE
        );
    }
}
