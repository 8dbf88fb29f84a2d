/*
 * Inflates the premium offer panel shown for garages and binds its button and explanatory text.
 * inflate hands the new view to bind. bind finds both children under a LinearLayout root or throws
 * naming the one missing.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class LayoutGarageOfferPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPremium;

  @NonNull
  public final TextView premiumText;

  private LayoutGarageOfferPremiumBinding(@NonNull LinearLayout rootView, @NonNull Button btnPremium,
      @NonNull TextView premiumText) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.premiumText = premiumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarageOfferPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGarageOfferPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since it is used for addView.
    View root = inflater.inflate(R.layout.layout_garage_offer_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarageOfferPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs here use underscores while the fields are camel case. btn_premium maps to
      // btnPremium and premium_text to premiumText.
      id = R.id.btn_premium;
      Button btnPremium = rootView.findViewById(id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView premiumText = rootView.findViewById(id);
      if (premiumText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root is cast to LinearLayout, so binding any
      // other view type throws.
      return new LayoutGarageOfferPremiumBinding((LinearLayout) rootView, btnPremium, premiumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
