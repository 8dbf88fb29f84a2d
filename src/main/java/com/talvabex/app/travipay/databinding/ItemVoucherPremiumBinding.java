/*
 * Inflates the premium voucher item layout and exposes its code, date and title text views as
 * final fields. inflate always delegates to bind. bind looks up the three views in a fixed order,
 * casts the root to LinearLayout and fails on the first missing child. The binding holds only
 * references and no state of its own, so callers read and write the views directly.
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

public final class ItemVoucherPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voucherCodeText;

  @NonNull
  public final TextView voucherDateText;

  @NonNull
  public final TextView voucherTitle;

  private ItemVoucherPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voucherCodeText, @NonNull TextView voucherDateText,
      @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.voucherCodeText = voucherCodeText;
    this.voucherDateText = voucherDateText;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the view is attached only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_voucher_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. Code after the block runs only
    // when some findViewById returned null.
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

      id = R.id.voucherTitle;
      TextView voucherTitle = rootView.findViewById(id);
      if (voucherTitle == null) {
        break missingId;
      }

      return new ItemVoucherPremiumBinding((LinearLayout) rootView, voucherCodeText, voucherDateText,
          voucherTitle);
    }
    // Lookup order sets which ID is reported: if code and title are both absent, only
    // voucherCodeText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
