/*
 * Inflates or wraps the card_pricing_selection_premium_plus_costless layout, exposing its one
 * Button next to the LinearLayout root. Every inflate path ends in bind, which throws if the
 * button is missing.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class CardPricingSelectionPremiumPlusCostlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPremiumPlusActivate;

  private CardPricingSelectionPremiumPlusCostlessBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPremiumPlusActivate) {
    this.rootView = rootView;
    this.buttonPremiumPlusActivate = buttonPremiumPlusActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusCostlessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false: no attachment and no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusCostlessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_pricing_selection_premium_plus_costless, parent, false);
    // Requires a non-null parent; with a null one, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusCostlessBinding bind(@NonNull View rootView) {
    // The message is built from getResourceName, so it shows the ID's resource name rather than
    // its integer value.
    int id = R.id.buttonPremiumPlusActivate;
    Button buttonPremiumPlusActivate = rootView.findViewById(id);
    if (buttonPremiumPlusActivate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casting fails with ClassCastException for any root other than a LinearLayout.
    return new CardPricingSelectionPremiumPlusCostlessBinding((LinearLayout) rootView,
        buttonPremiumPlusActivate);
  }
}
