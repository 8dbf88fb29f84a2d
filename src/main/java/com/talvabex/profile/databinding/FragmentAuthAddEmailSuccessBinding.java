/*
 * Holds typed references to the main button and the toolbar of the fragment_auth_add_email_success
 * layout, so callers can reach them without searching the view tree. Both inflate overloads end in
 * bind, which looks up each required view by id and throws a NullPointerException naming the first
 * one absent. Otherwise it wraps the LinearLayout root and the two views in an instance whose
 * fields never change.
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

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentAuthAddEmailSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMainAction;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked against null.
   */
  private FragmentAuthAddEmailSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonMainAction, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonMainAction = buttonMainAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAddEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAddEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout parameters. The attach step below is done by
    // hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_add_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAddEmailSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonMainAction;
      Button buttonMainAction = rootView.findViewById(id);
      if (buttonMainAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and getRoot hands it back with
      // that type.
      return new FragmentAuthAddEmailSuccessBinding((LinearLayout) rootView, buttonMainAction,
          toolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
