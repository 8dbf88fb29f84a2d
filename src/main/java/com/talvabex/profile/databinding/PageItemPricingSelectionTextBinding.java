/*
 * Binds page_item_pricing_selection_text, a LinearLayout holding one required description
 * TextView. Both inflate overloads create the view tree and pass its root to bind. bind makes one
 * lookup and throws a NullPointerException naming textViewDescription if it is missing.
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

public final class PageItemPricingSelectionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Private, so every instance comes from bind after its single lookup succeeds.
   */
  private PageItemPricingSelectionTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemPricingSelectionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemPricingSelectionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is only added to parent in the step below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_item_pricing_selection_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemPricingSelectionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewDescription;
      // findViewById searches the whole subtree, so the description may be nested at any depth.
      TextView textViewDescription = (TextView) rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PageItemPricingSelectionTextBinding((LinearLayout) rootView, textViewDescription);
    }
    // Reached only when textViewDescription is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
