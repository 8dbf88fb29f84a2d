/*
 * Binds the LPN list layout, whose FrameLayout root holds a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and a floating add button. inflate builds the tree and calls bind. bind finds each
 * of the four views by ID and then constructs the instance. The NonNull annotations record that
 * every field is set once bind returns; a missing view throws instead of leaving a field null.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class ActivityLpnListBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The floating action button, exposed for click handling.
   */
  @NonNull
  public final FloatingActionButton buttonAddCar;

  /**
   * The pull-to-refresh container; it and recyclerView are looked up separately by ID, so each
   * needs its own ID in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout lpnRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuToolbar toolbar;

  private ActivityLpnListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton buttonAddCar, @NonNull SwipeRefreshLayout lpnRefresh,
      @NonNull RecyclerView recyclerView, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddCar = buttonAddCar;
    this.lpnRefresh = lpnRefresh;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLpnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The Nullable parent is allowed only while attachToParent is false, because a true flag calls
   * addView on it.
   */
  @NonNull
  public static ActivityLpnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attach; whether the root joins the parent depends
    // only on the flag checked next.
    View root = inflater.inflate(R.layout.activity_lpn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLpnListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Lookups run in the order add button, refresh layout, list, toolbar; the first null ends the
    // block, and the later views are not searched.
    missingId: {
      id = R.id.buttonAddCar;
      FloatingActionButton buttonAddCar = (FloatingActionButton) rootView.findViewById(id);
      if (buttonAddCar == null) {
        break missingId;
      }

      id = R.id.lpnRefresh;
      SwipeRefreshLayout lpnRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (lpnRefresh == null) {
        break missingId;
      }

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

      // The cast requires a FrameLayout root; a LinearLayout root, for example, throws
      // ClassCastException here.
      return new ActivityLpnListBinding((FrameLayout) rootView, buttonAddCar, lpnRefresh,
          recyclerView, toolbar);
    }
    // id was set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
