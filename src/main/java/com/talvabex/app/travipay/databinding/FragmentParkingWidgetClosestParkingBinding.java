/*
 * Binds the fragment_parking_widget_closest_parking layout, whose only required view is
 * closestParkingButton under a LinearLayout root. The inflate overloads create the tree and call
 * bind, which either returns a binding with the button set or throws naming the missing id.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class FragmentParkingWidgetClosestParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closestParkingButton;

  private FragmentParkingWidgetClosestParkingBinding(@NonNull LinearLayout rootView,
      @NonNull Button closestParkingButton) {
    this.rootView = rootView;
    this.closestParkingButton = closestParkingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingWidgetClosestParkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingWidgetClosestParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parking_widget_closest_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingWidgetClosestParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closestParkingButton;
      Button closestParkingButton = rootView.findViewById(id);
      if (closestParkingButton == null) {
        break missingId;
      }

      return new FragmentParkingWidgetClosestParkingBinding((LinearLayout) rootView,
          closestParkingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
