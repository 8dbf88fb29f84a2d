/*
 * Holds typed references to the views of the voucher input layout: a text field inside its
 * text-input wrapper, a floating QR camera button, and redeem and cancel buttons. Both inflate
 * overloads load the layout and pass its root to bind, which can also be called directly on a root
 * inflated elsewhere. bind looks up every child by id and builds the object only when all of them
 * are present, so a returned binding never holds a null view.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.app.travipay.R;

public final class FragmentVoucherInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FloatingActionButton qrCamera;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final TextInputEditText voucherInput;

  @NonNull
  public final TextInputLayout voucherInputLayout;

  private FragmentVoucherInputBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull FloatingActionButton qrCamera, @NonNull Button redeemButton,
      @NonNull TextInputEditText voucherInput, @NonNull TextInputLayout voucherInputLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.qrCamera = qrCamera;
    this.redeemButton = redeemButton;
    this.voucherInput = voucherInput;
    this.voucherInputLayout = voucherInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container turns the root's layout parameters from the layout file
    // into its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters for the root,
    // while adding is done separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voucher_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherInputBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first miss, so only that view is reported. If
    // redeemButton is absent, cancelButton and qrCamera are found first and id is left at
    // R.id.redeemButton.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.qrCamera;
      FloatingActionButton qrCamera = rootView.findViewById(id);
      if (qrCamera == null) {
        break missingId;
      }

      id = R.id.redeemButton;
      Button redeemButton = rootView.findViewById(id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.voucherInput;
      TextInputEditText voucherInput = rootView.findViewById(id);
      if (voucherInput == null) {
        break missingId;
      }

      id = R.id.voucherInputLayout;
      TextInputLayout voucherInputLayout = rootView.findViewById(id);
      if (voucherInputLayout == null) {
        break missingId;
      }

      // The given root itself must be a LinearLayout. Any other type fails this cast with a
      // ClassCastException, even when all children were found.
      return new FragmentVoucherInputBinding((LinearLayout) rootView, cancelButton, qrCamera,
          redeemButton, voucherInput, voucherInputLayout);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
