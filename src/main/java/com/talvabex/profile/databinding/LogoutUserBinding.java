/*
 * Binds the logout_user layout, exposing a user icon and two text labels inside a LinearLayout
 * root. inflate creates the tree and passes the root to bind. bind resolves the three ids in
 * order: icon, description, name. It throws a NullPointerException naming the first one that is
 * absent, so a binding exists only with all three views present.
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

public final class LogoutUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final TextView labelUserDescription;

  @NonNull
  public final TextView labelUsername;

  /**
   * Private, so only bind, after checking all three views, can build an instance.
   */
  private LogoutUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconUser,
      @NonNull TextView labelUserDescription, @NonNull TextView labelUsername) {
    this.rootView = rootView;
    this.iconUser = iconUser;
    this.labelUserDescription = labelUserDescription;
    this.labelUsername = labelUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sets the root's layout params without attaching; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.logout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutUserBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves through this label to one shared error path below the block.
    missingId: {
      id = R.id.iconUser;
      // Must be an ImageView or a subclass; a view of another type with this id makes the cast
      // throw ClassCastException.
      ImageView iconUser = (ImageView) rootView.findViewById(id);
      if (iconUser == null) {
        break missingId;
      }

      id = R.id.labelUserDescription;
      TextView labelUserDescription = (TextView) rootView.findViewById(id);
      if (labelUserDescription == null) {
        break missingId;
      }

      // Checked last, so a layout missing both labels reports labelUserDescription, not
      // labelUsername.
      id = R.id.labelUsername;
      TextView labelUsername = (TextView) rootView.findViewById(id);
      if (labelUsername == null) {
        break missingId;
      }

      return new LogoutUserBinding((LinearLayout) rootView, iconUser, labelUserDescription,
          labelUsername);
    }
    // The message carries the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
