/*
 * Binds the two buttons, the ImageView and the nested LinearLayout of the
 * fragment_auth_email_confirm layout to public final fields. Unlike the other screens, this layout
 * has no toolbar among its required views. Both inflate overloads end in bind, which looks up the
 * four views in field order and throws a NullPointerException naming the first one absent. When
 * all four are present, it wraps them with the LinearLayout root in an instance that never
 * changes.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class FragmentAuthEmailConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEditInformation;

  @NonNull
  public final ImageView iconPost;

  @NonNull
  public final LinearLayout retryLayout;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked against null.
   */
  private FragmentAuthEmailConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnEditInformation, @NonNull ImageView iconPost,
      @NonNull LinearLayout retryLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEditInformation = btnEditInformation;
    this.iconPost = iconPost;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; the manual attach below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_email_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEmailConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEditInformation;
      Button btnEditInformation = rootView.findViewById(id);
      if (btnEditInformation == null) {
        break missingId;
      }

      id = R.id.iconPost;
      // Any ImageView subclass under this id is accepted; a view of another class fails at this
      // assignment with a ClassCastException.
      ImageView iconPost = rootView.findViewById(id);
      if (iconPost == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      // retryLayout and the root are both LinearLayouts, but retryLayout is a lookup by id inside
      // the tree, while the root is the view bind was given.
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the root of fragment_auth_email_confirm must
      // itself be a LinearLayout for this cast.
      return new FragmentAuthEmailConfirmBinding((LinearLayout) rootView, btnClose,
          btnEditInformation, iconPost, retryLayout);
    }
    // If btnClose and iconPost were both missing, id would still hold R.id.btnClose, the first
    // failure, so the message would end in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
