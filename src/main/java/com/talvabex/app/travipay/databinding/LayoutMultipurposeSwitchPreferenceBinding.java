/*
 * Inflates a switch preference row directly into a caller-supplied parent and binds its item
 * layout, switch, link, summary and title views. The layout's views are added to the parent rather
 * than wrapped in a new root. bind is therefore called with the parent, and getRoot returns that
 * parent. There is no parentless inflate, because the parent becomes the root.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

import java.util.Objects;

public final class LayoutMultipurposeSwitchPreferenceBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTitle;

  private LayoutMultipurposeSwitchPreferenceBinding(@NonNull View rootView,
      @NonNull LinearLayout itemLayout, @NonNull SwitchCompat optionSwitch,
      @NonNull TextView textLink, @NonNull TextView textSummary, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.optionSwitch = optionSwitch;
    this.textLink = textLink;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipurposeSwitchPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent before any inflation, so a null parent never reaches the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; the returned view is not
    // kept because bind works from parent.
    inflater.inflate(R.layout.layout_multipurpose_switch_preference, parent);
    // The lookups search the whole parent. The parent must not already hold other views with these
    // IDs, or the binding may point at those views instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static LayoutMultipurposeSwitchPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemLayout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.optionSwitch;
      SwitchCompat optionSwitch = rootView.findViewById(id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.textLink;
      TextView textLink = rootView.findViewById(id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = rootView.findViewById(id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is not cast here, so any View type is accepted as long as all five IDs resolve
      // beneath it.
      return new LayoutMultipurposeSwitchPreferenceBinding(rootView, itemLayout, optionSwitch,
          textLink, textSummary, textTitle);
    }
    // Reports the first ID in lookup order that did not resolve, from itemLayout through
    // textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
