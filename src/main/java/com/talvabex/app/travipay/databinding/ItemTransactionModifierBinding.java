/*
 * Binds the item_transaction_modifier layout: a LinearLayout root holding a name text view and a
 * value text view. Both inflate overloads create the row and pass it to bind. bind looks up the
 * two ids in order, names the first one missing in a NullPointerException, and otherwise builds a
 * binding whose fields are all set.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class ItemTransactionModifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final TextView modifierValue;

  private ItemTransactionModifierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modifierName, @NonNull TextView modifierValue) {
    this.rootView = rootView;
    this.modifierName = modifierName;
    this.modifierValue = modifierValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; attachToParent
    // set to true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.item_transaction_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionModifierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // modifierName is looked up first, so it is the one reported when both views are absent.
      id = R.id.modifierName;
      TextView modifierName = rootView.findViewById(id);
      if (modifierName == null) {
        break missingId;
      }

      id = R.id.modifierValue;
      TextView modifierValue = rootView.findViewById(id);
      if (modifierValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemTransactionModifierBinding((LinearLayout) rootView, modifierName,
          modifierValue);
    }
    // Example: if modifierName exists but modifierValue does not, id is R.id.modifierValue and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
