/*
 * Binds item_pricing_selection_list, exposing a Button and a title TextView under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up the button first and the title second,
 * throwing on the first one absent. A binding exists only when both views were found.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class ItemPricingSelectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLearnMore;

  @NonNull
  public final TextView title;

  private ItemPricingSelectionListBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLearnMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLearnMore = buttonLearnMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricingSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricingSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the step below adds it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pricing_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricingSelectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLearnMore;
      // The button is searched before the title, so a layout missing both reports buttonLearnMore.
      Button buttonLearnMore = (Button) rootView.findViewById(id);
      if (buttonLearnMore == null) {
        break missingId;
      }

      // Any descendant with the id title matches; findViewById returns the first one found in the
      // tree.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemPricingSelectionListBinding((LinearLayout) rootView, buttonLearnMore, title);
    }
    // getResourceName gives the readable resource name of whichever id was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
