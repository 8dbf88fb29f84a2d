/*
 * Holds typed references to the eleven required child views of the fragment_auth_sso_chooser
 * layout and to its LinearLayout root. A caller either uses inflate, which builds the view tree
 * and hands it to bind, or calls bind on a tree that is already inflated; bind is the only caller
 * of the private constructor. bind either finds every view or throws, and the fields are final, so
 * each public field stays non-null and fixed for the life of the instance.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.appcore.widgets.TintableButton;
import com.talvabex.profile.R;

public final class FragmentAuthSsoChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonApple, buttonPayPal and buttonVerimi are FloatingActionButton, buttonMobileNumber is a
   * TintableButton and buttonSwitchCountry is a plain ImageView. Each declared type must fit the
   * class the layout uses for that id, or the implicit cast of the findViewById result in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton buttonApple;

  @NonNull
  public final Button buttonGoogle;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TintableButton buttonMobileNumber;

  @NonNull
  public final FloatingActionButton buttonPayPal;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ImageView buttonSwitchCountry;

  @NonNull
  public final FloatingActionButton buttonVerimi;

  @NonNull
  public final TextView title;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentAuthSsoChooserBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton buttonApple, @NonNull Button buttonGoogle,
      @NonNull Button buttonLogin, @NonNull TintableButton buttonMobileNumber,
      @NonNull FloatingActionButton buttonPayPal, @NonNull Button buttonRegister,
      @NonNull Button buttonSkip, @NonNull ImageView buttonSwitchCountry,
      @NonNull FloatingActionButton buttonVerimi, @NonNull TextView title,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonApple = buttonApple;
    this.buttonGoogle = buttonGoogle;
    this.buttonLogin = buttonLogin;
    this.buttonMobileNumber = buttonMobileNumber;
    this.buttonPayPal = buttonPayPal;
    this.buttonRegister = buttonRegister;
    this.buttonSkip = buttonSkip;
    this.buttonSwitchCountry = buttonSwitchCountry;
    this.buttonVerimi = buttonVerimi;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSsoChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves LayoutInflater nothing to build layout parameters from, so the layout_
    // attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSsoChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // attaching happens in the next step. Parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_sso_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSsoChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent view
    // and skips the rest. If buttonLogin is missing, id holds R.id.buttonLogin and
    // buttonMobileNumber onward are never searched.
    missingId: {
      id = R.id.buttonApple;
      FloatingActionButton buttonApple = rootView.findViewById(id);
      if (buttonApple == null) {
        break missingId;
      }

      id = R.id.buttonGoogle;
      Button buttonGoogle = rootView.findViewById(id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonMobileNumber;
      TintableButton buttonMobileNumber = rootView.findViewById(id);
      if (buttonMobileNumber == null) {
        break missingId;
      }

      id = R.id.buttonPayPal;
      FloatingActionButton buttonPayPal = rootView.findViewById(id);
      if (buttonPayPal == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      Button buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttonSwitchCountry;
      ImageView buttonSwitchCountry = rootView.findViewById(id);
      if (buttonSwitchCountry == null) {
        break missingId;
      }

      id = R.id.buttonVerimi;
      FloatingActionButton buttonVerimi = rootView.findViewById(id);
      if (buttonVerimi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentAuthSsoChooserBinding((LinearLayout) rootView, buttonApple, buttonGoogle,
          buttonLogin, buttonMobileNumber, buttonPayPal, buttonRegister, buttonSkip,
          buttonSwitchCountry, buttonVerimi, title, toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
