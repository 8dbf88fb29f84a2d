/*
 * Binds the item_transaction_fine layout: a LinearLayout root with price and fee text views and
 * their containers, two DividerView separators, a status icon and three text views for the fine.
 * Both inflate overloads create the row and hand it to bind. bind looks up the ten ids in field
 * order and breaks out at the first missing one, reporting its resource name. Only a complete set
 * of views reaches the private constructor, so the public fields are never null.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.DividerView;

public final class ItemTransactionFineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the fullPrice and serviceFee id names with the item_transaction layout, but these are
   * resolved only inside this row's own tree.
   */
  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final LinearLayout fullPriceContainer;

  /**
   * The view with this id, and the one for lastDivider, must be a DividerView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DividerView fullPriceDivider;

  @NonNull
  public final ImageView iconTransactionStatus;

  @NonNull
  public final DividerView lastDivider;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final LinearLayout serviceFeeContainer;

  @NonNull
  public final TextView textFineCityName;

  @NonNull
  public final TextView textFineIdNumber;

  @NonNull
  public final TextView textFineTime;

  /**
   * Called only from bind, after all ten lookups have succeeded.
   */
  private ItemTransactionFineBinding(@NonNull LinearLayout rootView, @NonNull TextView fullPrice,
      @NonNull LinearLayout fullPriceContainer, @NonNull DividerView fullPriceDivider,
      @NonNull ImageView iconTransactionStatus, @NonNull DividerView lastDivider,
      @NonNull TextView serviceFee, @NonNull LinearLayout serviceFeeContainer,
      @NonNull TextView textFineCityName, @NonNull TextView textFineIdNumber,
      @NonNull TextView textFineTime) {
    this.rootView = rootView;
    this.fullPrice = fullPrice;
    this.fullPriceContainer = fullPriceContainer;
    this.fullPriceDivider = fullPriceDivider;
    this.iconTransactionStatus = iconTransactionStatus;
    this.lastDivider = lastDivider;
    this.serviceFee = serviceFee;
    this.serviceFeeContainer = serviceFeeContainer;
    this.textFineCityName = textFineCityName;
    this.textFineIdNumber = textFineIdNumber;
    this.textFineTime = textFineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionFineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionFineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point; attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_transaction_fine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionFineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: if fullPrice and textFineTime are both missing, fullPrice
      // is reported and nothing after it is searched.
      id = R.id.fullPrice;
      TextView fullPrice = rootView.findViewById(id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.fullPriceContainer;
      LinearLayout fullPriceContainer = rootView.findViewById(id);
      if (fullPriceContainer == null) {
        break missingId;
      }

      id = R.id.fullPriceDivider;
      DividerView fullPriceDivider = rootView.findViewById(id);
      if (fullPriceDivider == null) {
        break missingId;
      }

      id = R.id.iconTransactionStatus;
      ImageView iconTransactionStatus = rootView.findViewById(id);
      if (iconTransactionStatus == null) {
        break missingId;
      }

      id = R.id.lastDivider;
      DividerView lastDivider = rootView.findViewById(id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.serviceFee;
      TextView serviceFee = rootView.findViewById(id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.serviceFeeContainer;
      LinearLayout serviceFeeContainer = rootView.findViewById(id);
      if (serviceFeeContainer == null) {
        break missingId;
      }

      id = R.id.textFineCityName;
      TextView textFineCityName = rootView.findViewById(id);
      if (textFineCityName == null) {
        break missingId;
      }

      id = R.id.textFineIdNumber;
      TextView textFineIdNumber = rootView.findViewById(id);
      if (textFineIdNumber == null) {
        break missingId;
      }

      id = R.id.textFineTime;
      TextView textFineTime = rootView.findViewById(id);
      if (textFineTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemTransactionFineBinding((LinearLayout) rootView, fullPrice, fullPriceContainer,
          fullPriceDivider, iconTransactionStatus, lastDivider, serviceFee, serviceFeeContainer,
          textFineCityName, textFineIdNumber, textFineTime);
    }
    // Example: if only textFineIdNumber is absent, id is R.id.textFineIdNumber here, and
    // textFineTime was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
