/*
 * Inflates or wraps the card_pricing_selection_premium_default layout, holding its LinearLayout
 * root and one Button. The inflate overloads pass the root to bind, which throws if the button is
 * absent and otherwise returns an immutable holder.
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

public final class CardPricingSelectionPremiumDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPremiumBook;

  private CardPricingSelectionPremiumDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPremiumBook) {
    this.rootView = rootView;
    this.buttonPremiumBook = buttonPremiumBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPricingSelectionPremiumDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-derived LayoutParams, as parent is null here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPricingSelectionPremiumDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_pricing_selection_premium_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPricingSelectionPremiumDefaultBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants, so the button may sit at any depth in
    // the layout.
    int id = R.id.buttonPremiumBook;
    Button buttonPremiumBook = rootView.findViewById(id);
    if (buttonPremiumBook == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new CardPricingSelectionPremiumDefaultBinding((LinearLayout) rootView,
        buttonPremiumBook);
  }
}
