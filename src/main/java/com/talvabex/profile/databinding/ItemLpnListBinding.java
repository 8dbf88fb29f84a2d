/*
 * Binds the item_lpn_list layout, whose root is a SwipeLayout from the com.zerobranch.layout
 * library, and exposes a front LinearLayout, a delete ImageButton and two text labels. bind
 * resolves the four child ids in order and throws on the first one missing. The root is exposed
 * twice: through getRoot and through the public swipeLayout field.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;
import com.zerobranch.layout.SwipeLayout;

public final class ItemLpnListBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView lpnAlias;

  @NonNull
  public final ImageButton lpnDelete;

  @NonNull
  public final LinearLayout lpnFrontView;

  @NonNull
  public final TextView lpnValue;

  /**
   * Holds the same object as rootView; this public field gives direct access, while rootView is
   * private and reached only through getRoot.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemLpnListBinding(@NonNull SwipeLayout rootView, @NonNull TextView lpnAlias,
      @NonNull ImageButton lpnDelete, @NonNull LinearLayout lpnFrontView,
      @NonNull TextView lpnValue, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.lpnAlias = lpnAlias;
    this.lpnDelete = lpnDelete;
    this.lpnFrontView = lpnFrontView;
    this.lpnValue = lpnValue;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLpnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLpnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent decides the layout params of the SwipeLayout root; attaching happens below, only on
    // request.
    View root = inflater.inflate(R.layout.item_lpn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLpnListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lpnAlias;
      // The element with this id must be a TextView or a subclass, otherwise this cast throws
      // ClassCastException.
      TextView lpnAlias = (TextView) rootView.findViewById(id);
      if (lpnAlias == null) {
        break missingId;
      }

      id = R.id.lpnDelete;
      ImageButton lpnDelete = (ImageButton) rootView.findViewById(id);
      if (lpnDelete == null) {
        break missingId;
      }

      id = R.id.lpnFrontView;
      LinearLayout lpnFrontView = (LinearLayout) rootView.findViewById(id);
      if (lpnFrontView == null) {
        break missingId;
      }

      id = R.id.lpnValue;
      TextView lpnValue = (TextView) rootView.findViewById(id);
      if (lpnValue == null) {
        break missingId;
      }

      // No id lookup is done for swipeLayout because it is the root itself: it cannot be missing,
      // only of the wrong type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The first and last constructor arguments are the same object.
      return new ItemLpnListBinding((SwipeLayout) rootView, lpnAlias, lpnDelete, lpnFrontView,
          lpnValue, swipeLayout);
    }
    // For example, a layout without lpnFrontView breaks out with id set to R.id.lpnFrontView, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
