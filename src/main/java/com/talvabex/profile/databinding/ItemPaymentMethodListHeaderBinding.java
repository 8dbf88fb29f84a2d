/*
 * Binds item_payment_method_list_header, a LinearLayout holding one required TextView. inflate
 * produces the view tree and passes its root to bind. bind makes a single lookup, so its error
 * path can only ever report labelHeader.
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

public final class ItemPaymentMethodListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelHeader;

  /**
   * Private, so every instance comes from bind after labelHeader has been found.
   */
  private ItemPaymentMethodListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelHeader) {
    this.rootView = rootView;
    this.labelHeader = labelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_payment_method_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path below can name it if the lookup fails.
      id = R.id.labelHeader;
      TextView labelHeader = (TextView) rootView.findViewById(id);
      if (labelHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemPaymentMethodListHeaderBinding((LinearLayout) rootView, labelHeader);
    }
    // Reached only when labelHeader is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
