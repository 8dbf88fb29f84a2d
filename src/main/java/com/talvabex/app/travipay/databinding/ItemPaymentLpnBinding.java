/*
 * Binds the item_payment_lpn layout: a LinearLayout root holding two text views and an image view.
 * Both inflate overloads create the row and pass it to bind. bind resolves the three children by
 * id in a fixed order and builds the binding only when all are found, so its public fields are
 * never null.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class ItemPaymentLpnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lpnAlias;

  @NonNull
  public final TextView lpnNumber;

  @NonNull
  public final ImageView lpnSelected;

  private ItemPaymentLpnBinding(@NonNull LinearLayout rootView, @NonNull TextView lpnAlias,
      @NonNull TextView lpnNumber, @NonNull ImageView lpnSelected) {
    this.rootView = rootView;
    this.lpnAlias = lpnAlias;
    this.lpnNumber = lpnNumber;
    this.lpnSelected = lpnSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentLpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentLpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while false defers attaching. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_lpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentLpnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order lpnAlias, lpnNumber, lpnSelected decides which id is reported when more
      // than one is absent.
      id = R.id.lpnAlias;
      TextView lpnAlias = rootView.findViewById(id);
      if (lpnAlias == null) {
        break missingId;
      }

      id = R.id.lpnNumber;
      TextView lpnNumber = rootView.findViewById(id);
      if (lpnNumber == null) {
        break missingId;
      }

      id = R.id.lpnSelected;
      ImageView lpnSelected = rootView.findViewById(id);
      if (lpnSelected == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
      return new ItemPaymentLpnBinding((LinearLayout) rootView, lpnAlias, lpnNumber, lpnSelected);
    }
    // Example: with lpnAlias present but lpnNumber absent, id is R.id.lpnNumber here, and
    // lpnSelected is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
