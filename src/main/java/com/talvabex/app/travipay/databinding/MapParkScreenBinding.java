/*
 * Binds the parking screen whose root is a ParkScreenView, with three floating action buttons, a
 * list container and a parking widget. It also holds a nested load-indicator binding. inflate
 * loads R.layout.map_park_screen, optionally attaches it, and calls bind. bind resolves the direct
 * children and then delegates the included indicator to PoiLoadIndicatorWidgetBinding.bind.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.park.ParkScreenView;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetControllerView;

public final class MapParkScreenBinding implements ViewBinding {
  @NonNull
  private final ParkScreenView rootView;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final FloatingActionButton fabMyCar;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ParkingWidgetControllerView parkingWidget;

  /**
   * Holds a nested binding instead of a view; its getRoot gives the indicator widget, and its own
   * fields give that widget's children.
   */
  @NonNull
  public final PoiLoadIndicatorWidgetBinding poiLoadIndicatorWidget;

  private MapParkScreenBinding(@NonNull ParkScreenView rootView,
      @NonNull FloatingActionButton fabFilter, @NonNull FloatingActionButton fabMyCar,
      @NonNull FloatingActionButton fabMyLocation, @NonNull FrameLayout listContainer,
      @NonNull ParkingWidgetControllerView parkingWidget,
      @NonNull PoiLoadIndicatorWidgetBinding poiLoadIndicatorWidget) {
    this.rootView = rootView;
    this.fabFilter = fabFilter;
    this.fabMyCar = fabMyCar;
    this.fabMyLocation = fabMyLocation;
    this.listContainer = listContainer;
    this.parkingWidget = parkingWidget;
    this.poiLoadIndicatorWidget = poiLoadIndicatorWidget;
  }

  @Override
  @NonNull
  public ParkScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapParkScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapParkScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ParkScreenView root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.map_park_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapParkScreenBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Direct children are checked in order, and the first absent one decides the id reported
    // below.
    missingId: {
      id = R.id.fabFilter;
      FloatingActionButton fabFilter = rootView.findViewById(id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fabMyCar;
      FloatingActionButton fabMyCar = rootView.findViewById(id);
      if (fabMyCar == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = rootView.findViewById(id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.parkingWidget;
      ParkingWidgetControllerView parkingWidget = rootView.findViewById(id);
      if (parkingWidget == null) {
        break missingId;
      }

      id = R.id.poi_load_indicator_widget;
      // Fetched as a plain View because it is only a handle for the nested binding and is not
      // stored directly.
      View poiLoadIndicatorWidget = rootView.findViewById(id);
      if (poiLoadIndicatorWidget == null) {
        break missingId;
      }
      // The nested bind does its own lookups. If one of its children is missing, it throws with
      // that inner id, and the exception passes through this method without reaching the label
      // below. It also needs this view to be a PoiLoadIndicatorWidget.
      PoiLoadIndicatorWidgetBinding binding_poiLoadIndicatorWidget = PoiLoadIndicatorWidgetBinding.bind(poiLoadIndicatorWidget);

      // Reached only after the nested binding succeeded; the cast requires the root to be a
      // ParkScreenView.
      return new MapParkScreenBinding((ParkScreenView) rootView, fabFilter, fabMyCar, fabMyLocation,
          listContainer, parkingWidget, binding_poiLoadIndicatorWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
