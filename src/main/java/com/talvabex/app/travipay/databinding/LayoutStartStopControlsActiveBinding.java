/*
 * Holds typed references to the views of the active start/stop controls layout, whose root must be
 * a FrameLayout. Callers get an instance from inflate, which builds the layout and hands the new
 * root to bind, or from bind on a hierarchy that already exists. bind looks up every child by ID
 * and either returns a fully populated binding or throws, so each public field is non-null on any
 * instance.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class LayoutStartStopControlsActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonStopParking;

  @NonNull
  public final TextView parkingTimer;

  @NonNull
  public final TextView tagLabelPrice;

  @NonNull
  public final TextView tagValuePrice;

  @NonNull
  public final FrameLayout tagValuePriceContainer;

  @NonNull
  public final TextView valueRemainingTime;

  @NonNull
  public final TextView valueServiceFee;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutStartStopControlsActiveBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonStopParking, @NonNull TextView parkingTimer,
      @NonNull TextView tagLabelPrice, @NonNull TextView tagValuePrice,
      @NonNull FrameLayout tagValuePriceContainer, @NonNull TextView valueRemainingTime,
      @NonNull TextView valueServiceFee) {
    this.rootView = rootView;
    this.buttonStopParking = buttonStopParking;
    this.parkingTimer = parkingTimer;
    this.tagLabelPrice = tagLabelPrice;
    this.tagValuePrice = tagValuePrice;
    this.tagValuePriceContainer = tagValuePriceContainer;
    this.valueRemainingTime = valueRemainingTime;
    this.valueServiceFee = valueServiceFee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartStopControlsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartStopControlsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that layout params can be created for the root.
    // Attaching happens separately through addView, under the caller's flag. A true attachToParent
    // therefore needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_start_stop_controls_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartStopControlsActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a search fails and breaks out of this
    // block, id still names the missing view. Lookups run in field order, so the first missing one
    // is the one reported.
    missingId: {
      id = R.id.buttonStopParking;
      Button buttonStopParking = rootView.findViewById(id);
      if (buttonStopParking == null) {
        break missingId;
      }

      id = R.id.parkingTimer;
      TextView parkingTimer = rootView.findViewById(id);
      if (parkingTimer == null) {
        break missingId;
      }

      id = R.id.tagLabelPrice;
      TextView tagLabelPrice = rootView.findViewById(id);
      if (tagLabelPrice == null) {
        break missingId;
      }

      id = R.id.tagValuePrice;
      TextView tagValuePrice = rootView.findViewById(id);
      if (tagValuePrice == null) {
        break missingId;
      }

      id = R.id.tagValuePriceContainer;
      FrameLayout tagValuePriceContainer = rootView.findViewById(id);
      if (tagValuePriceContainer == null) {
        break missingId;
      }

      id = R.id.valueRemainingTime;
      TextView valueRemainingTime = rootView.findViewById(id);
      if (valueRemainingTime == null) {
        break missingId;
      }

      id = R.id.valueServiceFee;
      TextView valueServiceFee = rootView.findViewById(id);
      if (valueServiceFee == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new LayoutStartStopControlsActiveBinding((FrameLayout) rootView, buttonStopParking,
          parkingTimer, tagLabelPrice, tagValuePrice, tagValuePriceContainer, valueRemainingTime,
          valueServiceFee);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, so a missing
    // parkingTimer gives a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
