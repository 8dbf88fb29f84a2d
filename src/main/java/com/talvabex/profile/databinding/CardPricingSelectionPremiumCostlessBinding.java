/*
 * Inflates or wraps the card_pricing_selection_premium_costless layout and exposes its single
 * Button beside the LinearLayout root. Both inflate overloads end in bind, which refuses to build
 * the object when the button cannot be found.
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

public final class CardPricingSelectionPremiumCostlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPremiumActivate;

  /**
   * Reachable only through bind, which guarantees the button argument is non-null.
   */
  private CardPricingSelectionPremiumCostlessBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPremiumActivate) {
    this.rootView = rootView;
    this.buttonPremiumActivate = buttonPremiumActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPricingSelectionPremiumCostlessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPricingSelectionPremiumCostlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means bind always sees the inflated root.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_pricing_selection_premium_costless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPricingSelectionPremiumCostlessBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block; a failed lookup throws at once, with the
    // resource name of the ID in the message.
    int id = R.id.buttonPremiumActivate;
    Button buttonPremiumActivate = rootView.findViewById(id);
    if (buttonPremiumActivate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CardPricingSelectionPremiumCostlessBinding((LinearLayout) rootView,
        buttonPremiumActivate);
  }
}
