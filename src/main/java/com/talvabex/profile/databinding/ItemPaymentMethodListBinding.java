/*
 * Binds the item_payment_method_list layout, exposing a brand icon, two labels and a RadioButton
 * inside a LinearLayout root. inflate creates the tree and hands its root to bind. bind resolves
 * the four ids in a fixed order and throws a NullPointerException naming the first one missing. A
 * binding is produced only when all four exist and the root is a LinearLayout.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class ItemPaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBrand;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDescription;

  /**
   * Typed as RadioButton, so the layout element with this id must be a RadioButton or a subclass.
   */
  @NonNull
  public final RadioButton radioButton;

  private ItemPaymentMethodListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBrand, @NonNull TextView labelDate,
      @NonNull TextView labelDescription, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.iconBrand = iconBrand;
    this.labelDate = labelDate;
    this.labelDescription = labelDescription;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the parent is also used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodListBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code after the block, with id set to the failed
    // lookup.
    missingId: {
      id = R.id.iconBrand;
      ImageView iconBrand = (ImageView) rootView.findViewById(id);
      if (iconBrand == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = (TextView) rootView.findViewById(id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = (TextView) rootView.findViewById(id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // A view with this id but of another type makes this cast throw ClassCastException, not the
      // missing-view error.
      RadioButton radioButton = (RadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemPaymentMethodListBinding((LinearLayout) rootView, iconBrand, labelDate,
          labelDescription, radioButton);
    }
    // For example, a layout lacking labelDescription stops at the third lookup, and the message
    // names R.id.labelDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
