/*
 * Inflates or wraps the dialog_payment_method_options layout and stores its LinearLayout root with
 * two Buttons, two TextViews and an ImageView. The inflate overloads hand the inflated root to
 * bind, which checks the five children one after another. It constructs the holder only when every
 * lookup succeeds; the first failure ends in a NullPointerException carrying that view's resource
 * name.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class DialogPaymentMethodOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnMakeDefault;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelPaymentMethodDetails;

  @NonNull
  public final ImageView paymentIcon;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which pass only
   * non-null views.
   */
  private DialogPaymentMethodOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnMakeDefault,
      @NonNull TextView labelPaymentMethod, @NonNull TextView labelPaymentMethodDetails,
      @NonNull ImageView paymentIcon) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMakeDefault = btnMakeDefault;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPaymentMethodDetails = labelPaymentMethodDetails;
    this.paymentIcon = paymentIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its layout attributes are not converted
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build LayoutParams for the root without attaching.
    // Attaching is done separately so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_payment_method_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, and a null result breaks to the throw below with id
    // unchanged. With btnMakeDefault and paymentIcon both absent, the message names
    // btnMakeDefault.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMakeDefault;
      Button btnMakeDefault = rootView.findViewById(id);
      if (btnMakeDefault == null) {
        break missingId;
      }

      id = R.id.labelPaymentMethod;
      TextView labelPaymentMethod = rootView.findViewById(id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.labelPaymentMethodDetails;
      TextView labelPaymentMethodDetails = rootView.findViewById(id);
      if (labelPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new DialogPaymentMethodOptionsBinding((LinearLayout) rootView, btnDelete,
          btnMakeDefault, labelPaymentMethod, labelPaymentMethodDetails, paymentIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
