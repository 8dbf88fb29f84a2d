/*
 * Binds the item_transaction row layout, a LinearLayout root with twenty-one required descendants.
 * These include three buttons, price, fee and voucher text views with their containers, two
 * DividerView separators, a status icon and several transaction text views. Both inflate overloads
 * create the row unattached and pass it to bind, optionally adding it to a parent first. bind
 * looks up each id in field order, stops at the first missing one, and only then calls the private
 * constructor. As a result, every public field of a returned binding refers to a live view in the
 * same tree.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.DividerView;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three buttons must exist in the layout for bind to succeed, so code holding a binding can
   * use them without a null check.
   */
  @NonNull
  public final Button buttonParkAgain;

  @NonNull
  public final Button buttonProlong;

  @NonNull
  public final Button buttonStop;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final LinearLayout fullPriceContainer;

  /**
   * DividerView comes from the appcore widgets package; the view with this id must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DividerView fullPriceDivider;

  @NonNull
  public final ImageView iconTransactionStatus;

  @NonNull
  public final DividerView lastDivider;

  /**
   * The binding exposes no children of this container; any rows inside it must be added or found
   * separately.
   */
  @NonNull
  public final LinearLayout modifierContainer;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final LinearLayout parkingPriceContainer;

  @NonNull
  public final LinearLayout pricingSectionContainer;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final LinearLayout serviceFeeContainer;

  @NonNull
  public final TextView textTransactionLocation;

  @NonNull
  public final TextView textTransactionLpn;

  @NonNull
  public final TextView textTransactionOwnershipType;

  @NonNull
  public final TextView textTransactionPin;

  @NonNull
  public final TextView textTransactionTime;

  @NonNull
  public final TextView voucherDiscount;

  @NonNull
  public final LinearLayout voucherDiscountContainer;

  /**
   * Private, and called only from bind once all twenty-one lookups have returned a view, which is
   * what keeps each field non-null.
   */
  private ItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonParkAgain, @NonNull Button buttonProlong, @NonNull Button buttonStop,
      @NonNull TextView fullPrice, @NonNull LinearLayout fullPriceContainer,
      @NonNull DividerView fullPriceDivider, @NonNull ImageView iconTransactionStatus,
      @NonNull DividerView lastDivider, @NonNull LinearLayout modifierContainer,
      @NonNull TextView parkingPrice, @NonNull LinearLayout parkingPriceContainer,
      @NonNull LinearLayout pricingSectionContainer, @NonNull TextView serviceFee,
      @NonNull LinearLayout serviceFeeContainer, @NonNull TextView textTransactionLocation,
      @NonNull TextView textTransactionLpn, @NonNull TextView textTransactionOwnershipType,
      @NonNull TextView textTransactionPin, @NonNull TextView textTransactionTime,
      @NonNull TextView voucherDiscount, @NonNull LinearLayout voucherDiscountContainer) {
    this.rootView = rootView;
    this.buttonParkAgain = buttonParkAgain;
    this.buttonProlong = buttonProlong;
    this.buttonStop = buttonStop;
    this.fullPrice = fullPrice;
    this.fullPriceContainer = fullPriceContainer;
    this.fullPriceDivider = fullPriceDivider;
    this.iconTransactionStatus = iconTransactionStatus;
    this.lastDivider = lastDivider;
    this.modifierContainer = modifierContainer;
    this.parkingPrice = parkingPrice;
    this.parkingPriceContainer = parkingPriceContainer;
    this.pricingSectionContainer = pricingSectionContainer;
    this.serviceFee = serviceFee;
    this.serviceFeeContainer = serviceFeeContainer;
    this.textTransactionLocation = textTransactionLocation;
    this.textTransactionLpn = textTransactionLpn;
    this.textTransactionOwnershipType = textTransactionOwnershipType;
    this.textTransactionPin = textTransactionPin;
    this.textTransactionTime = textTransactionTime;
    this.voucherDiscount = voucherDiscount;
    this.voucherDiscountContainer = voucherDiscountContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params from parent without attaching. Attaching,
    // when requested, happens in the next step, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, which decides the reported id when several views are missing.
      // For example, if both buttonStop and voucherDiscount are absent, the message names
      // buttonStop and voucherDiscount is never searched.
      id = R.id.buttonParkAgain;
      Button buttonParkAgain = rootView.findViewById(id);
      if (buttonParkAgain == null) {
        break missingId;
      }

      id = R.id.buttonProlong;
      Button buttonProlong = rootView.findViewById(id);
      if (buttonProlong == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      Button buttonStop = rootView.findViewById(id);
      if (buttonStop == null) {
        break missingId;
      }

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
      // Like lastDivider below, this must be a DividerView in the layout, since findViewById
      // returns whatever type the id's view has.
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

      id = R.id.modifierContainer;
      LinearLayout modifierContainer = rootView.findViewById(id);
      if (modifierContainer == null) {
        break missingId;
      }

      id = R.id.parkingPrice;
      TextView parkingPrice = rootView.findViewById(id);
      if (parkingPrice == null) {
        break missingId;
      }

      id = R.id.parkingPriceContainer;
      LinearLayout parkingPriceContainer = rootView.findViewById(id);
      if (parkingPriceContainer == null) {
        break missingId;
      }

      // Each container is found by its own id, so removing a container from the layout breaks bind
      // even if its child text views remain.
      id = R.id.pricingSectionContainer;
      LinearLayout pricingSectionContainer = rootView.findViewById(id);
      if (pricingSectionContainer == null) {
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

      id = R.id.textTransactionLocation;
      TextView textTransactionLocation = rootView.findViewById(id);
      if (textTransactionLocation == null) {
        break missingId;
      }

      id = R.id.textTransactionLpn;
      TextView textTransactionLpn = rootView.findViewById(id);
      if (textTransactionLpn == null) {
        break missingId;
      }

      id = R.id.textTransactionOwnershipType;
      TextView textTransactionOwnershipType = rootView.findViewById(id);
      if (textTransactionOwnershipType == null) {
        break missingId;
      }

      id = R.id.textTransactionPin;
      TextView textTransactionPin = rootView.findViewById(id);
      if (textTransactionPin == null) {
        break missingId;
      }

      id = R.id.textTransactionTime;
      TextView textTransactionTime = rootView.findViewById(id);
      if (textTransactionTime == null) {
        break missingId;
      }

      id = R.id.voucherDiscount;
      TextView voucherDiscount = rootView.findViewById(id);
      if (voucherDiscount == null) {
        break missingId;
      }

      id = R.id.voucherDiscountContainer;
      LinearLayout voucherDiscountContainer = rootView.findViewById(id);
      if (voucherDiscountContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the row's root to be a
      // LinearLayout.
      return new ItemTransactionBinding((LinearLayout) rootView, buttonParkAgain, buttonProlong,
          buttonStop, fullPrice, fullPriceContainer, fullPriceDivider, iconTransactionStatus,
          lastDivider, modifierContainer, parkingPrice, parkingPriceContainer,
          pricingSectionContainer, serviceFee, serviceFeeContainer, textTransactionLocation,
          textTransactionLpn, textTransactionOwnershipType, textTransactionPin,
          textTransactionTime, voucherDiscount, voucherDiscountContainer);
    }
    // getResourceName turns the stored id into its full resource name, so the exception says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
