/*
 * Inflates or wraps the card_pricing_selection_premium_active layout, keeping its LinearLayout
 * root and two TextViews as final fields. The inflate overloads hand the inflated root to bind,
 * which requires both TextViews and throws naming whichever is missing first.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class CardPricingSelectionPremiumActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premiumLabelActive;

  @NonNull
  public final TextView premiumLabelActiveText;

  private CardPricingSelectionPremiumActiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premiumLabelActive, @NonNull TextView premiumLabelActiveText) {
    this.rootView = rootView;
    this.premiumLabelActive = premiumLabelActive;
    this.premiumLabelActiveText = premiumLabelActiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPricingSelectionPremiumActiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPricingSelectionPremiumActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built for the root. Attaching happens below
    // instead, which keeps the return value the layout root.
    View root = inflater.inflate(R.layout.card_pricing_selection_premium_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPricingSelectionPremiumActiveBinding bind(@NonNull View rootView) {
    int id;
    // premiumLabelActive is checked before premiumLabelActiveText, so if both are absent the
    // message names premiumLabelActive.
    missingId: {
      id = R.id.premiumLabelActive;
      TextView premiumLabelActive = rootView.findViewById(id);
      if (premiumLabelActive == null) {
        break missingId;
      }

      id = R.id.premiumLabelActiveText;
      TextView premiumLabelActiveText = rootView.findViewById(id);
      if (premiumLabelActiveText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new CardPricingSelectionPremiumActiveBinding((LinearLayout) rootView,
          premiumLabelActive, premiumLabelActiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
