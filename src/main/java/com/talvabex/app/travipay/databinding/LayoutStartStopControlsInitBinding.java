/*
 * References three buttons and a notice text of the initial start/stop controls state. As with the
 * confirm controls, inflate adds the layout's views into a required parent and binds the parent
 * itself. bind finds all four views or throws, naming the first one that is missing.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class LayoutStartStopControlsInitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonBroetchentaste;

  @NonNull
  public final Button buttonStartParking;

  @NonNull
  public final Button buttonSwitch;

  @NonNull
  public final TextView tagWorkingHoursNotice;

  private LayoutStartStopControlsInitBinding(@NonNull View rootView,
      @NonNull Button buttonBroetchentaste, @NonNull Button buttonStartParking,
      @NonNull Button buttonSwitch, @NonNull TextView tagWorkingHoursNotice) {
    this.rootView = rootView;
    this.buttonBroetchentaste = buttonBroetchentaste;
    this.buttonStartParking = buttonStartParking;
    this.buttonSwitch = buttonSwitch;
    this.tagWorkingHoursNotice = tagWorkingHoursNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartStopControlsInitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the target of the inflated views and the bound root, so it cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_start_stop_controls_init, parent);
    // getRoot therefore returns parent. bind's lookups cover the whole parent, and findViewById
    // returns the first match in its depth-first search, so another view under parent with the
    // same ID could be found first.
    return bind(parent);
  }

  @NonNull
  public static LayoutStartStopControlsInitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: buttonBroetchentaste, buttonStartParking, buttonSwitch,
    // tagWorkingHoursNotice. When control leaves the block, id always holds the one that just
    // failed.
    missingId: {
      id = R.id.buttonBroetchentaste;
      Button buttonBroetchentaste = rootView.findViewById(id);
      if (buttonBroetchentaste == null) {
        break missingId;
      }

      id = R.id.buttonStartParking;
      Button buttonStartParking = rootView.findViewById(id);
      if (buttonStartParking == null) {
        break missingId;
      }

      id = R.id.buttonSwitch;
      Button buttonSwitch = rootView.findViewById(id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.tagWorkingHoursNotice;
      TextView tagWorkingHoursNotice = rootView.findViewById(id);
      if (tagWorkingHoursNotice == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View type is accepted as rootView.
      return new LayoutStartStopControlsInitBinding(rootView, buttonBroetchentaste,
          buttonStartParking, buttonSwitch, tagWorkingHoursNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
