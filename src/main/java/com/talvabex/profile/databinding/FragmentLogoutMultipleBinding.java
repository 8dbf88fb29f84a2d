/*
 * Binds the four required views of the fragment_logout_multiple layout: buttonLogout,
 * buttonLogoutAllAccounts, a RecyclerView and a MenuToolbar under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks up each id in order and throws naming the
 * first one not found.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentLogoutMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final Button buttonLogoutAllAccounts;

  /**
   * recyclerView is only exposed here. No adapter or layout manager is set by this class, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentLogoutMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLogout, @NonNull Button buttonLogoutAllAccounts,
      @NonNull RecyclerView recyclerView, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.buttonLogoutAllAccounts = buttonLogoutAllAccounts;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout parameters. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_logout_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutMultipleBinding bind(@NonNull View rootView) {
    int id;
    // If buttonLogoutAllAccounts is missing, id holds R.id.buttonLogoutAllAccounts when the block
    // exits, and recyclerView and toolbar are never searched.
    missingId: {
      id = R.id.buttonLogout;
      Button buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.buttonLogoutAllAccounts;
      Button buttonLogoutAllAccounts = rootView.findViewById(id);
      if (buttonLogoutAllAccounts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLogoutMultipleBinding((LinearLayout) rootView, buttonLogout,
          buttonLogoutAllAccounts, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
