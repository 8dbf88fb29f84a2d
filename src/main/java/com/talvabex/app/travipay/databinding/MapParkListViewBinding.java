/*
 * Binds the parking list screen whose root is a ParkListView. The screen holds a back button,
 * sorting spinner, toolbar, filter container, RecyclerView and an empty-state text. inflate loads
 * R.layout.map_park_list_view, optionally attaches it, and passes the root to bind. bind resolves
 * each child by id and throws naming the first one missing.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.park.ParkListView;

public final class MapParkListViewBinding implements ViewBinding {
  @NonNull
  private final ParkListView rootView;

  @NonNull
  public final ImageButton btnActionBack;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the ParkListView
   * without calling getRoot.
   */
  @NonNull
  public final ParkListView root;

  @NonNull
  public final AppCompatSpinner spinnerListSorting;

  @NonNull
  public final LinearLayout toolbar;

  private MapParkListViewBinding(@NonNull ParkListView rootView,
      @NonNull ImageButton btnActionBack, @NonNull TextView empty,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView recyclerView,
      @NonNull ParkListView root, @NonNull AppCompatSpinner spinnerListSorting,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnActionBack = btnActionBack;
    this.empty = empty;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.root = root;
    this.spinnerListSorting = spinnerListSorting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ParkListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapParkListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapParkListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ParkListView root and not the
    // parent.
    View root = inflater.inflate(R.layout.map_park_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapParkListViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btn_action_back;
      ImageButton btnActionBack = rootView.findViewById(id);
      if (btnActionBack == null) {
        break missingId;
      }

      // Uses the framework's android.R.id.empty instead of an app id, so the layout must give the
      // empty-state TextView that platform id.
      id = android.R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, before the spinner and toolbar lookups. A root of the wrong type
      // therefore throws ClassCastException even when those two views are also missing.
      ParkListView root = (ParkListView) rootView;

      id = R.id.spinner_list_sorting;
      AppCompatSpinner spinnerListSorting = rootView.findViewById(id);
      if (spinnerListSorting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts rootView a second time, so the rootView and root fields both refer to that one view.
      return new MapParkListViewBinding((ParkListView) rootView, btnActionBack, empty,
          filterContainer, recyclerView, root, spinnerListSorting, toolbar);
    }
    // Only reached by a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
