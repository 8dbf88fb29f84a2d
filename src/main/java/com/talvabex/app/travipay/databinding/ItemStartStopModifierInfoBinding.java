/*
 * Binds the item_start_stop_modifier_info layout by inflating its views straight into a caller's
 * container. That container then serves as the binding's root. There is no parentless overload,
 * and bind keeps the root as a plain View without casting it. The two text views are found by id
 * inside whatever root is given.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class ItemStartStopModifierInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView modifierTitle;

  @NonNull
  public final TextView modifierValue;

  private ItemStartStopModifierInfoBinding(@NonNull View rootView,
      @NonNull TextView modifierTitle, @NonNull TextView modifierValue) {
    this.rootView = rootView;
    this.modifierTitle = modifierTitle;
    this.modifierValue = modifierValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartStopModifierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself, so no addView
    // follows. Calling this twice on one parent adds the views twice.
    inflater.inflate(R.layout.item_start_stop_modifier_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemStartStopModifierInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.modifierTitle;
      TextView modifierTitle = rootView.findViewById(id);
      if (modifierTitle == null) {
        break missingId;
      }

      id = R.id.modifierValue;
      TextView modifierValue = rootView.findViewById(id);
      if (modifierValue == null) {
        break missingId;
      }

      // The root is stored uncast, so for inflate it is the caller's parent, whatever its
      // ViewGroup subclass.
      return new ItemStartStopModifierInfoBinding(rootView, modifierTitle, modifierValue);
    }
    // Example: if modifierTitle exists but modifierValue does not, id is R.id.modifierValue and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
