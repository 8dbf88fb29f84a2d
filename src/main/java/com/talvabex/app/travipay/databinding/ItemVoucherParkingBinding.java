/*
 * Inflates the parking voucher item layout and keeps direct references to its three text views, so
 * callers can fill them in without looking them up again. Both inflate overloads end in bind. bind
 * finds each child under the root and either builds the binding or throws an exception naming the
 * first view it could not find. The root view must be a LinearLayout, because bind casts it to
 * one.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class ItemVoucherParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voucherCodeText;

  @NonNull
  public final TextView voucherDateText;

  @NonNull
  public final TextView voucherPriceText;

  private ItemVoucherParkingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voucherCodeText, @NonNull TextView voucherDateText,
      @NonNull TextView voucherPriceText) {
    this.rootView = rootView;
    this.voucherCodeText = voucherCodeText;
    this.voucherDateText = voucherDateText;
    this.voucherPriceText = voucherPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand lets parent supply layout params while
    // root stays the returned view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherParkingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. If
    // voucherCodeText is found but voucherDateText is not, the message names voucherDateText.
    missingId: {
      id = R.id.voucherCodeText;
      TextView voucherCodeText = rootView.findViewById(id);
      if (voucherCodeText == null) {
        break missingId;
      }

      id = R.id.voucherDateText;
      TextView voucherDateText = rootView.findViewById(id);
      if (voucherDateText == null) {
        break missingId;
      }

      id = R.id.voucherPriceText;
      TextView voucherPriceText = rootView.findViewById(id);
      if (voucherPriceText == null) {
        break missingId;
      }

      return new ItemVoucherParkingBinding((LinearLayout) rootView, voucherCodeText, voucherDateText,
          voucherPriceText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
