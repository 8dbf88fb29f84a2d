/*
 * Exposes the pre-registration layout as typed fields under a LinearLayout root: two CardViews
 * named as buttons, a superscript label and a MenuToolbar. The inflate overloads inflate the
 * layout and hand the result to bind. bind resolves the four views one by one and either builds
 * the binding or throws an exception naming the first view it could not find.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentPreRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonEmailRegister;

  @NonNull
  public final CardView buttonPhoneActivation;

  @NonNull
  public final TextView labelActivationSuperscript;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private. bind is the only caller and passes views it has already found.
   */
  private FragmentPreRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonEmailRegister, @NonNull CardView buttonPhoneActivation,
      @NonNull TextView labelActivationSuperscript, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonEmailRegister = buttonEmailRegister;
    this.buttonPhoneActivation = buttonPhoneActivation;
    this.labelActivationSuperscript = labelActivationSuperscript;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pre_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all views below it, so these cards may sit at any depth
      // under the root.
      id = R.id.buttonEmailRegister;
      CardView buttonEmailRegister = rootView.findViewById(id);
      if (buttonEmailRegister == null) {
        break missingId;
      }

      id = R.id.buttonPhoneActivation;
      CardView buttonPhoneActivation = rootView.findViewById(id);
      if (buttonPhoneActivation == null) {
        break missingId;
      }

      id = R.id.labelActivationSuperscript;
      TextView labelActivationSuperscript = rootView.findViewById(id);
      if (labelActivationSuperscript == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break leaves it on the view that failed, for
      // example R.id.toolbar here.
      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a LinearLayout, as the return type of getRoot
      // promises.
      return new FragmentPreRegistrationBinding((LinearLayout) rootView, buttonEmailRegister,
          buttonPhoneActivation, labelActivationSuperscript, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
