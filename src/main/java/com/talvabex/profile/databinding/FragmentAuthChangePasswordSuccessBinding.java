/*
 * Holds typed references to the main button and the toolbar of the
 * fragment_auth_change_password_success layout. Both inflate overloads end in bind, which checks
 * each required id in turn and either throws a NullPointerException naming the first missing view
 * or wraps the LinearLayout root and both views in an instance that never changes.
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

public final class FragmentAuthChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMainAction;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private FragmentAuthChangePasswordSuccessBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAuthChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root rather than parent;
    // attaching is done below by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_change_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthChangePasswordSuccessBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new FragmentAuthChangePasswordSuccessBinding((LinearLayout) rootView, buttonMainAction,
          toolbar);
    }
    // With the toolbar missing, id still holds R.id.toolbar here, so the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
