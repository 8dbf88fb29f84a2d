/*
 * Binds the item_account_switch layout and exposes two text views and two image views under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind can also be
 * called directly on an already-inflated row view. It resolves the four ids in order and fails on
 * the first one that is missing.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class ItemAccountSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView accountSelectedIcon;

  @NonNull
  public final ImageView accountTypeIcon;

  private ItemAccountSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView accountEmail,
      @NonNull TextView accountName, @NonNull ImageView accountSelectedIcon,
      @NonNull ImageView accountTypeIcon) {
    this.rootView = rootView;
    this.accountEmail = accountEmail;
    this.accountName = accountName;
    this.accountSelectedIcon = accountSelectedIcon;
    this.accountTypeIcon = accountTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins the parent below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four failed lookups one shared exit, so the error path is
    // written once.
    missingId: {
      id = R.id.accountEmail;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // under the root.
      TextView accountEmail = (TextView) rootView.findViewById(id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = (TextView) rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountSelectedIcon;
      ImageView accountSelectedIcon = (ImageView) rootView.findViewById(id);
      if (accountSelectedIcon == null) {
        break missingId;
      }

      id = R.id.accountTypeIcon;
      ImageView accountTypeIcon = (ImageView) rootView.findViewById(id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      // The constructor receives only views that have already been checked as non-null.
      return new ItemAccountSwitchBinding((LinearLayout) rootView, accountEmail, accountName,
          accountSelectedIcon, accountTypeIcon);
    }
    // For example, if accountSelectedIcon is absent, id still holds R.id.accountSelectedIcon and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
