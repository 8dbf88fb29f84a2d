/*
 * Inflates or wraps the card_pricing_selection_premium_plus_active layout and keeps its
 * LinearLayout root and two TextViews. Inflating goes through bind, which looks up both TextViews
 * in order and either builds the holder or throws naming the first one not found.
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

public final class CardPricingSelectionPremiumPlusActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premiumPlusLabelActive;

  @NonNull
  public final TextView premiumPlusLabelActiveText;

  private CardPricingSelectionPremiumPlusActiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premiumPlusLabelActive, @NonNull TextView premiumPlusLabelActiveText) {
    // Stored as given; the private constructor relies on bind having rejected null views.
    this.rootView = rootView;
    this.premiumPlusLabelActive = premiumPlusLabelActive;
    this.premiumPlusLabelActiveText = premiumPlusLabelActiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusActiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusActiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the inflated layout root,
    // not the parent. A non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.card_pricing_selection_premium_plus_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusActiveBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps past the return to the throw below, with id still set to the lookup that
    // failed. A layout lacking only premiumPlusLabelActiveText reports that ID.
    missingId: {
      id = R.id.premiumPlusLabelActive;
      TextView premiumPlusLabelActive = rootView.findViewById(id);
      if (premiumPlusLabelActive == null) {
        break missingId;
      }

      id = R.id.premiumPlusLabelActiveText;
      TextView premiumPlusLabelActiveText = rootView.findViewById(id);
      if (premiumPlusLabelActiveText == null) {
        break missingId;
      }

      return new CardPricingSelectionPremiumPlusActiveBinding((LinearLayout) rootView,
          premiumPlusLabelActive, premiumPlusLabelActiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
