/*
 * Wraps the fragment_parking_widget_active_parking layout, exposing its LinearLayout root and ten
 * views as final fields, among them three Buttons, an ImageButton and an ActiveParkingProgressBar.
 * Either inflate overload builds the tree and hands it to bind, which resolves every id before
 * constructing the object, so a returned binding never holds a null field.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.park.ActiveParkingProgressBar;

public final class FragmentParkingWidgetActiveParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final TextView labelCurrentAddress;

  @NonNull
  public final TextView labelZone;

  @NonNull
  public final Button latestButton;

  @NonNull
  public final ActiveParkingProgressBar parkingProgress;

  @NonNull
  public final Button prolongButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each argument has been found; it stores the references as given.
   */
  private FragmentParkingWidgetActiveParkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout counterLayout,
      @NonNull TextView labelCurrentAddress, @NonNull TextView labelZone,
      @NonNull Button latestButton, @NonNull ActiveParkingProgressBar parkingProgress,
      @NonNull Button prolongButton, @NonNull Button stopButton, @NonNull TextView timeLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.counterLayout = counterLayout;
    this.labelCurrentAddress = labelCurrentAddress;
    this.labelZone = labelZone;
    this.latestButton = latestButton;
    this.parkingProgress = parkingProgress;
    this.prolongButton = prolongButton;
    this.stopButton = stopButton;
    this.timeLabel = timeLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingWidgetActiveParkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingWidgetActiveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes resolve against
    // the parent while keeping the return value the inflated root.
    View root = inflater.inflate(R.layout.fragment_parking_widget_active_parking, parent, false);
    // When the flag is true, parent must be non-null; addView appends the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingWidgetActiveParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      LinearLayout counterLayout = rootView.findViewById(id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.labelCurrentAddress;
      TextView labelCurrentAddress = rootView.findViewById(id);
      if (labelCurrentAddress == null) {
        break missingId;
      }

      id = R.id.labelZone;
      TextView labelZone = rootView.findViewById(id);
      if (labelZone == null) {
        break missingId;
      }

      id = R.id.latestButton;
      Button latestButton = rootView.findViewById(id);
      if (latestButton == null) {
        break missingId;
      }

      id = R.id.parkingProgress;
      // The view under this id must be an ActiveParkingProgressBar or a subclass; otherwise this
      // assignment throws ClassCastException before the null check runs.
      ActiveParkingProgressBar parkingProgress = rootView.findViewById(id);
      if (parkingProgress == null) {
        break missingId;
      }

      id = R.id.prolongButton;
      Button prolongButton = rootView.findViewById(id);
      if (prolongButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentParkingWidgetActiveParkingBinding((LinearLayout) rootView, closeButton,
          counterLayout, labelCurrentAddress, labelZone, latestButton, parkingProgress,
          prolongButton, stopButton, timeLabel, title);
    }
    // id holds whichever lookup broke out of the block, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
