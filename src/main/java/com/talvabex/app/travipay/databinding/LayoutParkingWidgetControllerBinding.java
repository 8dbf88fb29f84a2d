/*
 * Inflates the parking widget controller views into a given parent and binds the three parking
 * views and the container between them. The layout's views are added straight to the parent. bind
 * is then run on the parent, so getRoot returns the parent itself. Each of the four children must
 * resolve or bind throws, naming the first one absent. The binding keeps only references; the
 * three parking views are custom classes whose behavior lives outside this class.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetActiveParkingView;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetClosestParkingView;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetCurrentLocationParkingView;

import java.util.Objects;

public final class LayoutParkingWidgetControllerBinding implements ViewBinding {
  /**
   * Holds the parent passed in, not a view created by this layout, so it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ParkingWidgetClosestParkingView closestParkingView;

  @NonNull
  public final ParkingWidgetCurrentLocationParkingView currentParkingView;

  @NonNull
  public final FrameLayout expandableContainer;

  @NonNull
  public final ParkingWidgetActiveParkingView latestParkingView;

  private LayoutParkingWidgetControllerBinding(@NonNull View rootView,
      @NonNull ParkingWidgetClosestParkingView closestParkingView,
      @NonNull ParkingWidgetCurrentLocationParkingView currentParkingView,
      @NonNull FrameLayout expandableContainer,
      @NonNull ParkingWidgetActiveParkingView latestParkingView) {
    this.rootView = rootView;
    this.closestParkingView = closestParkingView;
    this.currentParkingView = currentParkingView;
    this.expandableContainer = expandableContainer;
    this.latestParkingView = latestParkingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingWidgetControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // inflate(resource, root) with a non-null root attaches the result, so the new views are
    // children of parent once this returns.
    inflater.inflate(R.layout.layout_parking_widget_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutParkingWidgetControllerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if closestParkingView resolves but currentParkingView does
    // not, the break leaves id at R.id.currentParkingView.
    int id;
    missingId: {
      id = R.id.closestParkingView;
      ParkingWidgetClosestParkingView closestParkingView = rootView.findViewById(id);
      if (closestParkingView == null) {
        break missingId;
      }

      id = R.id.currentParkingView;
      ParkingWidgetCurrentLocationParkingView currentParkingView = rootView.findViewById(id);
      if (currentParkingView == null) {
        break missingId;
      }

      id = R.id.expandableContainer;
      FrameLayout expandableContainer = rootView.findViewById(id);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.latestParkingView;
      ParkingWidgetActiveParkingView latestParkingView = rootView.findViewById(id);
      if (latestParkingView == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view containing all four IDs can be bound,
      // including one inflated elsewhere.
      return new LayoutParkingWidgetControllerBinding(rootView, closestParkingView,
          currentParkingView, expandableContainer, latestParkingView);
    }
    // getResourceName turns the failing integer ID into its resource name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
