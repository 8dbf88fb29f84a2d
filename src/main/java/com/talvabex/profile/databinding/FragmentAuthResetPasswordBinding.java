/*
 * Binds the reset button, the email edit field, its TextInputLayout and the toolbar of the
 * fragment_auth_reset_password layout to public final fields. Either inflate overload ends in
 * bind, which resolves the four ids in field order and throws a NullPointerException naming the
 * first view missing. Only when all four are found does it build an instance around the
 * LinearLayout root, and that instance's fields never change.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentAuthResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonResetPassword;

  /**
   * editEmail and textInputEmail are looked up separately by their own ids; this class does not
   * tie one to the other.
   */
  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so bind is the only source of instances, and it supplies only views it has already
   * checked against null.
   */
  private FragmentAuthResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonResetPassword, @NonNull TextInputEditText editEmail,
      @NonNull TextInputLayout textInputEmail, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.editEmail = editEmail;
    this.textInputEmail = textInputEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root instead of parent; adding
    // it to parent happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order here decides which id is reported: with both buttonResetPassword and toolbar
      // missing, the message names buttonResetPassword.
      id = R.id.buttonResetPassword;
      Button buttonResetPassword = rootView.findViewById(id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the root of
      // fragment_auth_reset_password to be a LinearLayout and throws a ClassCastException
      // otherwise.
      return new FragmentAuthResetPasswordBinding((LinearLayout) rootView, buttonResetPassword,
          editEmail, textInputEmail, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing editEmail gives a message
    // ending in id/editEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
