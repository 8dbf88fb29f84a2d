/*
 * Inflates or wraps the fragment_auth_add_email layout and holds typed references to its
 * LinearLayout root and seven children: a Button, two TextInputEditTexts, a TextView, two
 * TextInputLayouts and a MenuToolbar. Both inflate overloads finish in bind, which looks up the
 * seven views in a fixed order. It builds the holder only if all are found and otherwise throws
 * with the first missing ID. All fields are final, so the references never change after bind
 * returns.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentAuthAddEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authButtonConfirmMail;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextView labelTextMissing;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Takes each view already found by bind; being private, it cannot be called with null views from
   * outside.
   */
  private FragmentAuthAddEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button authButtonConfirmMail, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editPassword, @NonNull TextView labelTextMissing,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPassword,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.authButtonConfirmMail = authButtonConfirmMail;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.labelTextMissing = labelTextMissing;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so no parent-derived LayoutParams
    // are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root goes straight to bind, and addView below attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAddEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block keeps the ID of the
    // failed lookup. If editPassword and toolbar are both missing, the message names only
    // editPassword, since it is checked third and toolbar last.
    missingId: {
      id = R.id.authButtonConfirmMail;
      Button authButtonConfirmMail = rootView.findViewById(id);
      if (authButtonConfirmMail == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      TextInputEditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.labelTextMissing;
      TextView labelTextMissing = rootView.findViewById(id);
      if (labelTextMissing == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentAuthAddEmailBinding((LinearLayout) rootView, authButtonConfirmMail,
          editEmail, editPassword, labelTextMissing, textInputEmail, textInputPassword, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
