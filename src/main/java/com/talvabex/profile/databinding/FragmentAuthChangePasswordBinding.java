/*
 * Binds the seven views of the fragment_auth_change_password layout to public final fields: two
 * buttons, the current-password and new-password edit fields, their two TextInputLayouts, and the
 * toolbar. Either inflate overload ends in bind, which resolves each id in field order and throws
 * a NullPointerException naming the first view it cannot find. Only when all seven are present
 * does it build the instance around the LinearLayout root.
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

public final class FragmentAuthChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final Button buttonForgotPassword;

  /**
   * editTextCurrentPassword and textInputCurrentPassword are separate lookups by separate ids;
   * this class does not connect them.
   */
  @NonNull
  public final TextInputEditText editTextCurrentPassword;

  @NonNull
  public final TextInputEditText editTextNewPassword;

  @NonNull
  public final TextInputLayout textInputCurrentPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so bind is the only caller, and every argument it receives has already passed a null
   * check.
   */
  private FragmentAuthChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangePassword, @NonNull Button buttonForgotPassword,
      @NonNull TextInputEditText editTextCurrentPassword,
      @NonNull TextInputEditText editTextNewPassword,
      @NonNull TextInputLayout textInputCurrentPassword,
      @NonNull TextInputLayout textInputNewPassword, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonForgotPassword = buttonForgotPassword;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.textInputCurrentPassword = textInputCurrentPassword;
    this.textInputNewPassword = textInputNewPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means nothing is attached and no container supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back. It is added to parent
    // only below, and that step needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Views are resolved in this order, so if both buttons were absent the message would name
      // buttonChangePassword, the first to fail.
      id = R.id.buttonChangePassword;
      Button buttonChangePassword = rootView.findViewById(id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonForgotPassword;
      Button buttonForgotPassword = rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.editTextCurrentPassword;
      TextInputEditText editTextCurrentPassword = rootView.findViewById(id);
      if (editTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editTextNewPassword;
      TextInputEditText editTextNewPassword = rootView.findViewById(id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputCurrentPassword;
      // findViewById is generic, so the variable's type sets the cast. A view under this id that
      // is not a TextInputLayout fails here with a ClassCastException, not with the missing-view
      // message.
      TextInputLayout textInputCurrentPassword = rootView.findViewById(id);
      if (textInputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.textInputNewPassword;
      TextInputLayout textInputNewPassword = rootView.findViewById(id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the root of the layout must be a
      // LinearLayout for this cast to work.
      return new FragmentAuthChangePasswordBinding((LinearLayout) rootView, buttonChangePassword,
          buttonForgotPassword, editTextCurrentPassword, editTextNewPassword,
          textInputCurrentPassword, textInputNewPassword, toolbar);
    }
    // The resource name comes in the package:type/entry form, so a missing textInputNewPassword
    // yields a message ending in id/textInputNewPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
