/*
 * Binds the map filter layout to typed fields for its header, containers, map type list and
 * switches. Either inflate overload loads R.layout.map_filter, can add the result to a parent, and
 * then passes the root to bind. bind looks up every required child by id and stops at the first
 * one that is absent. It then throws with that view's resource name, or wraps all the views in a
 * binding whose root is the MapFilterView.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.menu.MapFilterView;

/**
 * Holds the MapFilterView root plus fourteen child views; all are final, so one instance stays
 * tied to the single view tree it was bound to.
 */
public final class MapFilterBinding implements ViewBinding {
  @NonNull
  private final MapFilterView rootView;

  @NonNull
  public final LinearLayout debugOptionsContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final LinearLayout filterPredictiveParking;

  @NonNull
  public final LinearLayout filterPredictiveParkingContainer;

  @NonNull
  public final TextView filterPredictiveParkingTitle;

  @NonNull
  public final LinearLayout filterProductionOptionsContainer;

  @NonNull
  public final ListView listMapTypes;

  @NonNull
  public final Switch switch3rdParty;

  /**
   * Unlike the other switches this one is a SwitchCompat, so the layout element with this id must
   * be that class. Otherwise the implicit cast of the findViewById result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchLocationLongPress;

  @NonNull
  public final Switch switchOffStreet;

  @NonNull
  public final Switch switchOnStreet;

  @NonNull
  public final Switch switchOnStreetParkingDisc;

  @NonNull
  public final Switch switchPredictiveParking;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed a null check.
   */
  private MapFilterBinding(@NonNull MapFilterView rootView,
      @NonNull LinearLayout debugOptionsContainer, @NonNull LinearLayout filterContainer,
      @NonNull TextView filterHeader, @NonNull LinearLayout filterPredictiveParking,
      @NonNull LinearLayout filterPredictiveParkingContainer,
      @NonNull TextView filterPredictiveParkingTitle,
      @NonNull LinearLayout filterProductionOptionsContainer, @NonNull ListView listMapTypes,
      @NonNull Switch switch3rdParty, @NonNull SwitchCompat switchLocationLongPress,
      @NonNull Switch switchOffStreet, @NonNull Switch switchOnStreet,
      @NonNull Switch switchOnStreetParkingDisc, @NonNull Switch switchPredictiveParking) {
    this.rootView = rootView;
    this.debugOptionsContainer = debugOptionsContainer;
    this.filterContainer = filterContainer;
    this.filterHeader = filterHeader;
    this.filterPredictiveParking = filterPredictiveParking;
    this.filterPredictiveParkingContainer = filterPredictiveParkingContainer;
    this.filterPredictiveParkingTitle = filterPredictiveParkingTitle;
    this.filterProductionOptionsContainer = filterProductionOptionsContainer;
    this.listMapTypes = listMapTypes;
    this.switch3rdParty = switch3rdParty;
    this.switchLocationLongPress = switchLocationLongPress;
    this.switchOffStreet = switchOffStreet;
    this.switchOnStreet = switchOnStreet;
    this.switchOnStreetParkingDisc = switchOnStreetParkingDisc;
    this.switchPredictiveParking = switchPredictiveParking;
  }

  @Override
  @NonNull
  public MapFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.map_filter, parent, false);
    // With attachToParent true the parent must be non-null; the single-argument overload never
    // takes this branch because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFilterBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run in declaration order and the first null wins. For example, if filterHeader and
    // listMapTypes are both absent, id still holds R.id.filterHeader at the break, so only that
    // name is reported.
    missingId: {
      id = R.id.debugOptionsContainer;
      LinearLayout debugOptionsContainer = rootView.findViewById(id);
      if (debugOptionsContainer == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterHeader;
      TextView filterHeader = rootView.findViewById(id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.filterPredictiveParking;
      LinearLayout filterPredictiveParking = rootView.findViewById(id);
      if (filterPredictiveParking == null) {
        break missingId;
      }

      id = R.id.filterPredictiveParkingContainer;
      LinearLayout filterPredictiveParkingContainer = rootView.findViewById(id);
      if (filterPredictiveParkingContainer == null) {
        break missingId;
      }

      id = R.id.filterPredictiveParkingTitle;
      TextView filterPredictiveParkingTitle = rootView.findViewById(id);
      if (filterPredictiveParkingTitle == null) {
        break missingId;
      }

      id = R.id.filterProductionOptionsContainer;
      LinearLayout filterProductionOptionsContainer = rootView.findViewById(id);
      if (filterProductionOptionsContainer == null) {
        break missingId;
      }

      id = R.id.listMapTypes;
      ListView listMapTypes = rootView.findViewById(id);
      if (listMapTypes == null) {
        break missingId;
      }

      id = R.id.switch3rdParty;
      Switch switch3rdParty = rootView.findViewById(id);
      if (switch3rdParty == null) {
        break missingId;
      }

      id = R.id.switchLocationLongPress;
      SwitchCompat switchLocationLongPress = rootView.findViewById(id);
      if (switchLocationLongPress == null) {
        break missingId;
      }

      id = R.id.switchOffStreet;
      Switch switchOffStreet = rootView.findViewById(id);
      if (switchOffStreet == null) {
        break missingId;
      }

      id = R.id.switchOnStreet;
      Switch switchOnStreet = rootView.findViewById(id);
      if (switchOnStreet == null) {
        break missingId;
      }

      id = R.id.switchOnStreetParkingDisc;
      Switch switchOnStreetParkingDisc = rootView.findViewById(id);
      if (switchOnStreetParkingDisc == null) {
        break missingId;
      }

      id = R.id.switchPredictiveParking;
      Switch switchPredictiveParking = rootView.findViewById(id);
      if (switchPredictiveParking == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new MapFilterBinding((MapFilterView) rootView, debugOptionsContainer, filterContainer,
          filterHeader, filterPredictiveParking, filterPredictiveParkingContainer,
          filterPredictiveParkingTitle, filterProductionOptionsContainer, listMapTypes,
          switch3rdParty, switchLocationLongPress, switchOffStreet, switchOnStreet,
          switchOnStreetParkingDisc, switchPredictiveParking);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
