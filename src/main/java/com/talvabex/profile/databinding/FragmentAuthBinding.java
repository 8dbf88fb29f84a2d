/*
 * Gives typed, non-null access to the thirteen views of the fragment_auth layout: four buttons,
 * two text fields and two TextInputLayouts, three labels, a nested LinearLayout and the toolbar.
 * Both inflate overloads funnel into bind, which fetches the views one at a time in a fixed order
 * and stops at the first one absent, throwing a NullPointerException that names its resource. When
 * every lookup succeeds, the root and all the views go to the private constructor, and the
 * resulting instance never changes afterwards.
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
import com.talvabex.appcore.widgets.TintableButton;
import com.talvabex.profile.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot; unlike the other fields it
   * is the argument bind received, not a lookup result.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TintableButton rather than Button, so the view under this id must be that class or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TintableButton buttonActivation;

  @NonNull
  public final Button buttonChangeMode;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final Button buttonMainAction;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * inputEmail and emailInputLayout are looked up independently by their own ids; this class never
   * derives one from the other.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextView labelChangeModeDescription;

  @NonNull
  public final TextView labelExternalError;

  @NonNull
  public final TextView labelFormTitle;

  @NonNull
  public final LinearLayout layoutOtherOptions;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked against null.
   */
  private FragmentAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TintableButton buttonActivation, @NonNull Button buttonChangeMode,
      @NonNull Button buttonForgotPassword, @NonNull Button buttonMainAction,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputEditText inputPassword, @NonNull TextView labelChangeModeDescription,
      @NonNull TextView labelExternalError, @NonNull TextView labelFormTitle,
      @NonNull LinearLayout layoutOtherOptions, @NonNull TextInputLayout passwordInputLayout,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonActivation = buttonActivation;
    this.buttonChangeMode = buttonChangeMode;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonMainAction = buttonMainAction;
    this.emailInputLayout = emailInputLayout;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.labelChangeModeDescription = labelChangeModeDescription;
    this.labelExternalError = labelExternalError;
    this.labelFormTitle = labelFormTitle;
    this.layoutOtherOptions = layoutOtherOptions;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and a non-null parent still supplies layout parameters. Attaching happens below by hand,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the
      // earliest one, for example buttonActivation before toolbar.
      id = R.id.buttonActivation;
      TintableButton buttonActivation = rootView.findViewById(id);
      if (buttonActivation == null) {
        break missingId;
      }

      id = R.id.buttonChangeMode;
      Button buttonChangeMode = rootView.findViewById(id);
      if (buttonChangeMode == null) {
        break missingId;
      }

      id = R.id.buttonForgotPassword;
      Button buttonForgotPassword = rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.buttonMainAction;
      Button buttonMainAction = rootView.findViewById(id);
      if (buttonMainAction == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputEditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.labelChangeModeDescription;
      TextView labelChangeModeDescription = rootView.findViewById(id);
      if (labelChangeModeDescription == null) {
        break missingId;
      }

      id = R.id.labelExternalError;
      TextView labelExternalError = rootView.findViewById(id);
      if (labelExternalError == null) {
        break missingId;
      }

      id = R.id.labelFormTitle;
      TextView labelFormTitle = rootView.findViewById(id);
      if (labelFormTitle == null) {
        break missingId;
      }

      id = R.id.layoutOtherOptions;
      // findViewById returns the first match it meets in the tree, so if two views shared this id,
      // only the first would be bound.
      LinearLayout layoutOtherOptions = rootView.findViewById(id);
      if (layoutOtherOptions == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast needs the root of fragment_auth
      // to be a LinearLayout and throws a ClassCastException otherwise.
      return new FragmentAuthBinding((LinearLayout) rootView, buttonActivation, buttonChangeMode,
          buttonForgotPassword, buttonMainAction, emailInputLayout, inputEmail, inputPassword,
          labelChangeModeDescription, labelExternalError, labelFormTitle, layoutOtherOptions,
          passwordInputLayout, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing labelFormTitle gives a
    // message ending in id/labelFormTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
