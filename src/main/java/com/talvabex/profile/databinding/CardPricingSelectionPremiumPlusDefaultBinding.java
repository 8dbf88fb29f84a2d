/*
 * Inflates or wraps the card_pricing_selection_premium_plus_default layout and holds its
 * LinearLayout root and single Button. The inflate overloads pass the inflated root to bind, which
 * either returns the holder or throws when the button cannot be found.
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

public final class CardPricingSelectionPremiumPlusDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPremiumPlusBook;

  /**
   * Only bind calls this, after the button lookup has succeeded.
   */
  private CardPricingSelectionPremiumPlusDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPremiumPlusBook) {
    this.rootView = rootView;
    this.buttonPremiumPlusBook = buttonPremiumPlusBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is the layout root; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.card_pricing_selection_premium_plus_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPricingSelectionPremiumPlusDefaultBinding bind(@NonNull View rootView) {
    int id = R.id.buttonPremiumPlusBook;
    Button buttonPremiumPlusBook = rootView.findViewById(id);
    // The throw happens at bind time, so a layout without this button fails during inflation
    // rather than on first use of the field.
    if (buttonPremiumPlusBook == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CardPricingSelectionPremiumPlusDefaultBinding((LinearLayout) rootView,
        buttonPremiumPlusBook);
  }
}
