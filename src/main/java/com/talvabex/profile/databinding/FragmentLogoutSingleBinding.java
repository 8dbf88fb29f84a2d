/*
 * Binds the five required views of the fragment_logout_single layout to final fields under a
 * LinearLayout root: buttonAddEmailAddress, buttonLogout, containerMsisdn, labelSubtitle and
 * toolbar. inflate creates the tree and calls bind. bind returns an instance only when every id is
 * found, so callers may use each field without null checks.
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

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentLogoutSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddEmailAddress;

  @NonNull
  public final Button buttonLogout;

  /**
   * containerMsisdn is a LinearLayout below the root, found by the descendant search of
   * findViewById. Only the container is bound, not any views inside it.
   */
  @NonNull
  public final LinearLayout containerMsisdn;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentLogoutSingleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddEmailAddress, @NonNull Button buttonLogout,
      @NonNull LinearLayout containerMsisdn, @NonNull TextView labelSubtitle,
      @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddEmailAddress = buttonAddEmailAddress;
    this.buttonLogout = buttonLogout;
    this.containerMsisdn = containerMsisdn;
    this.labelSubtitle = labelSubtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_logout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutSingleBinding bind(@NonNull View rootView) {
    int id;
    // If containerMsisdn is absent, id stays at R.id.containerMsisdn, labelSubtitle and toolbar go
    // unchecked, and getResourceName below turns that id into the readable name in the message.
    missingId: {
      id = R.id.buttonAddEmailAddress;
      Button buttonAddEmailAddress = rootView.findViewById(id);
      if (buttonAddEmailAddress == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      Button buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.containerMsisdn;
      LinearLayout containerMsisdn = rootView.findViewById(id);
      if (containerMsisdn == null) {
        break missingId;
      }

      id = R.id.labelSubtitle;
      TextView labelSubtitle = rootView.findViewById(id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed.
      return new FragmentLogoutSingleBinding((LinearLayout) rootView, buttonAddEmailAddress,
          buttonLogout, containerMsisdn, labelSubtitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
