/*
 * Binds the provider-IDs layout, whose LinearLayout root holds a RecyclerView and a toolbar. The
 * same root is also exposed as voucherView. inflate builds the tree and calls bind. bind finds the
 * list and the toolbar by ID, then builds the instance with the root passed in twice.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class ActivityProviderIdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuToolbar toolbar;

  /**
   * Always the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout voucherView;

  private ActivityProviderIdsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MenuToolbar toolbar,
      @NonNull LinearLayout voucherView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderIdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only at addView below, and only when the flag is true; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_provider_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderIdsBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Only the list and the toolbar are looked up, in that order, so the exception can name just
    // one of these two.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root layout doubles as the voucher view.
      LinearLayout voucherView = (LinearLayout) rootView;

      // Passing the root twice makes getRoot and voucherView return one view; a root that is not a
      // LinearLayout has already failed at the cast above.
      return new ActivityProviderIdsBinding(voucherView, recyclerView, toolbar, voucherView);
    }
    // id holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
