/*
 * Binds the fragment_parking_widget_current_location_parking layout: a LinearLayout root with two
 * TextViews, two TintableTextViews, a Button and a CircularProgressBar. inflate builds the views
 * and forwards to bind, which checks each id in turn and builds the binding only when all six are
 * found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class FragmentParkingWidgetCurrentLocationParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelCurrentAddress;

  @NonNull
  public final TintableTextView labelMaxTime;

  @NonNull
  public final TintableTextView labelPrice;

  @NonNull
  public final TextView labelZone;

  @NonNull
  public final Button parkButton;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private FragmentParkingWidgetCurrentLocationParkingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelCurrentAddress, @NonNull TintableTextView labelMaxTime,
      @NonNull TintableTextView labelPrice, @NonNull TextView labelZone,
      @NonNull Button parkButton, @NonNull CircularProgressBar progressBar) {
    this.rootView = rootView;
    this.labelCurrentAddress = labelCurrentAddress;
    this.labelMaxTime = labelMaxTime;
    this.labelPrice = labelPrice;
    this.labelZone = labelZone;
    this.parkButton = parkButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingWidgetCurrentLocationParkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingWidgetCurrentLocationParkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag is honoured below by addView, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_parking_widget_current_location_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingWidgetCurrentLocationParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.labelCurrentAddress;
      TextView labelCurrentAddress = rootView.findViewById(id);
      if (labelCurrentAddress == null) {
        break missingId;
      }

      id = R.id.labelMaxTime;
      TintableTextView labelMaxTime = rootView.findViewById(id);
      if (labelMaxTime == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TintableTextView labelPrice = rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelZone;
      TextView labelZone = rootView.findViewById(id);
      if (labelZone == null) {
        break missingId;
      }

      id = R.id.parkButton;
      Button parkButton = rootView.findViewById(id);
      if (parkButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progressBar id must resolve to a CircularProgressBar; a plain ProgressBar with that id
      // fails with ClassCastException at this assignment.
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentParkingWidgetCurrentLocationParkingBinding((LinearLayout) rootView,
          labelCurrentAddress, labelMaxTime, labelPrice, labelZone, parkButton, progressBar);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
